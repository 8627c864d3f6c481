/*
 * Builds the live-status search form and loads the train list from the bundled database on a
 * worker thread. On submit it fetches recent runs over the network and forwards them to
 * LiveTrainDetailAct. The train names, the date labels and the parallel yyyy-MM-dd list are fields
 * shared by the form, the recent-search list and LiveStatusAsyncTask. submitData can only succeed
 * once the train list has loaded, since it checks the typed text against it. Recent searches are
 * reloaded on every onResume, so an entry added by a submit shows when the user comes back.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.DB.LiveStatusRecentHelper;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;
import mehdi.sakout.fancybuttons.FancyButton;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Live running status form. The "src" extra fills the train field ("", "name - number" or a bare
 * number, which is replaced by its "name - number" entry once the trains are loaded). The date
 * spinner offers the start dates of the last days as "dd MMM yyyy (Ddd)"; LiveTrainDetailAct
 * sends the weekday in the brackets to the running-status page.
 */
public class LiveTrainAct extends AppCompatActivity {
    /**
     * Number of dates offered (today and the days before it), also sent as the days parameter. The
     * two must agree, since each returned run is matched back to one of these dates.
     */
    static final int _DAYS = 4;
    /**
     * Station fields copied from each stop into the row maps LiveTrainDetailAct receives. A stop
     * missing any of them makes getString throw, which sends the whole fetch to the fallback.
     */
    static final String[] _KEYS = {"stnCode", "dayCnt", "schArrTime", "schDepTime", "actArr", "actDep", "delayDep", "distance", "pfNo"};

