/*
 * Shows the stop-by-stop platform schedule of one train whose number and name arrive as intent
 * extras. After applying the saved language and layout, onCreate calls networkconn. That either
 * starts a _get_platfor_data task or shows a dialog whose Yes button checks again. The task
 * fetches JSON from the URL stored under "link_platform" with the train number as a query
 * parameter, and turns each scheduleData entry into a map of four strings. On success these are
 * bound to PlatformDetailAdapter, with the search box filtering through searchStation. A missing
 * response or any failure leads to an error dialog whose Retry starts the whole check over.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.PlatformDetailAdapter;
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

public class PlatformInquiryDetailAct extends AppCompatActivity {
    String _str_train_no,_str_train_name;
    AVLoadingIndicatorView _loadingIndicatorView;
    ImageView _img_back;
    SharedPreferences _prefs;
    ListView _list_platform_details;
    EditText _edt_search;
    TextView _txt_toolbar_title;
    Configuration _config;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The stored language is applied to the base resources before setContentView so the
        // inflated layout uses it.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "PlatformInquiryDetailAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();

        String lang = _prefs.getString("lang",LauncherAct._str_language_code);          //get lang from prefrences..
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_platform_inquiry_detail);

        //Show Banner Ads
        AdsCommon.RegulerBanner(PlatformInquiryDetailAct.this,findViewById(R.id.Admob_Banner_Frame),findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("18","PlatFormEnquiryDetails");

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // train_name is only shown as the title; train_no is what the request uses. Both come from
        // the launching screen's extras.
        _str_train_name = getIntent().getStringExtra("train_name");
        _str_train_no = getIntent().getStringExtra("train_no");
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _txt_toolbar_title.setText(_str_train_name);

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
                finish();
            }
        });

        _edt_search = findViewById(R.id._edt_search);
        _list_platform_details = findViewById(R.id._list_platform_details);
        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);
        // Starts the load last, after every view the task touches has been looked up.
        networkconn();
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network info reports connected. A null
     * context, a null ConnectivityManager or a type with no info all count as not connected.
     */
    public static final boolean isNetworkConnected(Context context) {
        if(context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null) {
                NetworkInfo netInfoMobile =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo netInfoWifi =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean mobileNetwork = false;
                boolean wifiNetwork = false;
                if(netInfoMobile != null) {
                    // Network is present; check if it is connected
                    mobileNetwork = netInfoMobile.isConnected();
                }

                if(netInfoWifi != null) {
                    // Network is present; check if it is connected
                    wifiNetwork = netInfoWifi.isConnected();
                }
                return (mobileNetwork || wifiNetwork);
            }
        }
        return false;
    }

    /**
     * Single gate for loading. With no network, a non-cancelable dialog offers Yes, which calls
     * this method again and so shows the dialog once more or starts the load, and No, which closes
     * the screen. With a network, a fresh task instance is created each time because an AsyncTask
     * can run only once.
     */
    public void networkconn() {
        boolean network = isNetworkConnected(PlatformInquiryDetailAct.this);

        if (!network) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Unable to reach network\n\nplease connect your device to internet?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            networkconn();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            finish();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            _get_platfor_data _get_platfor_data = new _get_platfor_data();

            // THREAD_POOL_EXECUTOR lets this run alongside other AsyncTasks instead of waiting on
            // the default serial executor.
            _get_platfor_data.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    /**
     * The android.R.id.home item closes the screen directly with finish, without going through
     * onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads and displays the schedule. flag is the only channel from the background step to the UI
     * step, set true on a null response or any exception. data is filled only in doInBackground
     * and read only in onPostExecute after it finishes.
     */
    public class _get_platfor_data extends AsyncTask<Void, Void, Void>
    {
        private ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String url_platform = "";
        boolean flag = false;

        private _get_platfor_data() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner stays visible until onPostExecute hides it, on both the success and the
            // error path.
            _loadingIndicatorView.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The request URL is the stored base plus "?trainNum=" and the number, so base B
                // with train 12345 becomes B?trainNum=12345.
                url_platform = _prefs.getString("link_platform","") + "?trainNum=" + _str_train_no;
                String responce = ResponseHandler.get(PlatformInquiryDetailAct.this, url_platform);
                if (responce != null)
                {
                    JSONObject jsonObject = new JSONObject(responce);
                    // getJSONArray throws when scheduleData is missing or not an array, which
                    // lands in the catch and sets flag.
                    JSONArray jsonArray = jsonObject.getJSONArray("scheduleData");

                    // Each element must have all four keys, since getString throws on a missing
                    // one. That ends the loop with flag set, so rows added before it are never
                    // shown.
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        final JSONObject e = jsonArray.getJSONObject(i);
                        HashMap<String, String> platform_item = new HashMap<String, String>();

                        platform_item.put("stationName", e.getString("stationName"));
                        platform_item.put("platform", e.getString("platform"));
                        platform_item.put("arrivalTime", e.getString("arrivalTime"));
                        platform_item.put("departureTime", e.getString("departureTime"));

                        data.add(platform_item);
                    }
                }
                else
                    flag = true;
            } catch (Exception e) {
                flag = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            try {
                // On failure a dialog offers Cancel, which closes the screen, or Retry, which runs
                // networkconn again and therefore a new task with empty data.
                if (flag == true)
                {
                    new AlertDialog.Builder(PlatformInquiryDetailAct.this)
                            .setTitle(getResources().getString(R.string.server_error))
                            .setMessage(getResources().getString(R.string.msg_server_error))
                            .setIcon(R.drawable.alert_logo)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    finish();
                                }
                            })
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    networkconn();
                                }
                            })
                            .create()
                            .show();
                }
                else
                {
                    // The adapter is final so the text watcher can reach it. Each change in the
                    // search box passes the whole current text to searchStation, and any exception
                    // there is ignored.
                    final PlatformDetailAdapter platformDetailAdapter = new PlatformDetailAdapter(PlatformInquiryDetailAct.this, data);
                    _list_platform_details.setAdapter(platformDetailAdapter);

                    _edt_search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                        {
                            try
                            {
                                String text = _edt_search.getText().toString();

                                if (platformDetailAdapter != null)
                                {
                                    platformDetailAdapter.searchStation(text);
                                }
                            }catch (Exception e){}
                        }

                        @Override
                        public void afterTextChanged(Editable editable)
                        {

                        }
                    });
                }
                // Reached after either branch, so the spinner hides whether the list or the error
                // dialog is shown.
                _loadingIndicatorView.setVisibility(View.GONE);
            }catch (Exception e){}
        }
    }
}
