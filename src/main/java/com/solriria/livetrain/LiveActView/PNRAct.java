/*
 * Collects a PNR number, remembers the last entry and keeps a list of earlier distinct entries.
 * onCreate applies the saved language, inflates the layout and restores the field from the shared
 * preferences file named after the package. submit takes a View, which fits a layout click
 * attribute; it records a new number through PnrStatusRecentHelper and saves the current text
 * under "pnr". loadRecentPNRSearch rebuilds the recent list from the helper and runs on every
 * onResume, so submit alone does not refresh the visible list; it is rebuilt on the next resume.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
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

import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.DB.PnrStatusRecentHelper;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class PNRAct extends AppCompatActivity {
    Activity _activity = this;
    AutoCompleteTextView _txt_pnr;
    TextView _txt_clear_search;
    NonScrollListView _list_recent_search;
    PnrStatusRecentHelper _pnrStatusRecentHelper;
    LinearLayout _ll_recent_search;
    SharedPreferences _prefs;
    ImageView _img_back;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language must be resolved and pushed into the base resources before setContentView,
        // or the layout would be inflated with strings of the previous locale. checkLanguageCode
        // is called with the same preferences before LauncherAct._str_language_code is read as the
        // fallback for a missing "lang" key.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "PNRAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();

        String lang = _prefs.getString("lang",LauncherAct._str_language_code);          //get lang from prefrences..
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        // Setting both the JVM default and the configuration locale makes Locale.getDefault() and
        // the inflated resources agree on the language.
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_pnr);

        //Show Banner Ads
        AdsCommon.RegulerBanner(PNRAct.this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("23","pnrstatus");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);


        _pnrStatusRecentHelper = new PnrStatusRecentHelper(PNRAct.this);

        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);
        _txt_pnr = findViewById(R.id._txt_pnr);
        // Restores the last text saved by submit, or leaves the field empty when nothing was
        // stored yet.
        _txt_pnr.setText(_prefs.getString("pnr",""));
        _txt_pnr.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Index 2 of getCompoundDrawables is the end (right) drawable, which acts here as
                // a clear button.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // A press counts as hitting the drawable when it lands in the rightmost strip
                    // as wide as that drawable. With a 600 px field and a 48 px icon, any touch at
                    // x >= 552 clears the text. Returning true consumes the event so the view's
                    // own touch handling is skipped; other touches fall through with false.
                    if(event.getX() >= (_txt_pnr.getWidth() - _txt_pnr.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()))
                    {
                        _txt_pnr.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        System.out.println("android_id:::::::::::"+android_id);
    }

    /**
     * Text of length 0 or 1 only raises a warning. Anything longer is stored in the recent table,
     * with _ifPNRAlreadyExists checked first so a number already present is not added again. A
     * JSONException from the helper is printed and the save below still runs.
     */
    public void submit(View view)
    {

        try
        {
            if (_txt_pnr.getText().toString().length() <=1 )
            {
                Toasty.warning(PNRAct.this, getResources().getString(R.string.toast_pnr_empty), Toast.LENGTH_LONG).show();
            }
            else
            {
                // ********** Adding pnr for recent pnr status search **********
                if (!_pnrStatusRecentHelper._ifPNRAlreadyExists(_txt_pnr.getText().toString()))
                {
                    try {
                        _pnrStatusRecentHelper._addPNRData(_txt_pnr.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Runs whether or not the input passed the length check, so even a refused
            // one-character entry is what onCreate restores next time. commit writes
            // synchronously. Any exception in this method is caught and ignored.
            _prefs.edit().putString("pnr",_txt_pnr.getText().toString()).commit();
        }catch (Exception ex){}
    }
    /**
     * Reloads every stored PNR from the helper and shows the recent-search block only when there
     * is at least one. A new ArrayAdapter and new listeners are attached on each call, so calling
     * it again fully replaces what is shown.
     */
    public void loadRecentPNRSearch()
    {
        ArrayList _pnrAllData = _pnrStatusRecentHelper._getPNRAllData();

        if (_pnrAllData.size() > 0)
        {
            _ll_recent_search.setVisibility(View.VISIBLE);
        }
        else
        {
            _ll_recent_search.setVisibility(View.GONE);
        }
        _list_recent_search = findViewById(R.id.recent_search_lv);
        ArrayAdapter adapter = new ArrayAdapter(PNRAct.this, R.layout.list_item_simple, R.id.textid, _pnrAllData);
        _list_recent_search.setAdapter(adapter);
        _list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });

        // When the helper reports success, the reload finds an empty list and hides the block. On
        // failure the old rows stay and an error toast is shown.
        _txt_clear_search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Delete all the PNR Numbers from DB.
                boolean result = _pnrStatusRecentHelper._deletePNRAllData();
                if (result == false)
                    Toasty.error(PNRAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();

                else
                    loadRecentPNRSearch();
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on first display and on every return to this screen, keeping the list in step with
        // entries added by submit.
        loadRecentPNRSearch();   //calling for recent search
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
