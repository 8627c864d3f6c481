/*
 * Shows a train's running status for a chosen date as a list of stations, with the current station
 * highlighted and a pulsing headline above the list. onCreate reads the intent extras, applies the
 * saved language and fills a date spinner. It then either rebuilds the view from per-date data
 * passed in the intent, through LiveTrainLoadDataAsyncTask, or checks connectivity in networkconn
 * and scrapes a running-status web page with Jsoup in LiveTrainProgressAsyncTask. Later spinner
 * selections rerun the same choice for the new date. Both tasks share _str_title and the list
 * views through the activity's fields: they compute in doInBackground and touch views only in
 * onPreExecute and onPostExecute.
 */
package com.solriria.livetrain.LiveActView;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.LiveTrainAdapter;
import com.solriria.livetrain.AdpView.LiveTrainDetailAdapter;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * State lives in package-visible fields that the inner tasks and listeners read and write
 * directly, with no synchronisation. Ordering comes only from AsyncTask running onPreExecute and
 * onPostExecute on the UI thread.
 */
public class LiveTrainDetailAct extends AppCompatActivity {

    FloatingActionButton _fab;
    TextView _txt_toolbar_title;
    ImageView _img_back;
    AVLoadingIndicatorView _loadingIndicatorView;
    Configuration _config;
    SharedPreferences _prefs;

    ListView _list_live_status;
    Spinner spn_date;
    /**
     * Date labels for the spinner. Index 0 is a header that the spinner draws grayed and will not
     * let the user pick, so real dates start at index 1.
     */
    ArrayList<String> _arr_date_data = new ArrayList<>();
    /**
     * One list of station rows per date, taken from the intent when type is "with_data". Entry k
     * belongs to spinner position k + 1.
     */
    ArrayList<ArrayList<HashMap<String, String>>> _arr_live_status_data = new ArrayList<ArrayList<HashMap<String, String>>>();

    ArrayList<HashMap<String, String>> _arr_row_data = new ArrayList<HashMap<String, String>>();
    ArrayList<ArrayList<HashMap<String, String>>> _arr_station_data = new ArrayList<ArrayList<HashMap<String, String>>>();

    /**
     * _str_src holds the intent's "src" text until onCreate splits it at the last dash into the
     * train number and the name.
     */
    String _str_src, _str_selected_date;

    TextView _txt_server_error, _txt_not_started;
    String _str_train_no;
    CardView _card_not_started;
    CardView _card_date_data;
    CardView _view_card;

