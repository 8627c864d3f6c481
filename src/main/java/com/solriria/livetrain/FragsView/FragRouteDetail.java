/*
 * Shows a train's route timetable. It resolves a stored train code, fetches the schedule from a
 * configured timetable link on a background task, and falls back to a local database when no rows
 * arrive. networkconn checks connectivity, then either asks the user to retry or starts
 * routeDataAsyncTask. The task's onPreExecute splits the stored value into name and code.
 * doInBackground fills the shared fields _arr_running_days and _row_routeData from one of two JSON
 * layouts or from getDataOffline. onPostExecute highlights running days and binds the rows to a
 * list adapter, or shows a Retry/Cancel dialog when the task's error flag is set.
 */
package com.solriria.livetrain.FragsView;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.TrainRouteDetailAdapter;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.LiveActView.LiveTrainAct;
import com.solriria.livetrain.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment holding the view references and the route state that every load task clears and
 * rewrites; the task is an inner class and writes these fields directly.
 */
public class FragRouteDetail extends Fragment {
    /**
     * One label per weekday; onPostExecute restyles a label only when that day appears in
     * _arr_running_days, otherwise it keeps its layout styling.
     */
    TextView _txt_train_name, _txt_mon, _txt_tue, _txt_wed, _txt_thu, _txt_fri, _txt_sat, _txt_sun;
    ImageView _img_live_status;
    AVLoadingIndicatorView _loadingIndicatorView;
    /**
     * Preferences file named after the package; the code here reads the "traincode" and
     * "link_timetable" keys from it.
     */
    SharedPreferences _prefs;
    // info of train number + name
    String _str_nameTrain = "", _str_train_code = "";
    /**
     * Day names that onPostExecute compares case-insensitively against MON to SUN; any other entry
     * is ignored there.
     */
    ArrayList<String> _arr_running_days = new ArrayList<>();
    /**
     * Rows are maps keyed by the _KEY_ constants; getDataOffline can replace the whole list rather
     * than add to it.
     */
    ListView _list_routeData;
    List<HashMap<String, String>> _row_routeData;
    // keys of each route row map
    static final String
            _KEY_STATION = "station",
            _KEY_ARRIVAL = "arrival",
            _KEY_DEPARTURE = "departure",
            _KEY_DISTANCE = "distance_str",
            _KEY_HALT = "halt",
            _KEY_PLATFORM = "platform",
            _KEY_DAY = "day",
            _KEY_DAY_POINTER = "day_pointer";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also fetched again in onCreateView, so the field is set whichever of the two runs first.
        _prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = _inflater.inflate(R.layout.frag_route_detail, container, false);
        // now bind vars
        _prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        _txt_train_name = v.findViewById(R.id._txt_train_name);
        _txt_mon = v.findViewById(R.id._txt_mon);
        _txt_tue = v.findViewById(R.id._txt_tue);
        _txt_wed = v.findViewById(R.id._txt_wed);
        _txt_thu = v.findViewById(R.id._txt_thu);
        _txt_fri = v.findViewById(R.id._txt_fri);
        _txt_sat = v.findViewById(R.id._txt_sat);
        _txt_sun = v.findViewById(R.id._txt_sun);
        _img_live_status = v.findViewById(R.id._img_live_status);
        // Opens LiveTrainAct with the raw stored "traincode" value as the "src" extra, name part
        // included, or the default string when nothing is stored.
        _img_live_status.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View view) {
                SimpleDateFormat _sp = new SimpleDateFormat("dd MMM yyyy");
                Intent _live_intent = new Intent(getActivity(), LiveTrainAct.class);
                _live_intent.putExtra("src", _prefs.getString("traincode", "12963"));
                startActivity(_live_intent);
            }
        });
        _list_routeData = v.findViewById(R.id.list);
        _loadingIndicatorView = v.findViewById(R.id.progressBar1);
        // Created before networkconn runs, so the task's onPreExecute always has a list to clear.
        _row_routeData = new ArrayList<>();

        // now check network connection to get data for train
        networkconn();
        return v;
    }

    /**
     * Starts a load only when a mobile or Wi-Fi network reports connected. "Yes" calls this method
     * again, which may show the dialog again, and "No" finishes the host activity. Any exception
     * thrown here is swallowed, and then no load starts.
     */
    public void networkconn() {
        try {
            if (!isNetworkConnected(getActivity().getApplicationContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Not cancelable, so the dialog only closes through one of its two buttons.
                builder.setMessage(getResources().getString(R.string.msg_connect_internet)).setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                networkconn();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                getActivity().finish();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            } else {
                // method call for get data
                new routeDataAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            }
        } catch (Exception e) {
            ;
        }
    }

    // used when no route rows came from the network
    public List<HashMap<String, String>> getDataOffline() {
        // Returns an empty list when the database has no details for _str_train_code. Exceptions
        // are not caught here and reach doInBackground, which sets the error flag; close is
        // skipped in that case.
        List<HashMap<String, String>> _row_route = new ArrayList<>();
        // variable for get offline data :: for now only for route of train
        OfflineDataAdapter _db_adapter = new OfflineDataAdapter(getActivity());
        // createDatabase and open are both called before any query.
        _db_adapter.createDatabase();
        _db_adapter.open();
        // now get data for train info
        ArrayList<String> _arrData = _db_adapter._get_offline_train_details(_str_train_code);
        // check if data available
        if (_arrData.size() > 0) {
            String _train_id, _train_no, _train_name, _train_type, _run_days, _train_class, _istnid, _run_days_array[];
            _train_id = _arrData.get(0);
            _train_no = _arrData.get(1);
            _train_name = _arrData.get(2);
            _train_type = _arrData.get(3);
            _run_days = _arrData.get(4).trim();
            _train_class = _arrData.get(5);
            _istnid = _arrData.get(6);
            // Positions 0 to 6 of this split are read as Monday through Sunday. A run-days string
            // too short for index 6 throws, and doInBackground turns that into the error dialog.
            _run_days_array = _run_days.split("");
            String _mon, _tue, _wed, _thu, _fri, _sat, _sun;
            _mon = _run_days_array[0];
            _tue = _run_days_array[1];
            _wed = _run_days_array[2];
            _thu = _run_days_array[3];
            _fri = _run_days_array[4];
            _sat = _run_days_array[5];
            _sun = _run_days_array[6];
            // collect running days
            _arr_running_days.removeAll(_arr_running_days);
            if (_sun.equals("Y")) {
                _arr_running_days.add("SUN");
            }
            if (_mon.equals("Y")) {
                _arr_running_days.add("MON");
            }
            if (_tue.equals("Y")) {
                _arr_running_days.add("TUE");
            }
            if (_wed.equals("Y")) {
                _arr_running_days.add("WED");
            }
            if (_thu.equals("Y")) {
                _arr_running_days.add("THU");
            }
            if (_fri.equals("Y")) {
                _arr_running_days.add("FRI");
            }
            if (_sat.equals("Y")) {
                _arr_running_days.add("SAT");
            }
            // Raw lists. Each stop entry of the times list is read by position: 0 station code, 1
            // arrival, 2 day, 3 departure, 4 distance. Each station entry is read at position 1
            // for the name.
            ArrayList<ArrayList> _arr_stations_name_departure_arrival = new ArrayList<>();
            ArrayList<ArrayList> _arr_stations_name = new ArrayList<>();
            // first get station id and all detail via id :: then get station details
            _arr_stations_name_departure_arrival.addAll(_db_adapter._get_offline_train_station_id_and_time(_train_id));
            if (_arr_stations_name_departure_arrival.size() > 0) {
                for (int i = 0; i < _arr_stations_name_departure_arrival.size(); i++) {
                    // One name lookup per stop, in stop order, so the two lists stay index-aligned
                    // and the row loop below can use the same i for both.
                    _arr_stations_name.add(_db_adapter._get_offline_station_name_by_code((String) _arr_stations_name_departure_arrival.get(i).get(0)));
                }
                // now add data to list
                int _old_day = 0;
                for (int i = 0; i < _arr_stations_name.size(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    // adding each child node to HashMap key => value
                    map.put(_KEY_STATION, (String) _arr_stations_name.get(i).get(1));
                    map.put(_KEY_ARRIVAL, (String) _arr_stations_name_departure_arrival.get(i).get(1));
                    map.put(_KEY_DEPARTURE, (String) _arr_stations_name_departure_arrival.get(i).get(3));
                    map.put(_KEY_DISTANCE, (String) _arr_stations_name_departure_arrival.get(i).get(4));
                    // The offline tables give no halt or platform, so the columns the online data
                    // fills get a dash instead.
                    map.put(_KEY_HALT, "-");
                    map.put(_KEY_PLATFORM, "-");
                    map.put(_KEY_DAY, (String) _arr_stations_name_departure_arrival.get(i).get(2));
                    if (_old_day != Integer.parseInt(((String) _arr_stations_name_departure_arrival.get(i).get(2)).trim())) {
                        map.put(_KEY_DAY_POINTER, "show");
                        _old_day = Integer.parseInt(((String) _arr_stations_name_departure_arrival.get(i).get(2)).trim());
                    } else {
                        map.put(_KEY_DAY_POINTER, "hide");
                    }
                    // adding HashList to ArrayList
                    _row_route.add(map);
                }
            }
        }
        _db_adapter.close();
        return _row_route;
    }

    // Fetching only available route from data
    public class routeDataAsyncTask extends AsyncTask<String, Integer, String> {
        String _str_url = "";
        /**
         * True means onPostExecute shows the server-error dialog instead of the route.
         */
        boolean _bln_route_data_flag = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The indicator shown here is hidden at the end of onPostExecute, whatever the
            // outcome.
            _loadingIndicatorView.setVisibility(View.VISIBLE);
            // Each run, Retry's too, fills the days and rows afresh.
            _arr_running_days.clear();
            _row_routeData.clear();
            // stored value is "<train name> - <train code>"
            _str_train_code = _prefs.getString("traincode", "12963");
            // The part before the last "-" becomes the name and the part after it the code, so
            // "Some Express - 12345" gives name "Some Express" and code "12345". A value with no
            // "-", such as the default, gives an empty name and the whole value as the code.
            _str_nameTrain = _str_train_code.substring(0, Math.max(0, _str_train_code.lastIndexOf("-"))).trim();
            // When there is no "-", lastIndexOf gives -1, so the substring starts at 0 and the
            // code is the whole trimmed value.
            _str_train_code = _str_train_code.substring(_str_train_code.lastIndexOf("-") + 1, _str_train_code.length()).trim();
        }

        @Override
        public String doInBackground(String... params) {
            boolean _is_confirmtkt;
            try {
                // The stored link decides which of the two response layouts is parsed and which
                // query parameter name is used.
                _is_confirmtkt = _prefs.getString("link_timetable", "").contains("confirmtkt");
            } catch (Exception e) {
                _bln_route_data_flag = true;
                return null;
            }
            if (!_is_confirmtkt) {
                try {
                    // The first layout takes the code as "trainNum"; the second, below, uses
                    // "trainNo".
                    _str_url = _prefs.getString("link_timetable", "") + "?trainNum=" + _str_train_code;
                    Log.e("TAG", "link_timetable: " + _str_url);
                    String _response = ResponseHandler.get(getActivity().getApplicationContext(), _str_url);
                    // ResponseHandler gives "" when no response came; offline data is tried below.
                    if (_response == null || _response.equals("")) {
                        _bln_route_data_flag = true;
                    } else {
                        JSONObject _response_obj = new JSONObject(_response);
                        // Expects text of the form "label: DAY DAY ...". For example, "Runs On:
                        // MON WED FRI" gives MON, WED and FRI. With no ": ", the index 1 lookup
                        // throws and the catch below sets the error flag.
                        String _str_days_running = _response_obj.getString("daysRunning");
                        _str_days_running = _str_days_running.split(": ")[1];
                        String[] _str_days_running_arr = _str_days_running.split(" ");
                        for (int i = 0; i < _str_days_running_arr.length; i++) {
                            _arr_running_days.add(_str_days_running_arr[i].trim());
                        }
                        // taking array holding station info
                        JSONArray _route_arr = _response_obj.getJSONArray("scheduleData");
                        // The day-pointer rule is the same as in getDataOffline: "show" on the
                        // first row of each new day number.
                        int _old_day = 0;
                        for (int i = 0; i < _route_arr.length(); i++) {
                            JSONObject _route_obj = _route_arr.getJSONObject(i);
                            // creating new HashMap
                            HashMap<String, String> map = new HashMap<>();
                            // adding each child node to HashMap key => value
                            map.put(_KEY_STATION, _route_obj.getString("stationName"));
                            map.put(_KEY_ARRIVAL, _route_obj.getString("arrivalTime"));
                            map.put(_KEY_DEPARTURE, _route_obj.getString("departureTime"));
                            map.put(_KEY_DISTANCE, _route_obj.getString("distance"));
                            // The halt column carries the response's average delay in this layout.
                            map.put(_KEY_HALT, _route_obj.getString("avgDelay"));
                            map.put(_KEY_PLATFORM, _route_obj.getString("platform"));
                            map.put(_KEY_DAY, _route_obj.getString("day"));
                            if (_old_day != Integer.parseInt(_route_obj.getString("day").trim())) {
                                map.put(_KEY_DAY_POINTER, "show");
                                _old_day = Integer.parseInt(_route_obj.getString("day").trim());
                            } else {
                                map.put(_KEY_DAY_POINTER, "hide");
                            }
                            _row_routeData.add(map);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure in this layout returns at once, so the offline fallback
                    // below is skipped and the error dialog appears.
                    _bln_route_data_flag = true;
                    return null;
                }
            } else{
                try {
                    _str_url = _prefs.getString("link_timetable", "") + "?trainNo=" + _str_train_code;
                    Log.e("TAG", "link_timetable: " + _str_url);
                    String _response = ResponseHandler.get(getActivity().getApplicationContext(), _str_url);
                    // Only null counts as no response here. An empty string reaches the JSONObject
                    // constructor, which throws, and the outer catch lets the offline fallback
                    // run.
                    if (_response == null) {
                        _bln_route_data_flag = true;
                        return null;
                    } else {
                        JSONObject _response_obj = new JSONObject(_response);

                        // getBoolean throws when a day key is missing or not a boolean. That goes
                        // to the outer catch, and execution continues to the offline fallback.
                        JSONObject _obj_days_of_run = _response_obj.getJSONObject("DaysOfRun");
                        // each running day is a boolean flag
                        if (_obj_days_of_run.getBoolean("Sun")) {
                            _arr_running_days.add("SUN");
                        }
                        if (_obj_days_of_run.getBoolean("Mon")) {
                            _arr_running_days.add("MON");
                        }
                        if (_obj_days_of_run.getBoolean("Tue")) {
                            _arr_running_days.add("TUE");
                        }
                        if (_obj_days_of_run.getBoolean("Wed")) {
                            _arr_running_days.add("WED");
                        }
                        if (_obj_days_of_run.getBoolean("Thu")) {
                            _arr_running_days.add("THU");
                        }
                        if (_obj_days_of_run.getBoolean("Fri")) {
                            _arr_running_days.add("FRI");
                        }
                        if (_obj_days_of_run.getBoolean("Sat")) {
                            _arr_running_days.add("SAT");
                        }

                        // taking array holding station info
                        JSONArray _route_arr = _response_obj.getJSONArray("Schedule");
                        int _old_day = 0;
                        for (int i = 0; i < _route_arr.length(); i++) {
                            JSONObject _route_obj = _route_arr.getJSONObject(i);
                            // creating new HashMap
                            HashMap<String, String> map = new HashMap<>();
                            // Unlike the outer catch, a failure on a single stop sets the error
                            // flag and returns, so no offline lookup happens and the dialog hides
                            // any rows already added.
                            try {
                                // adding each child node to HashMap key => value
                                map.put(_KEY_STATION, _route_obj.getString("StationName"));
                                map.put(_KEY_ARRIVAL, _route_obj.getString("ArrivalTime"));
                                map.put(_KEY_DEPARTURE, _route_obj.getString("DepartureTime"));
                                map.put(_KEY_DISTANCE, _route_obj.getString("Distance"));
                                // The halt column carries the departure delay in this layout.
                                map.put(_KEY_HALT, _route_obj.getString("departureDelay"));
                                map.put(_KEY_PLATFORM, _route_obj.getString("ExpectedPlatformNo"));
                                map.put(_KEY_DAY, _route_obj.getString("Day"));
                                if (_old_day != Integer.parseInt(_route_obj.getString("Day").trim())) {
                                    map.put(_KEY_DAY_POINTER, "show");
                                    _old_day = Integer.parseInt(_route_obj.getString("Day").trim());
                                } else {
                                    map.put(_KEY_DAY_POINTER, "hide");
                                }
                                _row_routeData.add(map);
                            } catch (Exception e) {
                                _bln_route_data_flag = true;
                                return null;
                            }
                        }
                    }
                } catch (Exception e) {
                    // unusable response: offline data is tried below
                }
            }
            // if new source empty :: get data from DB
            try {
                // Runs whenever no rows were collected. That includes the first layout's
                // empty-response case, where the flag is already true.
                if (!(_row_routeData.size() > 0)) {
                    _row_routeData = getDataOffline();
                    // Offline rows make up for a missing response, so its error is dropped.
                    if (_row_routeData.size() > 0) {
                        // If offline rows are also empty, the flag keeps its earlier value. It is
                        // true after an empty first-layout response; after a failed second-layout
                        // response it is false, and an empty list is shown.
                        _bln_route_data_flag = false;
                    }
                }
            } catch (Exception e) {
                // Database errors from getDataOffline end up as the server-error dialog.
                _bln_route_data_flag = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Errors thrown while building the dialog or filling views are swallowed by the
                // surrounding catch.
                if (_bln_route_data_flag) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.server_error))
                            .setMessage(getResources().getString(R.string.msg_server_error))
                            .setIcon(R.drawable.alert_logo)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Cancel closes the host activity, not just the dialog.
                                    getActivity().finish();
                                }
                            })
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Retry checks connectivity again and, if connected, starts a
                                    // new task whose onPreExecute clears the days and rows.
                                    networkconn();
                                }
                            }).create().show();
                } else {
                    // The name only exists when the stored value had a "-". Otherwise the label
                    // keeps whatever text the layout gives it.
                    if (!_str_nameTrain.equals("")) {
                        _txt_train_name.setText(_str_nameTrain + " - " + _str_train_code);
                    }
                    // Running Days
                    for (int i = 0; i < _arr_running_days.size(); i++) {
                        if (_arr_running_days.get(i).equalsIgnoreCase("MON")) {
                            _txt_mon.setTextColor(getResources().getColor(R.color.white));
                            _txt_mon.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("TUE")) {
                            _txt_tue.setTextColor(getResources().getColor(R.color.white));
                            _txt_tue.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("WED")) {
                            _txt_wed.setTextColor(getResources().getColor(R.color.white));
                            _txt_wed.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("THU")) {
                            _txt_thu.setTextColor(getResources().getColor(R.color.white));
                            _txt_thu.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("FRI")) {
                            _txt_fri.setTextColor(getResources().getColor(R.color.white));
                            _txt_fri.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("SAT")) {
                            _txt_sat.setTextColor(getResources().getColor(R.color.white));
                            _txt_sat.setBackgroundResource(R.drawable.live_train_text_bg);
                        } else if (_arr_running_days.get(i).equalsIgnoreCase("SUN")) {
                            _txt_sun.setTextColor(getResources().getColor(R.color.white));
                            _txt_sun.setBackgroundResource(R.drawable.live_train_text_bg);
                        }
                    }
                    // and the last now set adapter
                    TrainRouteDetailAdapter adapter = new TrainRouteDetailAdapter(getActivity(), _row_routeData);
                    _list_routeData.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }
            // Reached even when the try block above threw, so the indicator never stays visible
            // after the task ends.
            _loadingIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when the mobile or the Wi-Fi network info reports connected. A null
     * context or a missing ConnectivityManager gives false, and other network types are not
     * checked.
     */
    public static final boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                // getNetworkInfo can return null for a network type the device does not have,
                // hence the null checks before isConnected.
                NetworkInfo mobNetInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo mobNetInfoWF = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean isMobile = false, isWifi = false;
                if (mobNetInfo != null) {
                    isMobile = mobNetInfo.isConnected();
                }
                if (mobNetInfoWF != null) {
                    isWifi = mobNetInfoWF.isConnected();
                }
                if (isMobile || isWifi)
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }
}
