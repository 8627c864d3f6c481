/*
 * Lets the user pick a train from an autocomplete field filled from the local train database,
 * keeps a list of recent searches, and moves on to TrainRouteScheduleDetailAct. The chosen train
 * does not travel in the Intent; it is written to SharedPreferences under "traincode", and under
 * "src5" for prefilling this field. onCreate applies the language, wires up the views and starts a
 * background load of train names. onResume rebuilds the recent-search list, so an entry added by
 * submitData shows up when the user returns. submit has the View-parameter signature an
 * android:onClick layout attribute requires, and delegates to submitData.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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
import com.solriria.livetrain.DB.RouteScheduleRecentHelper;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class TrainRouteScheduleAct extends AppCompatActivity {

    Activity _activity = this;
    ImageView _img_back;
    TextView _txt_toolbar_title;
    AutoCompleteTextView _txt_train_name;
    Intent _intent;
    Configuration _config;
    SharedPreferences _prefs;


    //list
    NonScrollListView _list_recent_search;
    LinearLayout _ll_recent_search;
    TextView _txt_clear_search;

    RouteScheduleRecentHelper _routeScheduleRecentHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // checkLanguageCode runs first because _str_language_code is the fallback for the "lang"
        // preference read below.
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainRouteScheduleAct onCreate=====: " + LauncherAct._str_language_code);

        //-----------addded for multi language--------------
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        //----------added for multi language----------------

        setContentView(R.layout.act_train_route_schedule);
        //----------------------Banner--------------------------
        AdsCommon.RegulerBanner(TrainRouteScheduleAct.this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));

        //----------------------Firebase Analytics--------------------
        MyApplication.getInstance().LogFirebaseEvent("10", "TrainRouteScheduleAct");
        //------------------------------------------------------------

        _img_back = findViewById(R.id._img_back);
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _txt_toolbar_title.setText(R.string.rs_details);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        _routeScheduleRecentHelper = new RouteScheduleRecentHelper(TrainRouteScheduleAct.this);
        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);


        _txt_train_name = findViewById(R.id._txt_train_name);
        // The field is prefilled with the last text submitData stored under "src5", or left empty
        // before any submit.
        _txt_train_name.setText(_prefs.getString("src5",""));

        _txt_train_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right drawable (the order is left, top,
                // right, bottom), so the layout must set one. For a 600 px wide field with a 48 px
                // icon, a touch down at x of 552 or more clears the text and consumes the event.
                // Other touches return false, so normal typing and the dropdown still work.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (_txt_train_name.getWidth() - _txt_train_name.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        _txt_train_name.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        try {
            // Train names are loaded off the main thread. createDatabase() runs before open(). Any
            // failure is swallowed, so trains stays empty and the field simply shows no
            // suggestions.
            new AsyncTask<Void, Void, Void>() {
                // trains starts as an empty list, so onPostExecute gets a non-null list even when
                // the database load throws before it is reassigned.
                ArrayList<String> trains = new ArrayList<>();

                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        LiveTrainDataAdapter liveTrainDataAdapter = new LiveTrainDataAdapter(TrainRouteScheduleAct.this);
                        // createDatabase must precede open, and close is skipped if any earlier
                        // step throws.
                        liveTrainDataAdapter.createDatabase();
                        liveTrainDataAdapter.open();
                        trains = liveTrainDataAdapter._getLiveTrainName();
                        liveTrainDataAdapter.close();
                    } catch (Exception e) {
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        TrainStationNameAutoCompleteAdapter autoCompleteAdapter = new TrainStationNameAutoCompleteAdapter(TrainRouteScheduleAct.this, R.layout.raw_train_station_name_autocomplete, trains);
                        // With a threshold of 1, suggestions appear after the first typed
                        // character. The adapter is built in onPostExecute, which runs on the main
                        // thread.
                        _txt_train_name.setThreshold(1);
                        _txt_train_name.setAdapter(autoCompleteAdapter);
                    } catch (Exception e) {
                    }
                }
            }.execute();
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds the recent-search panel from every stored entry. The panel is hidden when there are
     * none, and a new adapter and listeners are attached on each call. It runs from onResume and
     * again after a successful clear, so an emptied list hides the panel right away.
     */
    public void loadRecentSearch() {
        final ArrayList<String> _routeAllData = _routeScheduleRecentHelper._getRouteAllData();
        if (_routeAllData.size() > 0) {
            _ll_recent_search.setVisibility(View.VISIBLE);
        } else {
            _ll_recent_search.setVisibility(View.GONE);
        }
        _list_recent_search = findViewById(R.id.recent_search_lv);
        // The same final list backs both the adapter and the click listener, so a clicked position
        // indexes the entry that is shown.
        _list_recent_search.setAdapter(new ArrayAdapter<>(TrainRouteScheduleAct.this, R.layout.list_item_simple, R.id.textid, _routeAllData));
        _list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _intent = new Intent(TrainRouteScheduleAct.this, TrainRouteScheduleDetailAct.class);
                // commit() writes synchronously, so "traincode" is stored before the Intent is
                // handed on, and the detail screen reads the train from this preference.
                _prefs.edit().putString("traincode", _routeAllData.get(position).toString()).commit();
                AdsCommon.InterstitialAd(TrainRouteScheduleAct.this, _intent);
            }
        });
        _txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the delete fails, an error toast is shown and the panel is left unchanged.
                boolean _isDataDeleted = _routeScheduleRecentHelper._deleteRouteAllData();
                if (!_isDataDeleted) {
                    Toasty.error(TrainRouteScheduleAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();
                } else {
                    loadRecentSearch();
                }
            }
        });
    }

    public void submit(View view) {
        submitData();
    }

    /**
     * Validates the field, stores the train in preferences, records it as a recent search and
     * hands the Intent to the interstitial call. The length check uses the untrimmed text, so
     * empty or one-character input is rejected. Text without a hyphen, for example "12345", is
     * then rejected with a prompt to select a train.
     */
    public void submitData() {

        Intent intent = new Intent(TrainRouteScheduleAct.this, TrainRouteScheduleDetailAct.class);

        if (_txt_train_name.getText().toString().length() <= 1) {
            Toasty.warning(TrainRouteScheduleAct.this, getResources().getString(R.string.toast_train_nn_empty), Toast.LENGTH_LONG).show();
            return;
        }

        if (!_txt_train_name.getText().toString().trim().contains("-")) {
            Toasty.warning(TrainRouteScheduleAct.this, getResources().getString(R.string.toast_select_trainno), Toast.LENGTH_SHORT).show();
            return;
        }

        // "src5" prefills this field later, while "traincode" is what the detail screen is given.
        _prefs.edit().putString("src5", _txt_train_name.getText().toString().trim()).commit();
        _prefs.edit().putString("traincode", _txt_train_name.getText().toString().trim()).commit();

        // The existence check keeps identical trimmed texts from being added twice. A
        // JSONException from _addRouteData is only logged, and navigation still goes ahead.
        if (!_routeScheduleRecentHelper._ifRouteAlreadyExists(_txt_train_name.getText().toString().trim())) {
            try {
                _routeScheduleRecentHelper._addRouteData(_txt_train_name.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdsCommon.InterstitialAd(TrainRouteScheduleAct.this, intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed here instead of in onCreate, so entries added before leaving the
        // screen appear on return.
        loadRecentSearch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home/up item closes the screen without going through onBackPressed.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
