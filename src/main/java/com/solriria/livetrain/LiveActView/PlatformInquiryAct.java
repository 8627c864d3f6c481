/*
 * Lets the user pick a train by name and opens its platform details, while keeping a list of
 * earlier picks. onCreate applies the saved language and restores the last text from
 * "src_platform". It also fills the autocomplete with train names read from LiveTrainDataAdapter
 * on a background thread. submitData is reached from the submit_train_no click handler and
 * requires an entry containing "-". It stores the entry once through PlatformEnquiryRecentHelper
 * and passes the text after the last "-" as the train number to PlatformInquiryDetailAct.
 * loadRecentPlatformSearch runs on every onResume and lets a stored entry be reopened the same
 * way.
 */
package com.solriria.livetrain.LiveActView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.DB.PlatformEnquiryRecentHelper;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class PlatformInquiryAct extends AppCompatActivity {
    String _str_train_no;
    String _str_train_name;
    PlatformEnquiryRecentHelper _platformEnquiryRecentHelper;
    AutoCompleteTextView _txt_src;
    TextView _txt_clear_search;
    NonScrollListView _list_recent_search;
    LinearLayout _ll_recent_search;
    Activity _activity = this;
    ImageView _img_back;
    SharedPreferences _prefs;
    Intent _intent;
    Configuration  _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale from the "lang" preference is applied before setContentView so the layout
        // inflates with that language's strings.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "PlatFormEnquiry onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();

        String lang = _prefs.getString("lang",LauncherAct._str_language_code);          //get lang from prefrences..
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_platform_inquiry);

        //Show Banner Ads
        AdsCommon.RegulerBanner(PlatformInquiryAct.this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("17","PlatformInquiryAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
                finish();
            }
        });

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        _platformEnquiryRecentHelper = new PlatformEnquiryRecentHelper(PlatformInquiryAct.this);

        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);
        _txt_src = findViewById(R.id._txt_src);
        _txt_src.setText(_prefs.getString("src_platform",""));
        _txt_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the end drawable. A touch down within its width from the right edge
                // clears the field and consumes the event; other touches return false.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(event.getX() >= (_txt_src.getWidth() - _txt_src.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        _txt_src.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        //Start: Load train names for autocomplete
        try{

            //--Getting train names from Database
            new AsyncTask<Void, Void, Void>() {

                ArrayList<String> trains = new ArrayList<>();

                @Override
                public Void doInBackground(Void... params) {
                    try{
                        LiveTrainDataAdapter _liveTrainDataAdapter  = new LiveTrainDataAdapter(_activity);
                        // createDatabase is called before open, and close follows once the names
                        // are read. Any exception is dropped; if it happens before the assignment,
                        // trains stays the empty list and no suggestions are offered.
                        _liveTrainDataAdapter.createDatabase();
                        _liveTrainDataAdapter.open();
                        trains = _liveTrainDataAdapter._getLiveTrainName();
                        _liveTrainDataAdapter.close();
                    }catch (Exception ex){}
                    return null;
                }

                @Override
                public void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    try{
                        TrainStationNameAutoCompleteAdapter train_name_adapter = new TrainStationNameAutoCompleteAdapter(_activity, R.layout.raw_train_station_name_autocomplete, trains);
                        // A threshold of 1 starts suggesting after the first typed character.
                        _txt_src.setThreshold(1);
                        _txt_src.setAdapter(train_name_adapter);
                    }catch (Exception ex){}
                }
            }.execute();
        }
        catch (Exception ex)
        {}
        //End: Load train names for autocomplete
    }

    /**
     * Rebuilds the recent block from the helper, hiding it when empty. The list is captured as
     * final so the click handler reads the same snapshot that feeds the adapter, and list
     * positions map one to one onto it.
     */
    public void loadRecentPlatformSearch()
    {
        final ArrayList _platformAllData = _platformEnquiryRecentHelper._getPlatformAllData();

        if (_platformAllData.size() > 0) {
            _ll_recent_search.setVisibility(View.VISIBLE);
        } else {
            _ll_recent_search.setVisibility(View.GONE);
        }
        _list_recent_search = findViewById(R.id.recent_search_lv);
        ArrayAdapter adapter = new ArrayAdapter(PlatformInquiryAct.this, R.layout.list_item_simple, R.id.textid, _platformAllData);
        _list_recent_search.setAdapter(adapter);
        _list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                String _str_train_name = _platformAllData.get(position).toString();  //get selected entry from recent list..

                // The train number is everything after the last "-", trimmed. "ABC EXPRESS -
                // 12345" gives "12345"; with no "-", lastIndexOf returns -1, so the whole text is
                // used.
                String _str_train_no = _str_train_name.substring(_str_train_name.lastIndexOf("-") + 1, _str_train_name.length()).trim();

                _intent = new Intent(PlatformInquiryAct.this, PlatformInquiryDetailAct.class);
                _intent.putExtra("train_no",_str_train_no.trim());
                _intent.putExtra("train_name",_str_train_name.trim());
                // The intent is handed to AdsCommon.InterstitialAd rather than started here. The
                // extras train_no and train_name are the pair that PlatformInquiryDetailAct reads.
                AdsCommon.InterstitialAd(PlatformInquiryAct.this,_intent);
            }
        });

        _txt_clear_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Delete all the recent platform searches from DB.
                boolean result = _platformEnquiryRecentHelper._deletePlatformAllData();
                // On success the reload finds nothing and hides the block. On failure the rows
                // stay and a toast asks to try again.
                if (result == false)
                    Toasty.error(PlatformInquiryAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();

                else
                    loadRecentPlatformSearch();
            }
        });
    }

    /**
     * Click entry point that takes the tapped view and delegates to submitData.
     */
    public void submit_train_no(View view) 
    {
        submitData();
    }

    @SuppressLint("ApplySharedPref")
    public void submitData()
    {
        // The text is trimmed here, so a field of only spaces fails the empty check below.
        _str_train_name = _txt_src.getText().toString().trim();
        System.out.println("Coach Name::: " + _str_train_name);

        if (_str_train_name.trim().isEmpty())
        {
            Toasty.warning(PlatformInquiryAct.this, getResources().getString(R.string.toast_train_nn_empty), Toast.LENGTH_LONG).show();
        }
        else if (!_str_train_name.contains("-"))
        {
            // Without a "-" there is no part to read as the train number, so the text is refused
            // with a warning.
            Toasty.warning(PlatformInquiryAct.this, getResources().getString(R.string.toast_select_trainno), Toast.LENGTH_LONG).show();
        }
        else
        {
            // ********** Adding train name for recent search **********
            if (!_platformEnquiryRecentHelper._ifPlatformAlreadyExists(_str_train_name))
            {
                // Only new entries are stored, checked with _ifPlatformAlreadyExists. A
                // JSONException from the helper is printed and navigation still goes ahead.
                try {
                    _platformEnquiryRecentHelper._addPlatformData(_str_train_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Same parsing as for a recent entry: "ABC EXPRESS - 12345" yields train number
            // "12345", while the full trimmed text goes out as train_name.
            _str_train_no = _str_train_name.substring(_str_train_name.lastIndexOf("-") + 1, _str_train_name.length()).trim();
            System.out.println("Coach Number::: " + _str_train_no.trim());
            Intent _intent_service = new Intent(PlatformInquiryAct.this, PlatformInquiryDetailAct.class);
            _intent_service.putExtra("train_no",_str_train_no.trim());
            _intent_service.putExtra("train_name",_str_train_name.trim());
            AdsCommon.InterstitialAd(PlatformInquiryAct.this,_intent_service);
        }
        // Saved after every attempt, including ones refused above, so onCreate restores exactly
        // what was last typed.
        _prefs.edit().putString("src_platform",_txt_src.getText().toString()).commit();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Rebuilding on each resume shows entries added by submitData when the user comes back
        // from the detail screen.
        loadRecentPlatformSearch();   //calling for recent search
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
