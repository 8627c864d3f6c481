/*
 * Lists every station in the offline database under a search box and opens TrainsListAtStationAct
 * for the tapped station. onCreate applies the saved language, shows a banner, sets the title from
 * the "class_name" extra and loads the station strings in a background task. Only when that list
 * arrives does onPostExecute create _arrayAdapter and attach the clear, item-click and filter
 * listeners. Until the load finishes, typing does not filter and rows cannot be tapped. A tapped
 * item is split into its code and name, and the intent for the next screen is passed to the
 * interstitial helper.
 */
package com.solriria.livetrain.OfflineActView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class TrainsAtStationAct extends AppCompatActivity {

    ImageView _img_back;
    TextView _txt_toolbar_title;
    ListView _list_stations;
    EditText _edt_search_station;
    /**
     * Raw ArrayAdapter whose filter also changes what getItem returns; the click handler relies on
     * that to map a visible row to its text.
     */
    ArrayAdapter _arrayAdapter;
    Configuration _config;
    SharedPreferences _prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainsAtStationAct onCreate=====: "+LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_trains_at_station);

        AdsCommon.RegulerBanner(this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("24","TrainAtStation");

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        // setText treats a null extra as empty text, so a missing "class_name" leaves the title
        // blank.
        _txt_toolbar_title.setText(getIntent().getStringExtra("class_name"));

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _list_stations = findViewById(R.id.listView_stations);
        // Plain execute runs on the serial executor; on any exception the task returns an empty
        // list, so the screen shows no rows.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            public ArrayList<String> doInBackground(Void... voids) {
                try {
                    OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsAtStationAct.this);
                    _info_data.createDatabase();
                    _info_data.open();

                    ArrayList<String> _stations_list = _info_data._get_offline_stations();
                    _info_data.close();

                    return _stations_list;
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }

            @Override
            public void onPostExecute(ArrayList<String> s) {
                super.onPostExecute(s);
                try {
                    // Each station string is shown via toString in the spinner_txt TextView of the
                    // item layout.
                    _arrayAdapter = new ArrayAdapter(TrainsAtStationAct.this, R.layout.spinner_item_with_card, R.id.spinner_txt, s);
                    _list_stations.setAdapter(_arrayAdapter);

                    _edt_search_station = findViewById(R.id.search_station);
                    // Tapping the right-hand drawable clears the search text
                    _edt_search_station.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            // getCompoundDrawables returns left, top, right and bottom in that
                            // order, so index 2 is the right-hand drawable.
                            final int DRAWABLE_RIGHT = 2;
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // For example, with getWidth() at 1000 and a 48 px drawable, a
                                // press at x of 952 or more clears the text.
                                if (event.getX() >= (_edt_search_station.getWidth() - _edt_search_station.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                                    _edt_search_station.getText().clear();
                                    // Returning true consumes the press so the EditText does not
                                    // also handle it; every other touch returns false and gets the
                                    // default handling.
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    _list_stations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                             // Position i refers to the filtered list, so after a search the
                             // tapped row's own text is read and not the item at that index in the
                             // full list.
                             String stationName = String.valueOf(_arrayAdapter.getItem(i));

                                OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsAtStationAct.this);
                                _info_data.createDatabase();
                                _info_data.open();
                                _info_data.close();

                                // Items are formatted as "CODE - NAME"
                                final String _str_station_name = stationName.substring(stationName.indexOf("-") + 1, stationName.length()).trim();
                                // The text is split at the first "-". For example, "NDLS - New
                                // Delhi" gives code "NDLS" and name "New Delhi", and any later
                                // hyphens stay in the name.
                                final String _str_station_code = stationName.substring(0, stationName.indexOf("-")).trim();

                                Intent i1 = new Intent(TrainsAtStationAct.this, TrainsListAtStationAct.class);
                                i1.putExtra("station_code", _str_station_code);
                                // Only the code and name are passed on.
                                i1.putExtra("station_name", _str_station_name);

                                // The helper receives the intent instead of it being started here.
                                AdsCommon.InterstitialAd(TrainsAtStationAct.this,i1);
                        }
                    });

                    _edt_search_station.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filtering runs asynchronously on each keystroke; ArrayAdapter's
                            // default filter keeps items whose lowercased text or any
                            // space-separated word starts with the typed prefix, so "del" keeps
                            // "NDLS - New Delhi" through the word "delhi".
                            _arrayAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                } catch (Exception ex) {}
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
