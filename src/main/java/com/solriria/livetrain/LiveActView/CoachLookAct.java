/*
 * Lets the user pick a train from an autocomplete list, keeps a list of recent picks, and opens
 * the coach-position screen for the chosen train. onCreate applies the saved language before
 * inflating the layout. It then restores the last typed text and loads train names from the local
 * database on a background task into the autocomplete field. passCoachData, reached from
 * submit_coach_no, takes the train number after the last hyphen and records the entry in the
 * recent list through CoachLookRecentHelper. It then hands an intent for CoachLookDetailsAct to
 * the interstitial ad helper. onResume rebuilds the recent list each time the screen returns to
 * the foreground, so entries added before navigating away appear on return.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.DB.CoachLookRecentHelper;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;

public class CoachLookAct extends AppCompatActivity {

    Activity _activity = this;
    Configuration _config;
    /**
     * Reused by each tap on a recent-search row; it holds the last intent built there.
     */
    Intent _intent;
    ImageView _img_back;

    SharedPreferences _prefs;
    LinearLayout _ll_recent_search;
    NonScrollListView list_recent_search;
    CoachLookRecentHelper _coachLookRecentHelper;
    TextView _txt_clear_search;
    AutoCompleteTextView _txt_src;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "CoachLookAct onCreate=====: " + LauncherAct._str_language_code);
        // The locale is applied to the base context's resources before setContentView, so the
        // layout inflates with strings in the chosen language.
        _config = getBaseContext().getResources().getConfiguration();

        // Falls back to the launcher's current language code when no "lang" preference has been
        // saved.
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_coach_look);

        AdsCommon.RegulerBanner(_activity,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("15", "CoachLookAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();

            }
        });
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        _coachLookRecentHelper = new CoachLookRecentHelper(CoachLookAct.this);
        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);

        _txt_src = findViewById(R.id._txt_src);
        // Restores the text that passCoachData saved under "src_coach"; an empty string means
        // nothing was saved.
        _txt_src.setText(_prefs.getString("src_coach", ""));
        // Touching the right-hand drawable clears the text
        _txt_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of getCompoundDrawables is the right drawable, so the layout must
                    // set one there. With a 600 px field and a 60 px icon, a touch at x >= 540
                    // clears the text, and a touch at x < 540 falls through.
                    if (event.getX() < (_txt_src.getWidth() - _txt_src.getCompoundDrawables()[2].getBounds().width())) {
                        // Returning false leaves the touch to the normal text-editing behaviour.
                        return false;
                    } else {
                        _txt_src.getText().clear();
                        // Returning true consumes the touch, so the tap on the icon only clears
                        // the text.
                        return true;

                    }
                } else {
                    return false;
                }
            }
        });


        try {
            // The database read runs off the main thread. The adapter is attached in
            // onPostExecute, which runs on the main thread.
            new AsyncTask<Void, Void, Void>() {
                ArrayList<String> trains = new ArrayList<>();

                @Override
                public Void doInBackground(Void... unused) {
                    LiveTrainDataAdapter sqlcon;
                    // Any failure while reading leaves trains as the empty list, so the field
                    // offers no suggestions.
                    try {
                        sqlcon = new LiveTrainDataAdapter(CoachLookAct.this);
                        sqlcon.createDatabase();
                        sqlcon.open();
                        trains = sqlcon._getLiveTrainName();
                        sqlcon.close();
                    } catch (Exception e) {
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void unused) {
                    super.onPostExecute(unused);
                    try {
                        TrainStationNameAutoCompleteAdapter TrainName_adapter = new TrainStationNameAutoCompleteAdapter(CoachLookAct.this,
                                R.layout.raw_train_station_name_autocomplete, trains);
                        // A threshold of 1 shows suggestions as soon as one character is typed.
                        _txt_src.setThreshold(1);
                        _txt_src.setAdapter(TrainName_adapter);
                    } catch (Exception ignore) {
                    }
                }
            }.execute();
        } catch (Exception ignore) {
        }

    }

    public void submit_coach_no(View view) {
        passCoachData();
    }

    /**
     * Validates the typed text, records it as a recent search, and forwards the train number and
     * full text to the detail screen.
     */
    public void passCoachData() {
        String coach_no;
        String coach_name = _txt_src.getText().toString().trim();
        System.out.println("Coach Name::: " + coach_name);
        if (coach_name.trim().isEmpty()) {
            Toasty.warning(this, getResources().getString(R.string.toast_train_nn_empty), Toast.LENGTH_LONG).show();
        } else if (!coach_name.contains("-")) {
            Toasty.warning(this, getResources().getString(R.string.toast_select_trainno), Toast.LENGTH_SHORT).show();
        } else {
            // lastIndexOf lets names that contain hyphens still work. For example, "A-B Express -
            // 12345" gives " 12345", which is trimmed to "12345" when put into the intent.
            coach_no = coach_name.substring(coach_name.lastIndexOf("-") + 1, coach_name.length());
            String coach_entry = coach_name.trim();
            // Checking before adding keeps the recent list free of duplicate entries.
            if (!_coachLookRecentHelper._ifCoachAlreadyExists(coach_entry)) {
                try {
                    _coachLookRecentHelper._addCoachData(coach_entry);
                } catch (JSONException e) {
                    // A failure to store the entry is only logged, and navigation still goes
                    // ahead.
                    e.printStackTrace();
                }
            }

            Intent intent = new Intent(CoachLookAct.this, CoachLookDetailsAct.class);
            intent.putExtra("coach_no", coach_no.trim());
            intent.putExtra("coach_name", coach_name.trim());
            // The intent is passed to the ad helper rather than started here. CoachLookDetailsAct
            // reads the "coach_no" and "coach_name" extras.
            AdsCommon.InterstitialAd(CoachLookAct.this, intent);
        }
        // The text is saved in every branch, even when it is invalid, so onCreate restores it next
        // time. commit writes synchronously.
        _prefs.edit()
                .putString("src_coach", _txt_src.getText().toString())
                .commit();
    }

    /**
     * Shows the recent section only when entries exist, and rebinds the list adapter and both
     * click listeners on every call.
     */
    public void loadRecentCoachSearch() {
        final ArrayList<String> coachAllData = _coachLookRecentHelper._getCoachAllData();
        if (coachAllData.size() > 0) {
            _ll_recent_search.setVisibility(View.VISIBLE);
        } else {
            _ll_recent_search.setVisibility(View.GONE);
        }
        list_recent_search = findViewById(R.id.recent_search_lv);

        // The list is bound to this call's snapshot, and the item click handler indexes into that
        // same snapshot.
        list_recent_search.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_simple, R.id.textid, coachAllData));
        list_recent_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String coach_name = coachAllData.get(position).toString();
                // Uses the same after-last-hyphen parsing as passCoachData, which only stores
                // entries that passed its hyphen check.
                String coach_no = coach_name.substring(coach_name.lastIndexOf("-") + 1, coach_name.length());

                _intent = new Intent(CoachLookAct.this, CoachLookDetailsAct.class);
                // "Inter" is set only on this recent-search path, not when the user submits typed
                // text.
                _intent.putExtra("Inter", "true");
                _intent.putExtra("coach_no", coach_no.trim());
                _intent.putExtra("coach_name", coach_name.trim());
                AdsCommon.InterstitialAd(CoachLookAct.this, _intent);
            }
        });
        _txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_coachLookRecentHelper._deleteCoachAllData()) {
                    Toasty.error(CoachLookAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();
                } else {
                    // After a successful delete, reloading finds no entries and hides the recent
                    // section.
                    loadRecentCoachSearch();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here picks up any entry passCoachData added before the detail screen was
        // opened.
        loadRecentCoachSearch();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
