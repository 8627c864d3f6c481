/*
 * Shows the coach order of one train, using the train number and display name from the launching
 * intent. After a connectivity check, a background task fetches JSON from a URL stored in
 * preferences. The first and last schedule stations become from and to. The coachPosition string
 * is split into coach codes and each code is mapped to a class label. Repeated consecutive labels
 * are blanked, and the codes and labels go to CoachLookAdapter side by side. A failed fetch or
 * parse sets a flag, and onPostExecute then offers Retry. Retry and the offline dialog both go
 * back through networkconn.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.CoachLookAdapter;
import com.solriria.livetrain.CommonUtil.ResponseHandler;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoachLookDetailsAct extends AppCompatActivity {
    Configuration _config;
    TextView _txt_toolbar_title;
    ImageView _img_back;
    TextView _txt_coach_from;
    TextView _txt_coach_to;
    ListView _list_coach_data;
    AVLoadingIndicatorView _loadingIndicatorView;
    /**
     * The "null" defaults are replaced in onCreate by intent extras, which are null if the extra
     * is absent.
     */
    String _str_coach_name = "null";
    String _str_coach_no = "null";
    SharedPreferences _prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "CoachLookDetailsAct onCreate=====: " + LauncherAct._str_language_code);

        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_coach_look_details);

        AdsCommon.RegulerBanner(this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("16", "CoachLookDetailsAct");

        // These keys match the extras CoachLookAct puts on the intent.
        _str_coach_no = getIntent().getStringExtra("coach_no");
        _str_coach_name = getIntent().getStringExtra("coach_name");

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        _img_back = findViewById(R.id._img_back);
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _txt_toolbar_title.setText(_str_coach_name);


        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });

        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);

        _txt_coach_from = findViewById(R.id._txt_coach_from);
        _txt_coach_to = findViewById(R.id._txt_coach_to);
        _list_coach_data = findViewById(R.id._list_coach_data);

        networkconn();


    }

    /**
     * When offline, shows a dialog the user cannot dismiss by tapping outside. "Yes" runs the
     * check again and can show the dialog again; "No" closes the screen. When online, a new task
     * instance is started each time, since an AsyncTask can only be executed once.
     */
    public void networkconn() {
        if (!isNetworkConnected(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Unable to reach network\n\nplease connect your device to internet?")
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
            final AlertDialog alert = builder.create();
            alert.show();
        } else {
            /*Data call*/

            new get_coach_details().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

        }
    }

    /**
     * Returns false for a null context or a missing ConnectivityManager. Only the mobile and Wi-Fi
     * network types are consulted, and either one being connected gives true.
     */
    public static final boolean isNetworkConnected(Context context) {
        if (context != null) {
            final ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean mobileAvailable = false;
                boolean wifiAvailable = false;
                if(mobile!=null)
                {
                    mobileAvailable =mobile.isConnected();
                }
                if(wifi!=null)
                {
                    wifiAvailable =wifi.isConnected();
                }
                return (mobileAvailable || wifiAvailable);
            }
        }
        return false;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The fields carry results from doInBackground to onPostExecute. flag stays false only when
     * the response was received and parsed without error.
     */
    public class get_coach_details extends AsyncTask<String, Integer, String> {
        ArrayList<String> coach_ids = new ArrayList<>();
        ArrayList<String> coach = new ArrayList<>();
        boolean flag = false;
        ArrayList<String> coach_final = new ArrayList<>();
        String from = "";
        String to = "";

        private get_coach_details() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The indicator is hidden again at the start of onPostExecute, whichever branch
            // follows.
            _loadingIndicatorView.setVisibility(View.VISIBLE);

        }

        @Override
        public String doInBackground(String... strings) {
            try {

                // With train number "12301", the request is the "link_coach" preference value
                // followed by "?trainNum=12301".
                final String url = _prefs.getString("link_coach", "") + "?trainNum=" + _str_coach_no;
                System.out.println("COACH LOCATOR URL ::::: " + url);

                String tmp_result = ResponseHandler.get(CoachLookDetailsAct.this, url);
                // A null response is treated the same as a parse failure.
                if (tmp_result != null) {
                    JSONObject obj_data = new JSONObject(tmp_result);
                    JSONArray arr = obj_data.getJSONArray("scheduleData");
                    // The first entry sets from and the last sets to. With a single entry only
                    // from is set, because of the else-if, so to stays "".
                    for (int i = 0; i < arr.length(); i++) {
                        if (i == 0) {
                            // Non-ASCII characters are removed from station names.
                            from = arr.getJSONObject(i).getString("stationName").replaceAll("[^\\p{ASCII}]", "");
                        } else if (i == arr.length() - 1) {
                            to = arr.getJSONObject(i).getString("stationName").replaceAll("[^\\p{ASCII}]", "");
                        }
                    }
                    // Here non-ASCII characters become spaces rather than being removed, so they
                    // separate codes in the split below.
                    String coach_position = obj_data.getString("coachPosition").replaceAll("[^\\p{ASCII}]", " ");
                    for (String retval : coach_position.split(" ")) {
                        // This skips the empty tokens that consecutive spaces produce; the
                        // condition is true for any non-empty token.
                        if (!retval.isEmpty() || !retval.equals("")) {
                            coach_ids.add(retval);
                        }
                    }
                    for (int j = 0; j < coach_ids.size(); j++) {
                        String coach_id = coach_ids.get(j);
                        // Order and length both decide the label. "H1" gives AC One Tier, while
                        // "HA1" has length 3 and reaches the composite check. "GS" fails the
                        // Sleeper and Gareeb checks because it contains both G and S, so it
                        // matches the GS branch. Any code that matches no branch gets an empty
                        // label, which keeps coach aligned index-for-index with coach_ids.
                        if (coach_id.contains("H") && coach_id.length() == 2) {
                            coach.add("AC One Tier");
                        } else if (coach_id.contains("A") && coach_id.length() == 2) {
                            coach.add("AC Two Tier");
                        } else if (coach_id.contains("B") && coach_id.length() == 2) {
                            coach.add("AC Three Tier");
                        } else if (coach_id.contains("HA") && coach_id.length() == 3) {
                            coach.add("Composite AC One Tier/Two Tier");
                        } else if (coach_id.contains("HB") && coach_id.length() == 3) {
                            coach.add("Composite AC One Tier/Three Tier (rarely observed)");
                        } else {
                            if (coach_id.contains("AB") && coach_id.length() == 3) {
                                coach.add("Composite AC Two Tier/Three Tier");
                            } else if (coach_id.contains("S") && !coach_id.contains("G") && coach_id.length() == 2) {
                                coach.add("Sleeper");
                            } else if (coach_id.contains("C") && coach_id.length() == 2) {
                                coach.add("AC Chair Car");
                            } else if (coach_id.contains("J") && coach_id.length() == 2) {
                                coach.add("Gareeb Rath AC Chair Car");
                            } else if (coach_id.contains("G") && !coach_id.contains("S") && coach_id.length() == 2) {
                                coach.add("Gareeb Rath AC Three Tier");
                            } else if (coach_id.contains("D") && coach_id.length() == 2) {
                                coach.add("Non AC Chair Car/Sitting (reserved)");
                            } else if (coach_id.contains("E") && coach_id.length() == 2) {
                                coach.add("Executive Chair Car");
                            } else if (coach_id.equalsIgnoreCase("GS") && coach_id.length() == 2) {
                                coach.add("General Sitting (unreserved)");
                            } else if (coach_id.equalsIgnoreCase("SLR") && coach_id.length() == 3) {
                                coach.add("General Sitting with Luggage Room and Guard");
                            } else if (coach_id.equalsIgnoreCase("L") && coach_id.length() == 1) {
                                coach.add("Engine");
                            } else {
                                coach.add("");
                            }
                        }
                    }

                    // Only the first of consecutive equal labels is kept
                    String last = "";
                    // For example, [Engine, Sleeper, Sleeper, AC Three Tier] becomes [Engine,
                    // Sleeper, "", AC Three Tier]. Because last starts as "", a leading empty
                    // label is also blanked. coach_final always ends up the same length as
                    // coach_ids.
                    for (int x = 0; x < coach.size(); x++) {
                        String c = coach.get(x);
                        if (!last.equalsIgnoreCase(c)) {
                            coach_final.add(c);
                            last = c;
                        } else {
                            coach_final.add("");
                        }
                    }
                } else {
                    flag = true;
                }


            } catch (Exception e) {
                // Any exception, including a missing JSON key, sets the flag even if the lists
                // were partly filled, so onPostExecute shows the error dialog instead.
                flag = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                _loadingIndicatorView.setVisibility(View.GONE);

                if (flag) {
                    new AlertDialog.Builder(CoachLookDetailsAct.this)
                            .setTitle(getResources().getString(R.string.server_error))
                            .setMessage(getResources().getString(R.string.msg_server_error))
                            .setIcon(R.drawable.alert_logo)
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry goes through networkconn, which starts a fresh task
                                    // with empty lists.
                                    networkconn();
                                }
                            }).create().show();
                } else {
                    _txt_coach_from.setText(from.trim());
                    _txt_coach_to.setText(to.trim());

                    // The adapter is set only when codes were parsed; otherwise the list stays
                    // empty while from and to are still shown.
                    if (coach_ids.size() > 0) {
                        CoachLookAdapter mAdapter = new CoachLookAdapter(CoachLookDetailsAct.this, coach_ids, coach_final);
                        _list_coach_data.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

}