    AutoCompleteTextView _txt_src;
    Spinner _spn_date;
    FancyButton _fb_submit_btn;
    ProgressBar _progressBar;
    TextView _txt_clear_search;
    NonScrollListView _list_recent_search;
    LinearLayout _ll_recent_search;
    ImageView _img_back;
    Activity _activity = this;
    SharedPreferences _prefs;
    Configuration _config;
    LiveStatusRecentHelper _liveStatusRecentHelper;
    /**
     * Stays empty until the background load finishes, so until then every submit is refused as not
     * being a list entry.
     */
    ArrayList<String> _arr_train_names = new ArrayList<>();
    // Entry 0 is the placeholder that LiveTrainDetailAct greys out; _arr_date_value holds the
    // yyyy-MM-dd of each entry.
    ArrayList<String> _arr_date_data = new ArrayList<>();
    ArrayList<String> _arr_date_value = new ArrayList<>();
    /**
     * Set by submitData and read by LiveStatusAsyncTask. _str_selected_date is the displayed
     * label, not the yyyy-MM-dd value.
     */
    String _str_train_name, _str_train_no, _str_selected_date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved "lang" code (defaulting to LauncherAct's code after checkLanguageCode) is
        // applied to the base resources before setContentView, so the layout and the getString
        // calls below use that locale.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        _config = getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_live_train);

        AdsCommon.RegulerBanner(LiveTrainAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("5", "LiveTrainAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        _liveStatusRecentHelper = new LiveStatusRecentHelper(LiveTrainAct.this);
        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);
        _list_recent_search = findViewById(R.id.recent_search_lv);
        _progressBar = findViewById(R.id._progressBar);
        _txt_src = findViewById(R.id._txt_src);
        String src = getIntent().getStringExtra("src");
        // A missing extra becomes an empty field. A bare number is expanded later, when the train
        // load finishes.
        _txt_src.setText(src == null ? "" : src.trim());

        // Today and the days before it, in English so that the weekday reads the same to the page.
        SimpleDateFormat show = new SimpleDateFormat("dd MMM yyyy (EEE)", Locale.ENGLISH);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Index 0 of both lists is a placeholder, so the real date at list index k is spinner
        // position k-1.
        _arr_date_data.add(getResources().getString(R.string.select_date));
        _arr_date_value.add("");
        // With _DAYS 4, indices 1 to 4 hold today, yesterday, two days ago and three days ago,
        // newest first, and each label sits at the same index as its value.
        for (int i = 0; i < _DAYS; i++) {
            _arr_date_data.add(show.format(calendar.getTime()));
            _arr_date_value.add(value.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        _spn_date = findViewById(R.id._spn_date);
        // The spinner leaves out the placeholder, so some real date is always selected and
        // getSelectedItem never returns the placeholder.
        _spn_date.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, _arr_date_data.subList(1, _arr_date_data.size())));

        _fb_submit_btn = findViewById(R.id._fb_submit_btn);
        _fb_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

        // The database copy and the query run off the main thread, and the result reaches the
        // views only in onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            ArrayList<String> trains = new ArrayList<>();

            @Override
            public Void doInBackground(Void... params) {
                try {
                    LiveTrainDataAdapter _liveTrainDataAdapter = new LiveTrainDataAdapter(_activity);
                    _liveTrainDataAdapter.createDatabase();
                    _liveTrainDataAdapter.open();
                    // Any failure is swallowed and leaves trains empty, which later makes every
                    // submit fail the list check.
                    trains = _liveTrainDataAdapter._getLiveTrainName();
                    _liveTrainDataAdapter.close();
                } catch (Exception ex) {
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                _arr_train_names = trains;
                // A number alone or "name-number" becomes the list's "name - number" entry.
                String text = _txt_src.getText().toString().trim();
                // With no "-" in the text, lastIndexOf is -1 and the whole text is taken: "12951"
                // stays "12951", while "Express-12951" gives "12951".
                String number = text.substring(text.lastIndexOf("-") + 1).trim();
                for (String train : trains) {
                    // Skipped when the text is already an entry. The loop does not stop at a
                    // match, so if several entries end in " - number", the last one is left in the
                    // field.
                    if (!number.isEmpty() && !trains.contains(text) && train.endsWith(" - " + number)) {
                        _txt_src.setText(train);
                    }
                }
                // Suggestions appear from the first typed character.
                _txt_src.setThreshold(1);
                _txt_src.setAdapter(new TrainStationNameAutoCompleteAdapter(_activity, R.layout.raw_train_station_name_autocomplete, trains));
            }
        }.execute();
    }

    /**
     * Re-reads all recent searches on each call and rebinds the list. The clear handler calls it
     * again, so the section hides once the store is empty.
     */
    public void loadRecentLiveStatusSearch() {
        final ArrayList<String> recents = _liveStatusRecentHelper._getLiveStatusAllData();
        _ll_recent_search.setVisibility(recents.size() > 0 ? View.VISIBLE : View.GONE);
        _list_recent_search.setAdapter(new ArrayAdapter<String>(LiveTrainAct.this, R.layout.list_item_simple, R.id.textid, recents));
        _list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a recent entry fills the field and submits at once, passing the same
                // checks as the button.
                _txt_src.setText(recents.get(position));
                submitData();
            }
        });
        _txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is reloaded only when the delete reports success; otherwise the old
                // entries stay and a toast is shown.
                if (_liveStatusRecentHelper._deleteLiveStatusAllData())
                    loadRecentLiveStatusSearch();
                else
                    Toasty.error(LiveTrainAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The train must be an entry of the list. Its running status for every date of the spinner
     * is then fetched and LiveTrainDetailAct started with it.
     */
    public void submitData() {
        _str_train_name = _txt_src.getText().toString().trim();
        if (_str_train_name.isEmpty()) {
            Toasty.warning(LiveTrainAct.this, getResources().getString(R.string.toast_train_nn_empty), Toast.LENGTH_LONG).show();
        } else if (!_arr_train_names.contains(_str_train_name)) {
            Toasty.warning(LiveTrainAct.this, getResources().getString(R.string.toast_select_trainno), Toast.LENGTH_LONG).show();
        } else {
            // Keeps the recent list free of duplicates. A JSONException from the helper is
            // ignored, and the search still goes ahead.
            if (!_liveStatusRecentHelper._ifLiveStatusAlreadyExists(_str_train_name)) {
                try {
                    _liveStatusRecentHelper._addLiveStatusData(_str_train_name);
                } catch (JSONException e) {
                }
            }
            // "Rajdhani - 12951" gives "12951", the value sent as trainNum.
            _str_train_no = _str_train_name.substring(_str_train_name.lastIndexOf("-") + 1).trim();
            _str_selected_date = _spn_date.getSelectedItem().toString();
            // Runs on the thread pool rather than the serial executor, so it does not queue behind
            // other AsyncTasks.
            new LiveStatusAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * GET link_newlivestatus?trainNum=&date=&days= gives one run per date, newest first. Each date
     * with stops becomes an entry of date_array, with its stops in "data" and its curStn and
     * departed in "data_variables", in the same order. When the selected date has none, "data"
     * goes empty with every date, and LiveTrainDetailAct reads the running-status page instead.
     */
    public class LiveStatusAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * The three lists are parallel. dates keeps the placeholder at 0, so data.get(n) and
         * variables.get(n) belong to dates.get(n + 1).
         */
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<ArrayList<HashMap<String, String>>> data = new ArrayList<>();
        ArrayList<HashMap<String, String>> variables = new ArrayList<>();

        @Override
        public void onPreExecute() {
            _progressBar.setVisibility(View.VISIBLE);
            // Disabled until onPostExecute, so a second tap cannot start a parallel fetch and a
            // second launch.
            _fb_submit_btn.setEnabled(false);
        }

        @Override
        public Void doInBackground(Void... params) {
            dates.add(_arr_date_data.get(0));
            try {
                // The query starts from today's yyyy-MM-dd (index 1) and asks for _DAYS days, the
                // same range as the spinner.
                String url = _prefs.getString("link_newlivestatus", "") + "?trainNum=" + _str_train_no
                        + "&date=" + _arr_date_value.get(1) + "&days=" + _DAYS;
                JSONArray runs = new JSONObject(ResponseHandler.get(LiveTrainAct.this, url)).getJSONArray("runs");
                for (int r = 0; r < runs.length(); r++) {
                    JSONObject run = runs.getJSONObject(r);
                    JSONArray stations = run.getJSONArray("stations");
                    // Maps the run back to its date. -1 (a date outside the list) and 0 (the empty
                    // placeholder value) are both skipped, as are runs with no stops.
                    int entry = _arr_date_value.indexOf(run.getString("startDate"));
                    if (entry < 1 || stations.length() == 0) {
                        continue;
                    }
                    ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                    for (int i = 0; i < stations.length(); i++) {
                        HashMap<String, String> row = new HashMap<>();
                        for (String key : _KEYS) {
                            row.put(key, stations.getJSONObject(i).getString(key));
                        }
                        rows.add(row);
                    }
                    HashMap<String, String> vars = new HashMap<>();
                    vars.put("curStn", run.getString("curStn"));
                    vars.put("departed", run.getString("departed"));
                    // The label added here lines up with the rows and vars added just after it,
                    // keeping the three lists in step.
                    dates.add(_arr_date_data.get(entry));
                    data.add(rows);
                    variables.add(vars);
                }
            } catch (Exception e) {
                // A failure partway through can leave earlier runs in data. Clearing it forces the
                // fallback below, which also resets dates and variables.
                data.clear();
            }
            // Fallback: dates becomes every label including the placeholder, and both data lists
            // are emptied. For example, if runs came back only for yesterday while today is
            // selected, dates would be [placeholder, yesterday]; that lacks the selection, so the
            // fallback applies.
            if (data.isEmpty() || !dates.contains(_str_selected_date)) {
                dates = new ArrayList<>(_arr_date_data);
                data.clear();
                variables.clear();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            _progressBar.setVisibility(View.GONE);
            _fb_submit_btn.setEnabled(true);
            Intent intent = new Intent(LiveTrainAct.this, LiveTrainDetailAct.class);
            intent.putExtra("src", _str_train_name);
            intent.putExtra("selected_date", _str_selected_date);
            intent.putStringArrayListExtra("date_array", dates);
            intent.putExtra("type", "with_data");
            // The ArrayLists are Serializable, so the casts only pick the Serializable overload of
            // putExtra.
            intent.putExtra("data", (Serializable) data);
            intent.putExtra("data_variables", (Serializable) variables);
            // The intent is handed to AdsCommon.InterstitialAd rather than started here.
            AdsCommon.InterstitialAd(LiveTrainAct.this, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentLiveStatusSearch();
    }
}
