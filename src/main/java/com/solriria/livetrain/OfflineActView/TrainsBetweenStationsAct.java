/*
 * Lets the user pick a source and a destination station from autocomplete fields backed by the
 * offline station list, then opens TrainsNameAct with both names and codes. onCreate applies the
 * saved language, shows a banner, a native ad and the title, then loads the stations in a
 * background task. The result feeds one adapter shared by both fields. The clear-on-tap listeners
 * are attached right away and do not wait for that load. The find control runs its checks in a
 * fixed order and shows a toast for the first check that fails; if all pass, it passes the built
 * intent to the interstitial helper.
 */
package com.solriria.livetrain.OfflineActView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class TrainsBetweenStationsAct extends AppCompatActivity {

    ImageView _img_back;
    SharedPreferences _prefs;
    Configuration _config;
    TextView _txt_toolbar_title;
    AutoCompleteTextView _txt_source_station, _txt_dest_station;
    TextView _txt_find_trains;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainsBetweenStation onCreate=====: "+LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_trains_between_stations);

        AdsCommon.RegulerBanner(this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));
        AdsCommon.RegulerBigNative(TrainsBetweenStationsAct.this,findViewById(R.id.Admob_Native_Frame),findViewById(R.id.native_ad_container),findViewById(R.id.max_native_ad_layout));


        MyApplication.getInstance().LogFirebaseEvent("25","TrainBetweenStation");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        // A missing "class_name" extra leaves the title empty, since setText treats null as empty
        // text.
        _txt_toolbar_title.setText(getIntent().getStringExtra("class_name"));

        _txt_source_station = findViewById(R.id.source_station);
        _txt_dest_station = findViewById(R.id.dest_station);

        // On any exception the task returns an empty list, so the fields offer no suggestions but
        // still accept typing.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            public ArrayList<String> doInBackground(Void... voids) {
                try {
                    OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsBetweenStationsAct.this);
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
                    // One adapter instance serves both fields; a threshold of 1 starts suggestions
                    // from the first typed character.
                    TrainStationNameAutoCompleteAdapter stationNameAdapter = new TrainStationNameAutoCompleteAdapter(TrainsBetweenStationsAct.this, R.layout.raw_train_station_name_autocomplete, s);
                    _txt_source_station.setThreshold(1);
                    _txt_source_station.setAdapter(stationNameAdapter);
                    _txt_dest_station.setThreshold(1);
                    _txt_dest_station.setAdapter(stationNameAdapter);
                } catch (Exception ex) {}
            }
        }.execute();

        // Tapping the right-hand drawable clears the field
        _txt_source_station.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; for example, with a
                // width of 800 and a 40 px drawable, a press at x of 760 or more clears the text
                // and consumes the event.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (_txt_source_station.getWidth() - _txt_source_station.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        _txt_source_station.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        // Same right-drawable clearing as for the source field, measured against the destination
        // field's own width.
        _txt_dest_station.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (_txt_dest_station.getWidth() - _txt_dest_station.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        _txt_dest_station.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        _txt_find_trains = findViewById(R.id.find_trains);
        _txt_find_trains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Checks run in this order: source filled, destination filled, the two differ,
                    // source has "-", destination has "-"; only the toast for the first failed
                    // check is shown.
                    if (!_txt_source_station.getText().toString().trim().isEmpty() && !_txt_source_station.getText().toString().trim().equals("")) {
                        if (!_txt_dest_station.getText().toString().trim().isEmpty() && !_txt_dest_station.getText().toString().trim().equals("")) {
                            // Whole trimmed strings are compared, case-sensitively, rather than
                            // the extracted codes.
                            if (_txt_source_station.getText().toString().trim().equals(_txt_dest_station.getText().toString().trim())) {
                                Toast.makeText(TrainsBetweenStationsAct.this, "Source station & Destination station can't be same.", Toast.LENGTH_SHORT).show();
                            } else {
                                // A "-" is required because the code extraction below uses
                                // indexOf("-"), which would return -1 without one.
                                if (!_txt_source_station.getText().toString().trim().contains("-")) {
                                    Toast.makeText(TrainsBetweenStationsAct.this, "Please enter a valid source station from the list.", Toast.LENGTH_SHORT).show();
                                } else if (!_txt_dest_station.getText().toString().trim().contains("-")) {
                                    Toast.makeText(TrainsBetweenStationsAct.this, "Please enter a valid destination station from the list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Station code is the part before "-"
                                    String _str_source_code = _txt_source_station.getText().toString().trim().substring(0, _txt_source_station.getText().toString().trim().indexOf("-")).trim();
                                    // For example, destination "HWH - Howrah" has its first "-" at
                                    // index 4, so substring(0, 4) gives "HWH " and the final trim
                                    // leaves "HWH".
                                    String _str_dest_code = _txt_dest_station.getText().toString().trim().substring(0, _txt_dest_station.getText().toString().trim().indexOf("-")).trim();

                                    OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsBetweenStationsAct.this);
                                    _info_data.createDatabase();
                                    _info_data.open();
                                    _info_data.close();

                                    Intent i = new Intent(TrainsBetweenStationsAct.this, TrainsNameAct.class);
                                    // The names sent are the full trimmed field texts, and the
                                    // codes are only the parts before the first "-".
                                    i.putExtra("source_name", _txt_source_station.getText().toString().trim());
                                    i.putExtra("dest_name", _txt_dest_station.getText().toString().trim());
                                    i.putExtra("source_code", _str_source_code);
                                    i.putExtra("dest_code", _str_dest_code);

                                    // The intent is handed to the helper instead of being started
                                    // here.
                                    AdsCommon.InterstitialAd(TrainsBetweenStationsAct.this,i);


                                }
                            }
                        } else {
                            Toast.makeText(TrainsBetweenStationsAct.this, "Please enter a Destination station.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(TrainsBetweenStationsAct.this, "Please enter a Source station.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {}
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
