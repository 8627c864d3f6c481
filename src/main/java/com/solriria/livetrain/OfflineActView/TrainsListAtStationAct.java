/*
 * Loads from the offline database, on a worker thread, the trains calling at one station, binds
 * them to TrainAtStationAdapter and opens the route of the tapped train. _get_trains_at_station
 * first gets the [tid, time] pairs for the station code, then each train's details. It builds two
 * lists in step, so position i is the same train in both. The click handler reads _train_data by
 * adapter position and relies on the adapter keeping that order. The extras' code and name also
 * form the toolbar title.
 */
package com.solriria.livetrain.OfflineActView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainAtStationAdapter;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the trains calling at the station given by the extras "station_code" and "station_name",
 * with their arrival there and running days. Picking one opens TrainRouteAct with the station as
 * "source", so the route marks it.
 */
public class TrainsListAtStationAct extends AppCompatActivity {

    ImageView _img_back;
    TextView _txt_toolbar_title;
    ListView _list_trains_at_station;
    TrainAtStationAdapter _trainAtStationAdapter;
    SharedPreferences _prefs;
    Configuration _config;
    String _str_station_code, _str_station_name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_trains_list_at_station);

        MyApplication.getInstance().LogFirebaseEvent("26", "TrainsListAtStation");

        _str_station_code = getIntent().getStringExtra("station_code");
        _str_station_name = getIntent().getStringExtra("station_name");

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _txt_toolbar_title.setText(_str_station_name + " (" + _str_station_code + ")");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _list_trains_at_station = findViewById(R.id.listView_trains_at_station);
        // Started on the default serial executor. The adapter is set only when the read finishes,
        // so the list is empty until then.
        new _get_trains_at_station().execute();
    }

    /**
     * Reads the trains at the station on a worker thread. Row i of the train list (the seven
     * trains fields) and row i of the arrival list ([tid, arrive or "SRC"]) are the same train.
     */
    private class _get_trains_at_station extends AsyncTask<Void, Void, Void> {
        ArrayList<ArrayList<String>> _train_data = new ArrayList<>();
        ArrayList<ArrayList<String>> _train_arrival_data = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            try {
                OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsListAtStationAct.this);
                // createDatabase, open and close run in that order, the same sequence used by
                // every database read in these screens.
                _info_data.createDatabase();
                _info_data.open();

                ArrayList<ArrayList<String>> _id_and_time = _info_data._get_offline_trainidAndTime(_str_station_code);
                for (int i = 0; i < _id_and_time.size(); i++) {
                    // The details lookup runs before either add, so if it throws, neither list
                    // gets the row and the two stay the same length.
                    _train_data.add(_info_data._get_offline_trainDetails(_id_and_time.get(i).get(0)));
                    _train_arrival_data.add(_id_and_time.get(i));
                }
                // An exception skips close but keeps the rows read so far, and those are still
                // shown.
                _info_data.close();
            } catch (Exception ex) {
                Log.e("TAG", "TrainsListAtStationAct: " + ex.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground. With no rows, the adapter gets two
            // empty lists.
            _trainAtStationAdapter = new TrainAtStationAdapter(TrainsListAtStationAct.this, _train_data, _train_arrival_data);
            _list_trains_at_station.setAdapter(_trainAtStationAdapter);
            _list_trains_at_station.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList<String> _train = _train_data.get(i);
                    // The station code goes as the source and an empty string as the destination,
                    // since this screen has no destination.
                    Intent i1 = TrainRouteAct.intent(TrainsListAtStationAct.this, _train, _str_station_code, "");
                    // The intent is handed to AdsCommon.InterstitialAd rather than started here.
                    AdsCommon.InterstitialAd(TrainsListAtStationAct.this, i1);
                }
            });
        }
    }
}
