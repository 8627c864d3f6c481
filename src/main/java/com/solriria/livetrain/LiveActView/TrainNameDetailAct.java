/*
 * Shows the trains running between two stations. onCreate cuts both extras down to station codes,
 * networkconn waits for a connection, and _get_trains_data fetches the trains and maps them on a
 * worker thread. The rows go to TrainDetailAdapter, and the search field is wired to the adapter's
 * search only after a successful load. The locale from the "lang" preference is applied before the
 * layout is set.
 */
package com.solriria.livetrain.LiveActView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.TrainDetailAdapter;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The trains between the two stations picked on SearchTrainAct. The "src" and "dst" extras are
 * list entries "name - code"; the codes go to the findtrains link stored in pref
 * link_search_train, and each train is shown through TrainDetailAdapter. The search field narrows
 * the list by train name or number.
 */
public class TrainNameDetailAct extends AppCompatActivity {

    String _str_src, _str_dst;
    ImageView _img_back;
    TextView _txt_from, _txt_to;
    EditText _edt_search_input;
    ListView _list;
    AVLoadingIndicatorView _loadingIndicatorView;
    SharedPreferences _prefs;
    Configuration _config;
    TrainDetailAdapter _trainDetailAdapter;

    /** The findtrains fares come in this order; each class's colour key in TrainDetailAdapter. */
    static final String[] _KEY_CLASS_COLORS = {"color_1a", "color_2a", "color_3a", "color_cc", "color_fc", "color_sl", "color_2s", "color_3e"};
    /**
     * Row keys for the running days. Index d names the flag taken from character d of daysOfWeek.
     */
    static final String[] _KEY_DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainNameDetailAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_train_name_detail);
        AdsCommon.RegulerBanner(TrainNameDetailAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("4", "TrainNameDetailAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _txt_from = findViewById(R.id._txt_from);
        _txt_to = findViewById(R.id._txt_to);
        _edt_search_input = findViewById(R.id.edt_search_input);
        _list = findViewById(R.id._list);
        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);

        // Both extras are shown unchanged in the header before being cut down to their codes.
        _str_src = getIntent().getStringExtra("src");
        _str_dst = getIntent().getStringExtra("dst");
        _txt_from.setText(_str_src);
        _txt_to.setText(_str_dst);
        // A missing extra makes substring throw and lands in the catch, so a toast is shown and no
        // search starts.
        try {
            // "New Delhi - NDLS" gives "NDLS": the code after the last "-".
            _str_src = _str_src.substring(_str_src.lastIndexOf("-") + 1).trim();
            // Text with no "-" is kept whole, since lastIndexOf returns -1.
            _str_dst = _str_dst.substring(_str_dst.lastIndexOf("-") + 1).trim();
            networkconn();
        } catch (Exception e) {
            Toast.makeText(TrainNameDetailAct.this, getString(R.string.toast_sd_list), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Searches when mobile or Wi-Fi is connected; otherwise asks to connect, "Yes" checking again
     * and "No" closing the screen.
     */
    public void networkconn() {
        // "Yes" re-runs this check, so the dialog comes back for as long as there is no
        // connection. It is not cancelable, so one of the two buttons must be chosen.
        if (!SearchTrainDetailAct.isNetworkConnected(TrainNameDetailAct.this)) {
            new AlertDialog.Builder(TrainNameDetailAct.this)
                    .setMessage("Unable to reach network\n\nplease connect your device to internet?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            networkconn();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    })
                    .create()
                    .show();
        } else {
            // Runs on the thread pool, so it does not wait behind other AsyncTasks.
            new _get_trains_data().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Fetches the trains and maps each one into the row keys TrainDetailAdapter reads. Any failure
     * sets flag, and onPostExecute then shows a toast instead of the list.
     */
    public class _get_trains_data extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only in doInBackground and read in onPostExecute, after it completes.
         */
        private ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        /**
         * Set by any exception. Rows added before the failure are then not shown, because
         * onPostExecute checks flag first.
         */
        boolean flag = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            _loadingIndicatorView.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The codes are appended to the stored link without URL encoding.
                String url = _prefs.getString("link_search_train", "") + "?fromStation=" + _str_src + "&toStation=" + _str_dst;
                JSONArray trains = new JSONObject(ResponseHandler.get(TrainNameDetailAct.this, url)).getJSONArray("trainData");
                for (int i = 0; i < trains.length(); i++) {
                    JSONObject obj = trains.getJSONObject(i);
                    HashMap<String, String> row = new HashMap<String, String>();
                    row.put("stationname", obj.getString("trainName"));
                    row.put("traincode", obj.getString("trainNumber"));
                    // "New Delhi (NDLS)" gives "NDLS".
                    String origin = obj.getString("originStation"), dest = obj.getString("destinationStation");
                    // With no parentheses, indexOf gives -1 for both; substring(0, -1) throws, and
                    // the whole load counts as failed.
                    row.put("srccode", origin.substring(origin.indexOf("(") + 1, origin.indexOf(")")));
                    row.put("dstcode", dest.substring(dest.indexOf("(") + 1, dest.indexOf(")")));
                    row.put("departure", obj.getString("departureTime"));
                    row.put("arrivel", obj.getString("arrivalTime"));
                    // daysOfWeek is Monday first, '1' = runs; "green" marks a running day.
                    String days = obj.getString("daysOfWeek");
                    for (int d = 0; d < _KEY_DAYS.length; d++) {
                        // A daysOfWeek string shorter than seven characters makes charAt throw and
                        // fails the load. Any character other than '1' counts as a non-running
                        // day.
                        row.put(_KEY_DAYS[d], days.charAt(d) == '1' ? "green" : "gray");
                    }
                    // "green" hides a class: the train has none when its fare is "-".
                    JSONArray fares = obj.getJSONArray("fares");
                    ArrayList<String> fare_list = new ArrayList<String>();
                    for (int f = 0; f < fares.length(); f++) {
                        fare_list.add(fares.getString(f));
                        // For example, fares ["1200", "-"] set color_1a to "white" and color_2a to
                        // "green". A ninth fare has no colour key, so it throws and fails the
                        // load.
                        row.put(_KEY_CLASS_COLORS[f], fares.getString(f).equals("-") ? "green" : "white");
                    }
                    // All fares, "-" included, are kept in response order as one comma-joined
                    // string, for example "1200,-".
                    row.put("fares", TextUtils.join(",", fare_list));
                    row.put("speed", obj.getString("avgSpeed"));
                    row.put("distance_str", obj.getString("distance"));
                    row.put("time", obj.getString("duration"));
                    row.put("pantry", obj.getString("pantry"));
                    data.add(row);
                }
            } catch (Exception e) {
                flag = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            _loadingIndicatorView.setVisibility(View.GONE);
            // A failure takes precedence over partial data, so the list is never shown
            // half-filled.
            if (flag) {
                Toast.makeText(TrainNameDetailAct.this, "Trains could not be loaded. Please try again.", Toast.LENGTH_LONG).show();
            } else if (data.isEmpty()) {
                Toast.makeText(TrainNameDetailAct.this, "No trains run between these stations.", Toast.LENGTH_LONG).show();
            } else {
                _trainDetailAdapter = new TrainDetailAdapter(TrainNameDetailAct.this, data, getSupportFragmentManager());
                _list.setAdapter(_trainDetailAdapter);
                // The watcher is attached only here, after the adapter exists, so typing before a
                // successful load does nothing.
                _edt_search_input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The adapter matches lowercase "name - number" text.
                        _trainDetailAdapter.search(charSequence.toString().toLowerCase());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }
        }
    }
}
