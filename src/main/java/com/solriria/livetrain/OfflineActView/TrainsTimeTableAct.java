/*
 * Loads the offline train list on a background thread, then shows it in a filterable list under a
 * toolbar titled from the launching intent's "class_name" extra. Before the layout is inflated,
 * the screen's locale is set from the stored "lang" preference. The click and search listeners are
 * attached only once the list has arrived, because both go through the adapter created at that
 * point. A tap looks up that train's details in the offline database and passes an intent for
 * TrainRouteAct to AdsCommon.InterstitialAd, which starts it.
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

/**
 * Lists every offline train as "tno - tname" with a search box that narrows the list. Picking one
 * opens TrainRouteAct for that train.
 */
public class TrainsTimeTableAct extends AppCompatActivity {

    ImageView _img_back;
    TextView _txt_toolbar_title;
    ListView _list_just_trains;
    EditText _edt_search_input;
    /**
     * Raw-typed and null until onPostExecute runs. Both listeners read this one adapter, so clicks
     * and filtering see the same filtered rows.
     */
    ArrayAdapter _arrayAdapter;
    Configuration _config;
    SharedPreferences _prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        _config = getBaseContext().getResources().getConfiguration();
        // Falls back to LauncherAct._str_language_code when no language has been stored. The
        // default locale and the resource configuration are both set here, before setContentView,
        // so the inflated layout takes its strings in that language.
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_trains_time_table);

        MyApplication.getInstance().LogFirebaseEvent("28", "TrainsTimeTable");

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _txt_toolbar_title.setText(getIntent().getStringExtra("class_name"));

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _list_just_trains = findViewById(R.id.listView_justTrains);
        _edt_search_input = findViewById(R.id.edt_search_input);
        // The database is read off the main thread, and the result comes back through
        // onPostExecute on the main thread, where views may be touched.
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            public ArrayList<String> doInBackground(Void... voids) {
                try {
                    OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsTimeTableAct.this);
                    _info_data.createDatabase();
                    _info_data.open();
                    ArrayList<String> _trains = _info_data._get_offline_trains_list();
                    _info_data.close();
                    return _trains;
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }

            @Override
            public void onPostExecute(ArrayList<String> s) {
                super.onPostExecute(s);
                _arrayAdapter = new ArrayAdapter(TrainsTimeTableAct.this, R.layout.spinner_item_with_card, R.id.spinner_txt, s);
                _list_just_trains.setAdapter(_arrayAdapter);

                // Registered here and not in onCreate, because _arrayAdapter does not exist until
                // the data has loaded.
                _list_just_trains.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Items read "tno - tname"; the number is the part before the first "-".
                        String _train = String.valueOf(_arrayAdapter.getItem(i));
                        // getItem reads the adapter's current, possibly filtered, rows, so
                        // position i matches the row on screen. For example, "12002 - Bhopal
                        // Shatabdi" has its first hyphen at index 6, substring gives "12002 " and
                        // trim leaves "12002". A hyphen later in the name does not matter.
                        String _train_no = _train.substring(0, _train.indexOf("-")).trim();

                        OfflineDataAdapter _info_data = new OfflineDataAdapter(TrainsTimeTableAct.this);
                        _info_data.createDatabase();
                        _info_data.open();
                        // tid, tno, tname, ttype, day, class, istnid
                        ArrayList<String> _details = _info_data._get_offline_train_details(_train_no);
                        _info_data.close();

                        Intent i1 = TrainRouteAct.intent(TrainsTimeTableAct.this, _details, "", "");
                        // The route screen is started from this activity, which is not finished
                        // and stays beneath it.
                        AdsCommon.InterstitialAd(TrainsTimeTableAct.this, i1);
                    }
                });

                _edt_search_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // ArrayAdapter's default filter runs asynchronously. It keeps items whose
                        // text, or any space-separated word in it, starts with the typed text,
                        // ignoring case, and an empty box brings back the full list.
                        _arrayAdapter.getFilter().filter(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }.execute();
    }
}
