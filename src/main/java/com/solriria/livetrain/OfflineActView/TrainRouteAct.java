/*
 * Shows the stop list of one train, read from the bundled offline database. onCreate applies the
 * saved language, shows a banner and sets the title from the train number and name, then starts
 * _get_train_route_data. That task first copies the other intent extras into the activity fields
 * on the main thread. It then reads the rows for _str_train_id in the background, and back on the
 * main thread gives them, with the source and destination codes, to a TrainRouteAdapter on the
 * list. The static intent method writes exactly the extras that this screen reads.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainRouteAdapter;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class TrainRouteAct extends AppCompatActivity {

    /**
     * Filled from intent extras: the number and name in onCreate, the rest in onPreExecute;
     * _str_train_id drives the query and the two codes go to the adapter.
     */
    String _str_train_no, _str_train_name, _str_train_id, _str_train_type;
    ImageView _img_back;
    TextView _txt_toolbar_title;
    SharedPreferences _prefs;
    Configuration _config;
    String _str_day, _str_class, _str_istrain_id, _str_source_code, _str_dest_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView so the layout inflates with strings of
        // that locale; the "lang" preference wins, and LauncherAct._str_language_code, read after
        // checkLanguageCode is given the same preferences, is only the fallback.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainRouteAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_train_route);

        AdsCommon.RegulerBanner(this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));


        MyApplication.getInstance().LogFirebaseEvent("29","TrainRouteAct");

        _str_train_no = getIntent().getStringExtra("train_no");
        _str_train_name = getIntent().getStringExtra("train_name");

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        // A missing extra is concatenated as the text "null", so an intent without "train_no"
        // shows a title such as "null: Name".
        _txt_toolbar_title.setText(_str_train_no + ": " + _str_train_name);

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // THREAD_POOL_EXECUTOR lets the query run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        new _get_train_route_data().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private class _get_train_route_data extends AsyncTask<Void, Void, Void> {
        /**
         * One inner list per route row; it is filled only in doInBackground and read only in
         * onPostExecute, and AsyncTask makes the background writes visible to the main thread.
         */
        ArrayList<ArrayList<String>> _train_route_data = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try{
                // This runs on the main thread before doInBackground, so _str_train_id is already
                // set when the query reads it; getStringExtra returns null for an absent key.
                _str_train_id = getIntent().getStringExtra("train_id");
                _str_train_type = getIntent().getStringExtra("train_type");

                _str_day = getIntent().getStringExtra("day");
                _str_class = getIntent().getStringExtra("class_");
                _str_istrain_id = getIntent().getStringExtra("istnid");
                _str_source_code = getIntent().getStringExtra("source");
                _str_dest_code = getIntent().getStringExtra("dest");
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("TAG-Robin", "onPreExecute: "+ex.getMessage());
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // If any step throws, nothing is added, so onPostExecute still builds the adapter,
                // just over an empty list.
                OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainRouteAct.this);
                _info_data.createDatabase();
                _info_data.open();

                // addAll copies the returned rows into the task's own list.
                _train_route_data.addAll(_info_data._get_offline_train_station_id_and_time(_str_train_id));
                _info_data.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("TAG-Robin", "onPreExecute: "+ex.getMessage());
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("TAG", "data: " + _train_route_data);
            try {
                // The source and destination codes pass through unchanged; per the intent method,
                // "" marks no station.
                TrainRouteAdapter adapter = new TrainRouteAdapter(TrainRouteAct.this, _train_route_data, _str_source_code, _str_dest_code);
                adapter.notifyDataSetChanged();
                ListView lst_route = findViewById(R.id.listView_route);
                lst_route.setAdapter(adapter);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("TAG-Robin", "onPreExecute: "+ex.getMessage());
            }
        }
    }

    /**
     * The intent that opens this screen for a train given as its seven trains fields, with the
     * source and destination codes to mark ("" marks none).
     */
    public static Intent intent(Context context, ArrayList<String> train, String source, String dest) {
        Intent intent = new Intent(context, TrainRouteAct.class);
        // Index order must match the keys read in onCreate and onPreExecute; a list with fewer
        // than seven entries throws IndexOutOfBoundsException at the first missing index.
        intent.putExtra("train_id", train.get(0));
        intent.putExtra("train_no", train.get(1));
        intent.putExtra("train_name", train.get(2));
        intent.putExtra("train_type", train.get(3));
        intent.putExtra("day", train.get(4));
        intent.putExtra("class_", train.get(5));
        intent.putExtra("istnid", train.get(6));
        intent.putExtra("source", source);
        intent.putExtra("dest", dest);
        return intent;
    }
}
