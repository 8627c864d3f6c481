/*
 * Finds, in the offline database and on a worker thread, the trains from the source code to the
 * destination code. It appends each train's two times to its details and binds the rows to
 * TrainAdapter. Both codes come from extras and are passed on to the adapter and, on a tap, to
 * TrainRouteAct. The click handler indexes _train_data by list position, so the adapter has to
 * keep the rows in that order.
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

import com.solriria.livetrain.AdpView.TrainAdapter;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lists the trains that run from "source_code" to "dest_code" (names in "source_name" and
 * "dest_name"), with the departure from the source and the arrival at the destination. Picking
 * one opens TrainRouteAct with both codes, so the route marks them.
 */
public class TrainsNameAct extends AppCompatActivity {

    ImageView _img_back;
    TextView _txt_trainslist_source, _txt_trainslist_dest;
    ListView _list_trains;
    TrainAdapter _trainAdapter;
    SharedPreferences _prefs;
    Configuration _config;
    /**
     * The names only fill the header; the codes drive the query, the adapter and the route intent.
     */
    String _str_source_name, _str_dest_name, _str_source_code, _str_dest_code;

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
        setContentView(R.layout.act_trains_name);

        MyApplication.getInstance().LogFirebaseEvent("27", "TrainsName");

        _str_source_name = getIntent().getStringExtra("source_name");
        _str_dest_name = getIntent().getStringExtra("dest_name");
        _str_source_code = getIntent().getStringExtra("source_code");
        _str_dest_code = getIntent().getStringExtra("dest_code");

        _txt_trainslist_source = findViewById(R.id.trainslist_source);
        _txt_trainslist_source.setText(_str_source_name);
        _txt_trainslist_dest = findViewById(R.id.trainslist_dest);
        _txt_trainslist_dest.setText(_str_dest_name);

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _list_trains = findViewById(R.id.listView_trains);
        // The list stays empty until the background read finishes and onPostExecute sets the
        // adapter.
        new _get_trains_between().execute();
    }

    /**
     * Each row is the seven trains fields followed by the source departure (7) and the
     * destination arrival (8), the indices TrainAdapter reads.
     */
    private class _get_trains_between extends AsyncTask<Void, Void, Void> {
        ArrayList<ArrayList<String>> _train_data = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            try {
                OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsNameAct.this);
                _info_data.createDatabase();
                _info_data.open();

                // Each map carries "tid", "src_dep_time" and "dst_arr_time" for one train. An
                // empty result gives an empty screen.
                ArrayList<HashMap<String, String>> _train_ids = _info_data.get_trainIdsBySrcDest(_str_source_code, _str_dest_code);
                for (int i = 0; i < _train_ids.size(); i++) {
                    // The details list is extended in place, so the two times land right after its
                    // fields. Seven fields at 0 to 6 put the departure at 7 and the arrival at 8;
                    // a details list of any other length would shift both.
                    ArrayList<String> _train = _info_data._get_offline_trainDetails(_train_ids.get(i).get("tid"));
                    _train.add(_train_ids.get(i).get("src_dep_time"));
                    _train.add(_train_ids.get(i).get("dst_arr_time"));
                    _train_data.add(_train);
                }
                // Skipped on an exception, but the rows already built are still shown.
                _info_data.close();
            } catch (Exception ex) {
                Log.e("TAG", "TrainsNameAct: " + ex.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            _trainAdapter = new TrainAdapter(TrainsNameAct.this, _train_data, _str_source_code, _str_dest_code);
            _list_trains.setAdapter(_trainAdapter);
            _list_trains.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ArrayList<String> _train = _train_data.get(i);
                    // The tapped row still carries the two appended times after its train fields
                    // when it goes to TrainRouteAct with both codes.
                    Intent i1 = TrainRouteAct.intent(TrainsNameAct.this, _train, _str_source_code, _str_dest_code);
                    // The intent is handed to AdsCommon.InterstitialAd rather than started here.
                    AdsCommon.InterstitialAd(TrainsNameAct.this, i1);
                }
            });
        }
    }
}
