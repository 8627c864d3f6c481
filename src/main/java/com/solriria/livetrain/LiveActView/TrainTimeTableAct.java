/*
 * Lets the user pick a train and open its timetable in TrainTimeTableDetailAct. onCreate applies
 * the saved language, sets up the banner and back button, and restores the last entry. It also
 * loads train names from the bundled database on a background task into the autocomplete field.
 * Each onResume rebuilds the recent-search list through loadRecentSearch. Submitting or tapping a
 * recent entry stores the train under the "traincode" preference and opens the detail screen
 * through AdsCommon.InterstitialAd; the intent carries no extras, so the chosen train reaches the
 * next screen only through that preference.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.DB.TimeTableRecentHelper;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class TrainTimeTableAct extends AppCompatActivity {

    Activity _activity=TrainTimeTableAct.this;
    TextView txt_toolbar_title;
    ImageView _img_back;
    AutoCompleteTextView _txt_train_name;
    Intent _intent;
    Configuration _config;
    SharedPreferences _prefs;
    TimeTableRecentHelper _timeTableRecentHelper;
    LinearLayout _ll_recent_search;
    TextView _txt_clear_search;
    NonScrollListView _list_recent_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read before checkLanguageCode because that call takes them as its input.
        _prefs=getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainTimeTableDetailAct onCreate=====: "+LauncherAct._str_language_code );

        _config = getBaseContext().getResources().getConfiguration();
        // The "lang" preference wins; LauncherAct._str_language_code is only the fallback when no
        // value is stored.
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        // The locale is updated before setContentView so that resources inflated afterwards
        // resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_train_route_schedule);



        /*Banner Start*/
        RelativeLayout mAdmobBanner = findViewById(R.id.Admob_Banner_Frame);
        LinearLayout mFanBanner = findViewById(R.id.banner_container);
        AdsCommon.RegulerBanner(TrainTimeTableAct.this,mAdmobBanner,mFanBanner);
        /*Banner End*/

        final MyApplication myApplication = MyApplication.getInstance();
        myApplication.LogFirebaseEvent("20", "TrainTimeTableAct");

        _img_back = findViewById(R.id._img_back);
        txt_toolbar_title =findViewById(R.id._txt_toolbar_title);
        txt_toolbar_title.setText(R.string.time_table1);

        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        _timeTableRecentHelper = new TimeTableRecentHelper(this);

        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);

        _txt_train_name = findViewById(R.id._txt_train_name);
        // Restores the text that submitData last saved under "src5", or an empty field if nothing
        // was saved.
        _txt_train_name.setText(_prefs.getString("src5",""));
        //code to set drawable right click
        _txt_train_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand icon.
                int DRAWABLE_RIGHT = 2;
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only touches over the right icon's width count: with a 600px-wide field and
                    // a 48px icon, x below 552 returns false so normal editing happens, and x from
                    // 552 up clears the text and consumes the event.
                    if( event.getX() < (_txt_train_name.getWidth() - _txt_train_name.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width() ) ) {
                        return false;
                    }
                    _txt_train_name.getText().clear();
                    return true;
                }
                return false;
            }
        });


        try
        {
            new AsyncTask<Void, Void, Void>()
            {
                // Filled on the background thread and read in onPostExecute on the main thread
                // after doInBackground has returned.
                ArrayList<String> trains =new ArrayList<>();

                @Override
                public Void doInBackground(Void... voids)
                {
                    try
                    {
                        LiveTrainDataAdapter mDbHelper=new LiveTrainDataAdapter(TrainTimeTableAct.this);
                        // createDatabase and open must run in this order before any query.
                        mDbHelper.createDatabase();
                        mDbHelper.open();

                        // If opening or reading fails, trains stays an empty list and the field
                        // gets an empty adapter.
                        trains=mDbHelper._getLiveTrainName();
                        mDbHelper.close();
                    }catch (Exception e){}

                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid)
                {
                    super.onPostExecute(aVoid);

                    try
                    {
                        TrainStationNameAutoCompleteAdapter adapter = new TrainStationNameAutoCompleteAdapter(TrainTimeTableAct.this, R.layout.raw_train_station_name_autocomplete, trains);
                        // A threshold of 1 shows suggestions as soon as one character is typed.
                        _txt_train_name.setThreshold(1);
                        _txt_train_name.setAdapter(adapter);
                    }catch (Exception e){}
                }
            }.execute();
        }catch (Exception e){}

    }

    /**
     * Called from onResume and again after a successful clear, so it must rebuild the adapter and
     * listeners from current data each time.
     */
    public void loadRecentSearch() {
        final ArrayList _timeTableAllData = _timeTableRecentHelper._getTimeTableAllData();
        // The whole recent section is hidden when there are no saved entries.
        if (_timeTableAllData.size()>0) {
            _ll_recent_search.setVisibility(View.VISIBLE);
        } else {
            _ll_recent_search.setVisibility(View.GONE);
        }
        _list_recent_search = findViewById(R.id.recent_search_lv);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_item_simple, R.id.textid, _timeTableAllData);
        _list_recent_search.setAdapter(adapter);
        _list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _intent       =	new Intent(TrainTimeTableAct.this, TrainTimeTableDetailAct.class);
                // The tapped entry becomes the train code the detail screen reads, committed
                // before the interstitial helper starts that screen.
                _prefs.edit().putString("traincode",_timeTableAllData.get(position).toString().trim()).commit();
                AdsCommon.InterstitialAd(TrainTimeTableAct.this,_intent);
            }
        });

        _txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure the list is left as it is and an error toast is shown; on success the
                // list is rebuilt so its items and the section's visibility match the stored data.
                if (!_timeTableRecentHelper._deleteTimeTableAllData()) {
                    Toasty.error(TrainTimeTableAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();
                } else {
                    loadRecentSearch();
                }
            }
        });
    }

    /**
     * The View parameter fits the signature of a layout onClick handler; all work is in
     * submitData.
     */
    public void submit(View view)
    {
        submitData();
    }

    public void submitData()
    {

        Intent intent       =	new Intent(TrainTimeTableAct.this, TrainTimeTableDetailAct.class);
        // Both keys are written before any check, so even rejected text is kept and restored by
        // the next onCreate.
        _prefs.edit().putString("src5",_txt_train_name.getText().toString().trim()).commit();
        _prefs.edit().putString("traincode",_txt_train_name.getText().toString().trim()).commit();

        // Text of length 0 or 1 only shows a warning here and falls through to the hyphen check
        // below.
        if(_txt_train_name.getText().toString().length()<=1)
        {
            Toasty.warning(TrainTimeTableAct.this,getResources().getString(R.string.toast_train_nn_empty), Toast.LENGTH_LONG).show();

        }
        // Only text that contains a hyphen continues; anything else stops here with a warning.
        if(!(_txt_train_name.getText().toString().trim().contains("-")))
        {
            Toasty.warning(TrainTimeTableAct.this, getResources().getString(R.string.toast_select_trainno), Toast.LENGTH_SHORT).show();
            return;
        }

        // The existence check keeps the recent list free of duplicates; a JSONException from the
        // insert is ignored, so navigation still happens.
        if (!_timeTableRecentHelper._ifTimeTableAlreadyExists(_txt_train_name.getText().toString().trim())) {
            try {
                _timeTableRecentHelper._addTimeTableData(_txt_train_name.getText().toString().trim());
            } catch (JSONException e) {
            }
        }

        // The detail screen is opened whether or not the recent entry was saved.
        AdsCommon.InterstitialAd(TrainTimeTableAct.this,intent);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also runs after the first onCreate, so the list shows entries added by
        // submitData when the user comes back.
        loadRecentSearch();
    }


}
