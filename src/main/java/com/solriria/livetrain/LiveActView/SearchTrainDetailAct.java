/*
 * Shows the trains running between two stations passed in by the launching intent. onCreate
 * applies the saved language, cuts each station string down to the text after its dash, reads the
 * day and month saved in shared preferences, and then calls networkconn. networkconn either asks
 * the user to reconnect or starts SearchTrainAsyncTask. That task queues one Volley GET, turns the
 * JSON response into SeatClass objects and hands them to a SearchTrainDetailAdapter on the list.
 * The loading indicator is shown before the request and hidden by whichever Volley callback runs.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.SearchTrainDetailAdapter;
import com.solriria.livetrain.ClassView.SeatClass;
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

public class SearchTrainDetailAct extends AppCompatActivity {

    List<HashMap<String, String>> list_row_data;

    String _str_src, _str_dst;
    ImageView _img_back;
    int _int_day;
    int _int_month;
    SharedPreferences _prefs;
    TextView _txt_from, _txt_to;
    static final String _KEY_DISTANCE = "distance";
    static final String _KEY_PANTRY = "pantry";
    static final String _KEY_MONTH = "month";
    ListView _list;
    LinearLayout _ll_main;
    AVLoadingIndicatorView _loadingIndicatorView;

    ArrayList<ArrayList<String>> _arr_list_class;
    Configuration _config;
    HashMap<String, String> _has_map_class_value = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened under the package name, the same preferences file SeatAvailableAct writes the
        // day, month and last stations into.
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);

        Log.e("TAG", "FindTrainResult2 onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        // The language comes from the "lang" preference, falling back to
        // LauncherAct._str_language_code. The default locale and the base resources are updated
        // before setContentView, so the inflated layout picks up strings in that language.
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_search_train_detail);
        AdsCommon.RegulerBanner(SearchTrainDetailAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("40", "SearchTrainDetailAct");

        _img_back = findViewById(R.id._img_back);

        // Runs the normal back handling and then finishes the activity explicitly.
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _has_map_class_value.put("1A", "0");
        _has_map_class_value.put("2A", "1");
        _has_map_class_value.put("3A", "2");
        _has_map_class_value.put("CC", "3");
        _has_map_class_value.put("SL", "5");
        _has_map_class_value.put("FC", "4");
        _has_map_class_value.put("2S", "6");
        _has_map_class_value.put("3E", "7");


        _txt_from = findViewById(R.id._txt_from);
        _txt_to = findViewById(R.id._txt_to);
        _ll_main = findViewById(R.id._ll_main);
        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);
        _list = findViewById(R.id._list);

        // The text views show the full extras, while the fields below keep only the part sent to
        // the server.
        _txt_from.setText(getIntent().getStringExtra("src"));
        _txt_to.setText(getIntent().getStringExtra("dst"));

        _str_src = getIntent().getStringExtra("src");
        _str_dst = getIntent().getStringExtra("dst");
        try {


            // Keeps the text after the first dash, trimmed. For the "ABC - Xyz" form
            // SeatAvailableAct builds, indexOf gives 4 and the result is "Xyz". With no dash,
            // indexOf is -1, so the whole string is kept. A missing extra makes this throw, which
            // lands in the catch below.
            _str_src = _str_src.substring(_str_src
                    .indexOf("-") + 1, _str_src.length()).trim();
            _str_dst = _str_dst.substring(_str_dst
                    .indexOf("-") + 1, _str_dst.length()).trim();


            _prefs = getSharedPreferences(getPackageName(),
                    Context.MODE_PRIVATE);
            // Saves the untrimmed source extra, with commit writing it synchronously.
            _prefs.edit().putString("fare_source_name", getIntent().getStringExtra("src")).commit();


            // Both values must be integer strings, and SeatAvailableAct stores them before
            // building the intent. A missing key yields an empty string, Integer.parseInt throws
            // NumberFormatException, and networkconn is then never reached. The month is already
            // one-based here.
            _int_day = Integer.parseInt(_prefs.getString("day", ""));
            _int_month = Integer.parseInt(_prefs.getString("month", ""));
            list_row_data = new ArrayList<HashMap<String, String>>();
            _arr_list_class = new ArrayList<ArrayList<String>>();

            // Only reached when every step above succeeded. It either starts the request or asks
            // for a connection.
            networkconn();


        } catch (Exception e) {

            // Any exception in the block above ends here, so the list stays empty apart from this
            // toast.
            Toast.makeText(SearchTrainDetailAct.this, "please selelct station from list", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Re-checks the connection each time it runs. Without one, a non-cancelable dialog offers Yes,
     * which calls networkconn again and so may show a fresh dialog, or No, which finishes the
     * activity.
     */
    public void networkconn() {

        if (!isNetworkConnected(SearchTrainDetailAct.this)) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    SearchTrainDetailAct.this);

            alertDialog
                    .setMessage(
                            "Unable to reach network\n\nplease connect your device to internet?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    networkconn();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    finish();

                                }
                            });

            AlertDialog alert = alertDialog.create();
            // Showing Alert Message
            alert.show();
        } else {
            // Runs on the thread pool executor rather than the default serial one. The empty
            // string argument is not read by doInBackground.
            new SearchTrainAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    /**
     * Returns true only when the mobile or the Wi-Fi network info reports connected. A null
     * context, a null ConnectivityManager or any other network type all give false.
     */
    public static final boolean isNetworkConnected(Context context) {



        if (context != null) {
            final ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                boolean mobileConnected = false;
                boolean wifiConnected = false;

                if (ni != null)
                    mobileConnected = ni.isConnected();
                if (wni != null)
                    wifiConnected = wni.isConnected();
                if (mobileConnected || wifiConnected)
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the field when it is set, and only opens a preferences file named "railway_app" if
     * it is still null. Once onCreate has run, the field already holds the package-named file, so
     * that one is returned.
     */
    public SharedPreferences getSharedPreferences() {
        if (_prefs == null) {
            _prefs = getSharedPreferences("railway_app",
                    Context.MODE_PRIVATE);
        }
        return _prefs;
    }

    /**
     * doInBackground only queues a Volley request and returns null at once. onPostExecute
     * therefore runs as soon as the request is queued, not when the response arrives. The list is
     * filled, and the loading indicator hidden, later from Volley's callbacks on the main thread.
     */
    public class SearchTrainAsyncTask extends AsyncTask<String, Integer, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground runs. Only the Volley callbacks hide
            // it again.
            _loadingIndicatorView.setVisibility(
                    View.VISIBLE);
        }

        /**
         * Rebuilt on each successful response and passed whole to the adapter.
         */
        ArrayList<SeatClass> seatClasses;

        @Override
        public String doInBackground(String... aurl) {
            // A new queue is built for each run, using the application context rather than the
            // activity. Each callback stops it, as its one request is then done.
            RequestQueue queue = Volley.newRequestQueue(SearchTrainDetailAct.this.getApplicationContext());
            // The GET query carries the trimmed source and destination as fromStation and
            // toStation.
            String url = "http://sanewfindtrains1.appspot.com/api/findtrains?fromStation=" + _str_src + "&toStation=" + _str_dst;
            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        ArrayList<String> fares;
                        private JSONObject jsonObj;

                        @Override
                        public void onResponse(String response) {
                            Log.d("Response", response);
                            queue.stop();
                            _loadingIndicatorView.setVisibility(View.GONE);

                            try {
                                // Expects an object holding a "trainData" array. Every entry needs
                                // all the keys read below, plus a "fares" array. One missing key
                                // throws JSONException, and the catch then leaves the list without
                                // an adapter and says so in a toast.
                                jsonObj = new JSONObject(response);
                                JSONArray find_train_data = jsonObj.getJSONArray("trainData");
                                Log.e("TAG", "doInBackground_find_D+: " + find_train_data);

                                seatClasses = new ArrayList<>();
                                // Builds one SeatClass per trainData entry, in response order, and
                                // the list keeps that order.
                                for (int i = 0; i < find_train_data.length(); i++) {
                                    SeatClass seatClass = new SeatClass();
                                    // A new fares list is made for each entry, so after the loop
                                    // the field holds only the last entry's list.
                                    fares = new ArrayList<>();

                                    JSONObject obj = find_train_data.getJSONObject(i);

                                    String sTrainName = obj.getString("trainName");
                                    String sDepartureTime = obj.getString("departureTime");
                                    String sArrivalTime = obj.getString("arrivalTime");
                                    String sDuration = obj.getString("duration");
                                    String sTrainNumber = obj.getString("trainNumber");
                                    // Keeps the text between the first "(" and the first ")", so
                                    // "Xyz (ABC)" gives "ABC". The value must contain both, in
                                    // that order. The destination station is cut the same way on
                                    // the next line.
                                    String sOriginStation = obj.getString("originStation").substring(obj.getString("originStation").indexOf("(") + 1, obj.getString("originStation").indexOf(")"));
                                    String sDestStation = obj.getString("destinationStation").substring(obj.getString("destinationStation").indexOf("(") + 1, obj.getString("destinationStation").indexOf(")"));
                                    String sDaysOfWeek = obj.getString("daysOfWeek");
                                    String sClasses = obj.getString("classes");
                                    String sDistance = obj.getString("distance");
                                    String sTrainType = obj.getString("trainType");
                                    String sAvgSpeed = obj.getString("avgSpeed");
                                    String sPantry = obj.getString("pantry");
                                    JSONArray fare = obj.getJSONArray("fares");
                                    for (int j = 0; j < fare.length(); j++) {
                                        fares.add(fare.getString(j));
                                    }

                                    // Every value is stored unchanged except the two station
                                    // codes, which were cut out of their parentheses above.
                                    seatClass.setArrivalTime(sArrivalTime);
                                    seatClass.set_str_train_name(sTrainName);
                                    seatClass.set_str_distance(sDistance);
                                    seatClass.set_str_pantry(sPantry);
                                    seatClass.set_str_train_type(sTrainType);
                                    seatClass.set_str_destination_station(sDestStation);
                                    seatClass.set_str_train_number(sTrainNumber);
                                    seatClass.set_str_departure_time(sDepartureTime);
                                    seatClass.set_str_duration(sDuration);
                                    seatClass.set_str_origin_station(sOriginStation);
                                    seatClass.set_str_avg_speed(sAvgSpeed);
                                    seatClass.set_str_classes(sClasses);
                                    seatClass.set_str_days_of_week(sDaysOfWeek);
                                    seatClass.set_lst_fares(fares);
                                    seatClasses.add(seatClass);
                                }

                                // The adapter gets every SeatClass plus the fares field. By now
                                // that field is the last entry's list, or null when trainData is
                                // empty.
                                _list.setAdapter(new SearchTrainDetailAdapter(SearchTrainDetailAct.this, seatClasses, fares, getSupportFragmentManager()));

                            } catch (JSONException e) {
                                Toast.makeText(SearchTrainDetailAct.this, getResources().getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure stops the queue, hides the indicator and shows the same
                    // server-error toast used for a parse failure.
                    Log.d("ERROR", "error => " + error.toString());
                    queue.stop();
                    _loadingIndicatorView.setVisibility(View.GONE);
                    Toast.makeText(SearchTrainDetailAct.this, getResources().getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                }
            }
            );
            queue.add(stringRequest);


            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("TAG", "doInBackground_find_p: ");
            Log.i("BEFORE", "<<------------- Before SetAdapter-------------->>");

        }
    }

}