    /**
     * Stays false until the spinner's first selection callback has run, so that callback does not
     * start a second load beside the one onCreate starts.
     */
    boolean _bln_code_flag = false;
    boolean _bln_permission_flag = false;
    /**
     * Index, in the shown rows, of the current station as found by LiveTrainLoadDataAsyncTask; it
     * stays 0 when no row matches.
     */
    int _int_curr_StnID = 0;
    /**
     * Headline above the list. Either task writes it on its background thread, and that task's
     * onPostExecute shows it.
     */
    String _str_title;
    String _str_type;
    /**
     * Station database used to turn station codes into names; it is opened in onCreate and closed
     * in onDestroy.
     */
    LiveTrainDataAdapter _liveTrainDataAdapter = null;
    // The list's station-name adapter, whose database stays open while the list shows it.
    LiveTrainDetailAdapter _liveTrainDetailAdapter = null;
    /**
     * Current station code and departed flag for the selected date, read from
     * arr_live_train_data_variables.
     */
    String _str_currStn = "", _str_departed = "";
    /**
     * Per-date maps that run parallel to _arr_live_status_data, read for their "curStn" and
     * "departed" keys.
     */
    ArrayList<HashMap<String, String>> arr_live_train_data_variables = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved "lang" preference, or LauncherAct's code when it is unset, becomes the default
        // locale and the resource configuration. This happens before setContentView so the layout
        // inflates with strings in that language.
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "LiveTrainDetailAct onCreate=====: " + LauncherAct._str_language_code);

        _config = getBaseContext().getResources().getConfiguration();

        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_live_train_detail);

        AdsCommon.RegulerBanner(LiveTrainDetailAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("6","LiveTrainDetailAct");
        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);
        // The adapter is created, then opened, and stays open for the activity's life. The
        // station-name lookups in LiveTrainLoadDataAsyncTask depend on it.
        _liveTrainDataAdapter = new LiveTrainDataAdapter(this);
        _liveTrainDataAdapter.createDatabase();
        _liveTrainDataAdapter.open();

        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _img_back = findViewById(R.id._img_back);

        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(LiveTrainDetailAct.this, R.color.primary_dark));
            }

            _str_src = getIntent().getStringExtra("src");
            _str_selected_date = getIntent().getStringExtra("selected_date");
            _str_type = getIntent().getStringExtra("type");
            // Unless the type is "with_data", both per-date lists are emptied here, which later
            // sends every load to the network.
            _arr_date_data = getIntent().getStringArrayListExtra("date_array");
            if (_str_type.equalsIgnoreCase("with_data")) {
                _arr_live_status_data = (ArrayList<ArrayList<HashMap<String, String>>>) getIntent().getSerializableExtra("data");
                arr_live_train_data_variables = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("data_variables");
            } else {
                _arr_live_status_data.clear();
                arr_live_train_data_variables.clear();
            }

            // For a src such as "Express - 12345" the number becomes "12345" and the name
            // "Express". With no dash, lastIndexOf gives -1, so the whole text becomes the number
            // and substring(0, -1) throws into the catch at the end.
            _str_train_no = _str_src.substring(_str_src.lastIndexOf("-") + 1, _str_src.length()).trim();
            _str_src = _str_src.substring(0, _str_src.lastIndexOf("-")).trim();
            _txt_toolbar_title.setText(_str_train_no + ": " + _str_src);

            // The list card and the list stay hidden until a task's onPostExecute decides what to
            // show.
            _view_card = findViewById(R.id.list_card);
            _view_card.setVisibility(View.GONE);

            _txt_server_error = findViewById(R.id._txt_server_error);

            _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

            _txt_not_started = findViewById(R.id._txt_not_started);
            _card_not_started = findViewById(R.id._card_not_started);
            _card_date_data = findViewById(R.id._card_date_data);
            _list_live_status = findViewById(R.id._list_live_status);
            _list_live_status.setVisibility(View.GONE);

            spn_date = findViewById(R.id.spn_date);
            // Row 0 is drawn gray and disabled through isEnabled, so it acts as a prompt rather
            // than a selectable date.
            spn_date.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, _arr_date_data) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View rowView = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) rowView;

                    if (position == 0) {
                        try {
                            tv.setTextColor(ContextCompat.getColor(LiveTrainDetailAct.this, R.color.mediumGray3));
                        } catch (Exception e) {
                            tv.setTextColor(Color.GRAY);
                        }
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return rowView;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    }
                    return true;
                }
            });

            spn_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes _arr_date_data; the load tasks turn it into a data index by
                    // subtracting one.
                    _str_selected_date = _arr_date_data.get(position);

                    // Only selections after the first one reach here. Without usable intent data a
                    // network fetch runs; otherwise the rows are rebuilt from the intent lists.
                    if (_bln_code_flag) {
                        if (!_str_type.equalsIgnoreCase("with_data") || _arr_live_status_data.size() == 0) {
                            networkconn();
                        } else {
                            new LiveTrainLoadDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                        }
                    }
                    _bln_code_flag = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Selecting the incoming date fires the listener once, and that call only arms
            // _bln_code_flag for later reloads.
            spn_date.setSelection(_arr_date_data.indexOf(_str_selected_date));

            // Same choice as in the listener, made here for the initial date.
            if (_str_type.equalsIgnoreCase("with_data") && _arr_live_status_data.size() > 0) {
                new LiveTrainLoadDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            } else {
                networkconn();
            }
        } catch (Exception e) {
            // Any failure while reading extras or building the screen only hides the loading
            // indicator, so the list stays hidden.
            _loadingIndicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of either storage permission sets the flag; a denial never clears it.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResult == PackageManager.PERMISSION_GRANTED) {
                // user has allowed this permission
                _bln_permission_flag = true;
            }
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResult == PackageManager.PERMISSION_GRANTED) {
                // user has allowed this permission
                _bln_permission_flag = true;
            }
        }
    }

    /**
     * Starts the scraping task when mobile or Wi-Fi is connected. Otherwise it shows a dialog that
     * cannot be cancelled: Yes calls networkconn again to recheck and No closes the activity, so
     * the user loops until online or leaves.
     */
    public void networkconn() {
        if (!isNetworkConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.msg_connect_internet))
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            networkconn();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            new LiveTrainProgressAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    /**
     * Returns true only when the mobile or Wi-Fi NetworkInfo reports connected. A null context, a
     * missing ConnectivityManager, or both infos absent or disconnected all give false. Other
     * transport types are not checked.
     */
    public static final boolean isNetworkConnected(Context mContext) {
        ConnectivityManager connec;
        boolean mobileNetwork = false;
        boolean wifiNetwork = false;

        if (mContext != null) {
            connec = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connec != null) {
                NetworkInfo ni = connec
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                NetworkInfo wi = connec
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (ni != null) {
                    mobileNetwork = ni.isConnected();
                }
                if (wi != null) {
                    wifiNetwork = wi.isConnected();
                }
            } else {
                return false;
            }

            if (mobileNetwork || wifiNetwork) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Closes the station database and the current list adapter. That adapter is null when no
        // intent-data load has finished.
        _liveTrainDataAdapter.close();
        if (_liveTrainDetailAdapter != null) _liveTrainDetailAdapter.close();
        super.onDestroy();
    }

    /**
     * Fetches the running-status page for _str_train_no and the chosen day, parses one map per
     * station with keys isCurStn, stnName, day, arr, dep and status, and shows the rows with
     * LiveTrainAdapter. The result string is unused; output goes through stationRows, currStn and
     * _str_title.
     */
    public class LiveTrainProgressAsyncTask extends AsyncTask<String, Integer, String> {

        ArrayList<HashMap<String, String>> stationRows = new ArrayList<>();
        /**
         * Index of the station whose first span has class ind-flash; it stays 0 when none does.
         */
        int currStn;
        boolean url_flag = false;
        String selectedDay = _str_selected_date;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the activity's shared row lists; this task fills only its own stationRows.
            _arr_row_data.removeAll(_arr_row_data);
            _arr_station_data.removeAll(_arr_station_data);

            _loadingIndicatorView.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            // A date entry with a parenthesised part sends only the text inside, lowercased, as
            // the day parameter; "X (Abc)" becomes "abc". This works on the task's own copy of
            // the date, taken on the UI thread when the task is made.
            if (selectedDay.contains("(")) {
                selectedDay = selectedDay.substring(selectedDay.indexOf("(") + 1, selectedDay.indexOf(")"));
                selectedDay = selectedDay.toLowerCase();
            }

            try {
                String url = "https://www.railmitra.com/train-running-status/" + _str_train_no.trim() + "?day=" + selectedDay;
                Document doc = null;
                boolean ok = false;
                int count = 0;
                // up to three attempts to fetch the page
                while (!ok && count <= 2) {
                    try {
                        // Each attempt waits at most five seconds, and a failure only counts and
                        // retries. If all three fail, doc stays null and the first select below
                        // throws into the inner catch, so stationRows stays empty.
                        doc = Jsoup.connect(url).timeout(5 * 1000).get();
                        ok = true;
                    } catch (Exception e) {
                        count++;
                    }
                }
                try {
                    // The page is walked by position: the first div.col-md-8.offset-md-2, its
                    // second nested div, then the third div.col-12 inside that for the headline.
                    // Any missing piece throws into the empty catch, leaving stationRows as filled
                    // so far.
                    Element table = doc.select("div.col-md-8.offset-md-2").get(0);
                    Elements tr = table.select("div");
                    Element row = tr.get(1);
                    Elements tds = row.select("div.col-12");
                    _str_title = tds.get(2).text();
                    // A doubled word is collapsed, so "X Junction Junction" becomes "X Junction".
                    if (_str_title.contains("Junction Junction")) {
                        _str_title = _str_title.replace("Junction Junction", "Junction");
                    }
                    if (row != null) {
                        // Each div.well.well-sm is one station. i counts the stations added, so
                        // currStn is the list position of the flashing one.
                        Elements grand_tds = row.select("div.well.well-sm");
                        int i = 0;
                        for (Element temp : grand_tds) {
                            try {
                                // The nested div texts map by position: 0 is the name, 1 the first
                                // span as day, 2 arrival, 3 departure and 4 status. Any further
                                // divs are ignored.
                                Elements tds2 = temp.select("div div");
                                HashMap<String, String> data = new HashMap<>();

                                // A station with no span throws here, and the per-row catch drops
                                // just that station before i advances. Indexes therefore still
                                // match stationRows.
                                String flashStr = temp.select("span").get(0).attr("class");
                                if (flashStr.equalsIgnoreCase("ind-flash")) {
                                    data.put("isCurStn", "true");
                                    currStn = i;
                                } else {
                                    data.put("isCurStn", "false");
                                }
                                i++;
                                int j = 0;
                                for (Element temp2 : tds2) {
                                    if (j == 0) {
                                        data.put("stnName", temp2.text().trim());
                                    } else if (j == 1) {
                                        data.put("day", temp2.select("span").get(0).text().trim());
                                    } else if (j == 2) {
                                        data.put("arr", temp2.select("span").text().trim());
                                    } else if (j == 3) {
                                        data.put("dep", temp2.select("span").text().trim());
                                    } else if (j == 4) {
                                        data.put("status", temp2.select("span").text().trim());
                                    }
                                    j++;
                                }
                                stationRows.add(data);
                            } catch (Exception e) {
                                System.out.println("data::::::::::::= Exception:: " + e.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                System.out.println("LiveTrainAct::::: CATCH:: " + e.getMessage());
                url_flag = false;
                return null;
            }
            url_flag = false;
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            _loadingIndicatorView.setVisibility(View.GONE);

            try {
                _card_date_data.setVisibility(View.VISIBLE);
                _list_live_status.setVisibility(View.VISIBLE);

                // With rows, the list scrolls to the flashing station and the headline pulses.
                // With none, which includes a failed fetch, the error text asks for another date.
                if (stationRows.size() > 0) {
                    LiveTrainAdapter adapter = new LiveTrainAdapter(LiveTrainDetailAct.this, stationRows, _str_title);
                    _list_live_status.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    _list_live_status.smoothScrollToPositionFromTop(currStn, 0);

                    _card_not_started.setVisibility(View.VISIBLE);
                    _txt_not_started.setText(_str_title);

                    Animation myFadeInAnimation = AnimationUtils.loadAnimation(LiveTrainDetailAct.this, R.anim.pulse_txt);
                    _txt_not_started.startAnimation(myFadeInAnimation);

                    _txt_server_error.setVisibility(View.GONE);

                    _view_card.setVisibility(View.VISIBLE);
                    _fab.setVisibility(View.GONE);
                } else {
                    _card_not_started.setVisibility(View.GONE);
                    _txt_server_error.setVisibility(View.VISIBLE);
                    _txt_server_error.setText("Data not available, please select another date.");

                    _view_card.setVisibility(View.GONE);
                    _fab.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Rebuilds the status view from the per-date lists passed in the intent, without network
     * access. It picks the rows for the selected date, finds the current station by code, formats
     * that station's departure delay and builds the headline.
     */
    public class LiveTrainLoadDataAsyncTask extends AsyncTask<String, Integer, String> {

        /**
         * Formatted delay text, built in doInBackground for the headline.
         */
        String delay_str = "";
        // Each run fills its own list, so the list on screen is not changed under its adapter.
        ArrayList<HashMap<String, String>> _arr_live_status_data_to_show = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            _view_card.setVisibility(View.GONE);
            // Rows, current index and title are reset before the background step refills them,
            // so nothing from a previous date survives.
            _arr_live_status_data_to_show.clear();
            _int_curr_StnID = 0;
            _str_title = "-";
        }

        @Override
        public String doInBackground(String... params) {

            int id = 0;
            try {
                // Spinner position 1 maps to data index 0 because position 0 is the header row.
                id = _arr_date_data.indexOf(_str_selected_date);
                id = id - 1;
            } catch (Exception e) {
            }

            // The row maps are added to this task's own list; the maps themselves stay shared with
            // the intent data.
            _arr_live_status_data_to_show.addAll(_arr_live_status_data.get(id));

            _str_currStn = arr_live_train_data_variables.get(id).get("curStn").trim();
            _str_departed = arr_live_train_data_variables.get(id).get("departed");

            // The first row whose trimmed stnCode equals curStn, ignoring case, wins; with no
            // match the index stays 0.
            for (int i = 0; i < _arr_live_status_data_to_show.size(); i++) {
                if (_arr_live_status_data_to_show.get(i).get("stnCode").trim().equalsIgnoreCase(_str_currStn)) {
                    _int_curr_StnID = i;
                    break;
                }
            }
            // delayDep is in minutes: "0" becomes "No Delay" and a leading minus means early. For
            // "-75", 75 / 60 = 1 and 75 % 60 = 15 give "01 hours 15 minutes early". For "45" the
            // hour part is "00", so only "45 minutes" is shown.
            delay_str = _arr_live_status_data_to_show.get(_int_curr_StnID).get("delayDep").trim();
            if (delay_str.equalsIgnoreCase("0")) {
                delay_str = "No Delay";
            } else if (delay_str.contains("-")) {
                delay_str = delay_str.replace("-", "");
                int timeInMins = Integer.parseInt(delay_str);
                int hrs = timeInMins / 60;
                int mins = timeInMins % 60;

                String hrStr = String.valueOf(hrs);
                String minStr = String.valueOf(mins);
                if (hrs < 10) {
                    hrStr = "0" + hrStr;
                }
                if (mins < 10) {
                    minStr = "0" + minStr;
                }
                if (hrStr.equalsIgnoreCase("00")) {
                    delay_str = minStr + " minutes early";
                } else {
                    delay_str = hrStr + " hours " + minStr + " minutes early";
                }
            } else {
                int timeInMins = Integer.parseInt(delay_str);
                int hrs = timeInMins / 60;
                int mins = timeInMins % 60;

                String hrStr = String.valueOf(hrs);
                String minStr = String.valueOf(mins);
                if (hrs < 10) {
                    hrStr = "0" + hrStr;
                }
                if (mins < 10) {
                    minStr = "0" + minStr;
                }
                if (hrStr.equalsIgnoreCase("00")) {
                    delay_str = minStr + " minutes";
                } else {
                    delay_str = hrStr + " hours " + minStr + " minutes";
                }
            }
            // The first row gives Not Started and the last gives Reached with actArr. Any other
            // row uses the departed flag to choose Departed with actDep or Reached with actArr.
            // Each case looks up the station name in the database and falls back to the code alone
            // if the lookup throws.
            if (_int_curr_StnID == 0) {
                _str_title = "Not Started";
            } else if (_int_curr_StnID == _arr_live_status_data_to_show.size() - 1) {
                try {
                    _str_title = "Reached " + _liveTrainDataAdapter._get_LiveStatus_Station_NameByCode(_str_currStn) + " - " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actArr").trim() + "\nDelay: " + delay_str;
                } catch (Exception e) {
                    _str_title = "Reached " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actArr").trim() + "\nDelay: " + delay_str;
                }
            } else {
                if (_str_departed.equalsIgnoreCase("true")) {
                    try {
                        _str_title = "Departed " + _liveTrainDataAdapter._get_LiveStatus_Station_NameByCode(_str_currStn) + " - " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actDep").trim() + "\nDelay: " + delay_str;
                    } catch (Exception e) {
                        _str_title = "Departed " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actDep").trim() + "\nDelay: " + delay_str;
                    }
                } else {
                    try {
                        _str_title = "Reached " + _liveTrainDataAdapter._get_LiveStatus_Station_NameByCode(_str_currStn) + " - " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actArr").trim() + "\nDelay: " + delay_str;
                    } catch (Exception e) {
                        _str_title = "Reached " + _str_currStn + " at " + _arr_live_status_data_to_show.get(_int_curr_StnID).get("actArr").trim() + "\nDelay: " + delay_str;
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);

            _card_date_data.setVisibility(View.VISIBLE);
            // The adapter being replaced is closed first, so only the adapter on screen keeps its
            // database open; onDestroy closes the last one.
            if (_liveTrainDetailAdapter != null) _liveTrainDetailAdapter.close();
            LiveTrainDetailAdapter adapter = new LiveTrainDetailAdapter(LiveTrainDetailAct.this, _arr_live_status_data_to_show, _int_curr_StnID);
            _liveTrainDetailAdapter = adapter;
            _list_live_status.setAdapter(adapter);
            _list_live_status.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // Scrolls the current station to the top of the list; the headline then pulses with
            // the pulse_txt animation.
            _list_live_status.smoothScrollToPositionFromTop(_int_curr_StnID, 0);

            _card_not_started.setVisibility(View.VISIBLE);
            _txt_not_started.setText(_str_title);

            Animation myFadeInAnimation = AnimationUtils.loadAnimation(LiveTrainDetailAct.this, R.anim.pulse_txt);
            _txt_not_started.startAnimation(myFadeInAnimation);

            _txt_server_error.setVisibility(View.GONE);
        }
    }
}
