/*
 * Shows a train's timetable screen. onCreate applies the saved language, sets up the toolbar,
 * weekday labels and a vertical list, then checks for a network; without one, a dialog repeats the
 * check or closes the screen. With a network, get_time_table_details takes the train code from
 * preferences and requests the stored timetable link, parsing one of two JSON layouts into the
 * shared row list and running-day list. If no rows came back, it loads them from the offline
 * database instead. Back on the UI thread it colours the running days green and hands the rows to
 * TrainTimeTableAdapter, or offers Retry/Cancel after a JSON error.
 */
package com.solriria.livetrain.LiveActView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.TrainTimeTableAdapter;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainTimeTableDetailAct extends AppCompatActivity
{
    ActionBar _actionBar ;
    public RecyclerView _recyclerView ;
    AVLoadingIndicatorView _loadingIndicatorView ;
    Configuration _config;
    SharedPreferences _prefs;
    TextView _txt_mon, _txt_tue, _txt_wed, _txt_thu, _txt_fri,_txt_sat,_txt_sun;
    /**
     * Row keys shared by the online and offline paths, so the adapter reads every row the same way
     * whatever its source.
     */
    static final String _KEY_STATION  = "station";
    static final String _KEY_ARRIVAL = "arrival";
    static final String _KEY_DEPARTURE = "departure";
    static final String _KEY_DISTANCE = "distance_str";
    static final String _KEY_HALT = "halt";
    static final String _KEY_PLATFORM = "platform";
    static final String _KEY_DAY = "day";
    /**
     * Timetable rows, one map per station. They are filled on the background thread by
     * doInBackground or replaced by getDataOffline, then read on the UI thread in onPostExecute.
     */
    List<HashMap<String, String>> _list_row_data;
    /**
     * Both are set in onPreExecute; _str_train_code is used by both request URLs and by the
     * offline lookup.
     */
    String _str_name_rain="",_str_train_code = "";
    /**
     * Running-day abbreviations such as "MON", appended by whichever source loaded. onPostExecute
     * matches them case-insensitively to colour the weekday labels.
     */
    ArrayList<String> arr_list_data = new ArrayList<String>();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The assignment inside the argument sets _prefs before the next lines read "lang" from
        // it.
        LauncherAct.checkLanguageCode(_prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE));
        Log.e("TAG", "TrainTimeTableDetailAct onCreate=====: "+ LauncherAct._str_language_code);
        // The locale is replaced before setContentView so the inflated layout resolves its strings
        // in the chosen language.
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_train_time_table_detail);
        AdsCommon.RegulerBanner(TrainTimeTableDetailAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("19", "TrainTimeTableDetailAct" );
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        _actionBar = getSupportActionBar();
        _actionBar.setDisplayHomeAsUpEnabled(true);
        _actionBar.setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Time Table");
        _txt_mon = findViewById(R.id._txt_mon);
        _txt_tue = findViewById(R.id._txt_tue);
        _txt_wed = findViewById(R.id._txt_wed);
        _txt_thu = findViewById(R.id._txt_thu);
        _txt_fri = findViewById(R.id._txt_fri);
        _txt_sat = findViewById(R.id._txt_sat);
        _txt_sun = findViewById(R.id._txt_sun);
        _recyclerView  = findViewById(R.id._recyclerView);
        _recyclerView.setLayoutManager(getLinearLayoutManager());
        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);
        // The list must exist before the task starts, since doInBackground appends to it directly.
        _list_row_data =  new ArrayList<HashMap<String, String>>();
        networkconn();
    }
    private LinearLayoutManager getLinearLayoutManager (){
        return  new LinearLayoutManager(TrainTimeTableDetailAct.this, LinearLayoutManager.VERTICAL, false);
    }
    /**
     * Starts the load only when a network is up. Otherwise "Yes" runs this method again, so the
     * dialog keeps coming back until a connection appears or the user picks "No", which closes the
     * activity.
     */
    public void networkconn(){
        if (!isNetworkConnected(this)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(TrainTimeTableDetailAct.this);
            alertDialog.setMessage("Unable to reach network\n\nplease connect your device to internet?")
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
                    });
            AlertDialog alertDialog1 = alertDialog.create();
            alertDialog1.show();
        } else {
            // Runs on the thread pool rather than the default serial executor; the empty-string
            // argument is not read by doInBackground.
            new get_time_table_details().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }
    /**
     * Counts only mobile and Wi-Fi connections; any other network type, a null context or a
     * missing connectivity service all give false.
     */
    public static final boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean isMobileConnected = mobileInfo != null && mobileInfo.isConnected();
                boolean isWifiConnected = wifiInfo != null && wifiInfo.isConnected();

                return isMobileConnected || isWifiConnected;
            }
        }
        return false;
    }
    /**
     * Builds rows from the local database for _str_train_code and returns an empty list when the
     * train is not found. The train row is read by position: 0 id, 4 day flags, and so on. Each
     * timing row gives the station code at 0, arrival at 1, day at 2, departure at 3 and distance
     * at 4. Halt and platform are filled with "-". As a side effect it also rewrites
     * arr_list_data.
     */
    public List<HashMap<String, String>> getDataOffline( ) {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        OfflineDataAdapter offlineDataAdapter = new OfflineDataAdapter(TrainTimeTableDetailAct.this);
        // The database has to be created and opened before any query. It is closed again whether
        // or not the train was found.
        offlineDataAdapter.createDatabase();
        offlineDataAdapter.open();
        ArrayList<String> _arr_list_train_info = offlineDataAdapter._get_offline_train_details(_str_train_code);
        if (_arr_list_train_info.size() > 0 ) {
            String _str_train_id = _arr_list_train_info.get(0);
            String _str_train_code = _arr_list_train_info.get(1);
            String _str_train_name = _arr_list_train_info.get(2);
            String _str_train_source = _arr_list_train_info.get(3);
            String _str_status_of_day = _arr_list_train_info.get(4);
            String _str_train_destination = _arr_list_train_info.get(5);
            String _str_train_distance = _arr_list_train_info.get(6);
            // The day string is split into single characters, and positions 0 to 6 are read as
            // Monday to Sunday. Only an exact "Y" counts as a running day.
            String[] split_str = _str_status_of_day.trim().split("");
            // The day string needs at least seven characters, or these reads run past the array.
            String _str_mon_status = split_str[0];
            String _str_tue_status = split_str[1];
            String _str_wed_status = split_str[2];
            String _str_thu_status = split_str[3];
            String _str_fri_status = split_str[4];
            String _str_sat_status = split_str[5];
            String _str_sun_status = split_str[6];
            // Passing the list to its own removeAll empties it, so stale days from an earlier load
            // are dropped. For example, "YNYNYNY" then yields SUN, MON, WED, FRI, because Sunday
            // is checked first.
            arr_list_data.removeAll(arr_list_data);
            if (_str_sun_status.equals("Y")) {
                arr_list_data.add("SUN");
            }
            if (_str_mon_status.equals("Y")) {
                arr_list_data.add("MON");
            }
            if (_str_tue_status.equals("Y")) {
                arr_list_data.add("TUE");
            }
            if (_str_wed_status.equals("Y")) {
                arr_list_data.add("WED");
            }
            if (_str_thu_status.equals("Y")) {
                arr_list_data.add("THU");
            }
            if (_str_fri_status.equals("Y")) {
                arr_list_data.add("FRI");
            }
            if (_str_sat_status.equals("Y")) {
                arr_list_data.add("SAT");
            }
            ArrayList<ArrayList<String>> _arr_list_list_train_info_details = new ArrayList<ArrayList<String>>();
            ArrayList<ArrayList<String>> _arr_list_station_details = new ArrayList<ArrayList<String>>();
            _arr_list_list_train_info_details.addAll(offlineDataAdapter._get_offline_train_station_id_and_time(_str_train_id));
            if (_arr_list_list_train_info_details.size() > 0) {
                // Names are fetched in the same order as the timing rows, so index m pairs each
                // station name with its times in the next loop.
                for (int k = 0; k < _arr_list_list_train_info_details.size(); k++) {
                    _arr_list_station_details.add(offlineDataAdapter._get_offline_station_name_by_code(_arr_list_list_train_info_details.get(k).get(0)));
                }
                for (int m = 0; m < _arr_list_station_details.size(); m++) {
                    HashMap<String, String> _hash_map = new HashMap<String, String>();
                    // Index 1 of the name lookup row holds the display name used as the station
                    // text.
                    _hash_map.put(_KEY_STATION, _arr_list_station_details.get(m).get(1));
                    _hash_map.put(_KEY_ARRIVAL, _arr_list_list_train_info_details.get(m).get(1));
                    _hash_map.put(_KEY_DEPARTURE, _arr_list_list_train_info_details.get(m).get(3));
                    _hash_map.put(_KEY_DISTANCE, _arr_list_list_train_info_details.get(m).get(4));
                    _hash_map.put(_KEY_HALT, "-");
                    _hash_map.put(_KEY_PLATFORM, "-");
                    _hash_map.put(_KEY_DAY, _arr_list_list_train_info_details.get(m).get(2));
                    list.add(_hash_map);
                }
            }
        }
        offlineDataAdapter.close();
        return list;
    }
    public class get_time_table_details extends AsyncTask<String, Integer,String>
    {
        String toolbar_text;
        /**
         * flag marks a JSON parse failure; onPostExecute uses it to choose the error dialog over
         * the list.
         */
        boolean flag =false,code = false;

        private get_time_table_details() {}

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            _loadingIndicatorView.setVisibility(View.VISIBLE);
            try {
                // The saved value may be "name - code". It is split at the last hyphen, so "Some
                // Express - 12345" gives name "Some Express" and code "12345". A value without a
                // hyphen is used whole. Any exception here is swallowed and the current values are
                // kept.
                _str_train_code = _prefs.getString("traincode", "12963");
                System.out.println("ABC:x:-:x: traincode1:: " + _str_train_code);
                if(_str_train_code.contains("-")) {
                    _str_name_rain = _str_train_code.substring(0, _str_train_code.lastIndexOf("-")).trim();
                    System.out.println("ABC:x:-:x: nameTrain:: " + _str_name_rain);
                    _str_train_code = _str_train_code.substring(_str_train_code.lastIndexOf("-") + 1, _str_train_code.length()).trim();
                    System.out.println("ABC:x:-:x: Traincode2:: " + _str_train_code);
                }
            }
            catch (Exception e){}
        }
        @Override
        public String doInBackground(String... aurl) {
            try {
                if (_prefs.getString("link_timetable","").contains("confirmtkt")){
                    String _str_url = _prefs.getString("link_timetable","")+"?trainNo="+_str_train_code;
                    System.out.println("DATA=_+_-::: url-1:: " + _str_url);
                    String _str_result = ResponseHandler.get(TrainTimeTableDetailAct.this, _str_url);
                    if (_str_result != null) {
                    JSONObject _jsonObject = new JSONObject(_str_result);
                    // The toolbar text is assembled here, but onPostExecute sets the fixed title
                    // "Time Table" instead.
                    toolbar_text = _jsonObject.getString("TrainNo") + ": " + _jsonObject.getString("TrainName");
                    JSONObject _object = _jsonObject.getJSONObject("DaysOfRun");
                    // Days are appended Sunday first, the same order the offline path uses.
                    if (_object.getBoolean("Sun")) {
                        arr_list_data.add("SUN");
                    }
                    if (_object.getBoolean("Mon")) {
                        arr_list_data.add("MON");
                    }
                    if (_object.getBoolean("Tue")) {
                        arr_list_data.add("TUE");
                    }
                    if (_object.getBoolean("Wed")) {
                        arr_list_data.add("WED");
                    }
                    if (_object.getBoolean("Thu")) {
                        arr_list_data.add("THU");
                    }
                    if (_object.getBoolean("Fri")) {
                        arr_list_data.add("FRI");
                    }
                    if (_object.getBoolean("Sat")) {
                        arr_list_data.add("SAT");
                    }
                    JSONArray _array_list_rain_time_table_list = _jsonObject.getJSONArray("Schedule");
                    for (int k = 0; k < _array_list_rain_time_table_list.length(); k++) {
                        JSONObject _jsonObject_details = _array_list_rain_time_table_list.getJSONObject(k);
                        HashMap<String, String> _hash_map = new HashMap<String, String>();
                        _hash_map.put(_KEY_STATION,  _jsonObject_details.getString("StationName"));
                        _hash_map.put(_KEY_ARRIVAL,  _jsonObject_details.getString("ArrivalTime"));
                        _hash_map.put(_KEY_DEPARTURE,  _jsonObject_details.getString("DepartureTime"));
                        _hash_map.put(_KEY_DISTANCE,  _jsonObject_details.getString("Distance"));
                        // The halt column is filled from the server's departure-delay field in
                        // this layout.
                        _hash_map.put(_KEY_HALT,  _jsonObject_details.getString("departureDelay"));
                        _hash_map.put(_KEY_PLATFORM,  _jsonObject_details.getString("ExpectedPlatformNo"));
                        _hash_map.put(_KEY_DAY,  _jsonObject_details.getString("Day"));
                        _list_row_data.add(_hash_map);
                    }
                    }
                }else {
                    String _str_url = _prefs.getString("link_timetable","")+"?trainNum="+_str_train_code;
                    System.out.println("DATA=_+_-::: url-2:: " + _str_url);
                    String _str_result = ResponseHandler.get(TrainTimeTableDetailAct.this,_str_url);
                    if (_str_result!=null) {
                    JSONObject _jsonObject = new JSONObject(_str_result);
                    // The text must contain ": ". Only the part after it is split on spaces, so
                    // "Runs on: MON WED FRI" adds MON, WED and FRI.
                    String[] str_days = _jsonObject.getString("daysRunning").split(": ");
                        String[] data = str_days[1].split(" ");
                        for (int i = 0; i < data.length; i++) {
                            arr_list_data.add(data[i].trim());
                            System.out.println("ABC:: :: data:::" + arr_list_data.get(i));
                        }
                        JSONArray _array_list_rain_time_table_list = _jsonObject.getJSONArray("scheduleData");
                        for (int k = 0; k < _array_list_rain_time_table_list.length(); k++) {
                            JSONObject _jsonObject_details = _array_list_rain_time_table_list.getJSONObject(k);
                            HashMap<String, String> _hash_map = new HashMap<String, String>();
                            _hash_map.put(_KEY_STATION,  _jsonObject_details.getString("stationName"));
                            _hash_map.put(_KEY_ARRIVAL,  _jsonObject_details.getString("arrivalTime"));
                            _hash_map.put(_KEY_DEPARTURE,  _jsonObject_details.getString("departureTime"));
                            _hash_map.put(_KEY_DISTANCE,  _jsonObject_details.getString("distance"));
                            // In this layout the halt column takes the average-delay field.
                            _hash_map.put(_KEY_HALT,  _jsonObject_details.getString("avgDelay"));
                            _hash_map.put(_KEY_PLATFORM,  _jsonObject_details.getString("platform"));
                            _hash_map.put(_KEY_DAY,  _jsonObject_details.getString("day"));
                            _list_row_data.add(_hash_map);
                        }
                    }
                }
                // Fall back to the offline database when nothing came from the server
                if (_list_row_data.size()>0){
                }else {
                    _list_row_data = getDataOffline();
                }
            } catch (JSONException e) {
                flag = true;
            }
            return null;
        }
        @Override
        public void onPostExecute(String aurl) {
            super.onPostExecute(aurl);
            try {
                _loadingIndicatorView.setVisibility(View.GONE);
                if(flag) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(TrainTimeTableDetailAct.this);
                    alertDialog.setTitle(getResources().getString(R.string.server_error))
                            .setMessage(getResources().getString(R.string.msg_server_error))
                            .setIcon(R.drawable.alert_logo)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            })
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Retry goes back through the connectivity check and starts a
                                    // new task. The shared lists are not cleared first.
                                    networkconn();
                                }
                            });
                    AlertDialog alertDialog1 = alertDialog.create();
                    alertDialog1.show();
                }else {
                    getSupportActionBar().setTitle("Time Table");
                    // Each entry greens its matching label. Labels for days that don't run, and
                    // any unmatched text, keep their layout colour.
                    for (int i =0;i<arr_list_data.size();i++) {
                        if (arr_list_data.get(i).equalsIgnoreCase("MON")) {
                            _txt_mon.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("TUE")) {
                            _txt_tue.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("WED")) {
                            _txt_wed.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("THU")) {
                            _txt_thu.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("FRI")) {
                            _txt_fri.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("SAT")) {
                            _txt_sat.setTextColor(getResources().getColor(R.color.green));
                        }else if (arr_list_data.get(i).equalsIgnoreCase("SUN")) {
                            _txt_sun.setTextColor(getResources().getColor(R.color.green));
                        }
                    }
                    // The adapter is given the same list object the task filled; a fresh adapter
                    // is set on every successful load.
                    _recyclerView.setAdapter(new TrainTimeTableAdapter(TrainTimeTableDetailAct.this, _list_row_data));
                }
            } catch (Exception e) {}
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way Back does; every other item goes
        // to the default handling.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
