/*
 * Lets the user pick a source and destination station and an optional travel date, then opens
 * TrainNameDetailAct with them through the interstitial ad helper. onCreate applies the saved
 * language, restores the last source and destination from shared preferences, and loads station
 * names from the bundled database in a background task that feeds both autocomplete fields.
 * onResume reloads the recent-search list from SearchTrainRecentHelper, and tapping a row there
 * opens TrainNameDetailAct with that row's values. submitData checks that both fields exactly
 * match a loaded station entry, records the search in the history if it is new, and saves the
 * choices to preferences before handing the intent to the ad helper.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.SearchTrainAdapter;
import com.solriria.livetrain.AdpView.TrainStationNameAutoCompleteAdapter;
import com.solriria.livetrain.CommonUtil.NonScrollListView;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.DB.SearchTrainRecentHelper;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SearchTrainAct extends AppCompatActivity implements View.OnClickListener {

    Activity _activity = SearchTrainAct.this;

    AutoCompleteTextView _txt_src, _txt_dst, _txt_datepick;
    /**
     * Filled by the background task with each row's first two columns joined by " - ". submitData
     * checks input against this list, so it rejects every search until the load has finished.
     */
    ArrayList<String> _arr_list_station = new ArrayList<>();

    /**
     * Recent-search rows from the helper; indexes 1 to 5 are read as source, destination, day,
     * month and year.
     */
    ArrayList<ArrayList<String>> arr_list_data = new ArrayList<>();
    SearchTrainRecentHelper _searchTrainRecentHelper;
    LinearLayout _ll_recent_search;
    ImageView _img_back;
    TextView _txt_clear_search;
    /**
     * Selected date. The month is zero-based as Calendar and DatePicker give it, so it is shown
     * and stored plus one. The end of onCreate sets all three to today.
     */
    public int _int_day, _int_year, _int_month;
    Intent _intent;
    SharedPreferences _prefs;
    Configuration _config;

    @Override
    public void onResume() {
        try {
            // Runs after onCreate and on every return to the screen, so a search saved by
            // submitData shows up when the user comes back. Errors are swallowed and the list
            // stays as it was.
            loadRecentSearchTrainList();
        } catch (Exception ex) {

        }
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The language code kept in LauncherAct is the fallback when no "lang" preference is
        // saved.
        LauncherAct.checkLanguageCode(_prefs);

        Log.e("TAG", "SearchTrainAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();

        final Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);

        _config.locale = locale;
        // The locale is applied before setContentView, so the layout's strings resolve in the
        // chosen language.
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_search_train);

        AdsCommon.RegulerBanner(SearchTrainAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("3", "SearchTrainAct");
        _img_back = findViewById(R.id._img_back);

        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        _searchTrainRecentHelper = new SearchTrainRecentHelper(this);
        _ll_recent_search = findViewById(R.id._ll_recent_search);
        _txt_clear_search = findViewById(R.id._txt_clear_search);

        _txt_src = findViewById(R.id._txt_src);
        // Restores the last submitted source. It is set before any adapter is attached, so no
        // suggestion popup opens for it.
        _txt_src.setText(_prefs.getString("src", ""));
        _txt_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable.
                final int DRAWABLE_RIGHT = 2;
                // A tap on the right-hand drawable clears the field
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touches left of the drawable pass through to normal editing. For example,
                    // with a width of 600 and a 48-wide drawable, only x of 552 or more clears the
                    // field.
                    if (motionEvent.getX() < _txt_src.getWidth() - _txt_src.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                        return false;
                    }
                    _txt_src.getText().clear();
                    return true;
                }
                return false;
            }
        });
        _txt_dst = findViewById(R.id._txt_dst);
        _txt_dst.setText(_prefs.getString("dst", ""));
        _txt_dst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final int DRAWABLE_RIGHT = 2;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (motionEvent.getX() < _txt_dst.getWidth() - _txt_dst.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                        return false;
                    }
                    _txt_dst.getText().clear();
                    return true;
                }
                return false;
            }
        });

        _txt_datepick = findViewById(R.id._txt_datepick);
        _txt_datepick.setOnClickListener(this);

        LinearLayout exchange = findViewById(R.id.exchange);
        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps source and destination through a temporary copy of the source text.
                String temp = _txt_src.getText().toString();
                _txt_src.setText(_txt_dst.getText().toString());
                _txt_dst.setText(temp);
            }
        });


        try {
            // The database read runs off the main thread. onPostExecute runs on the UI thread and
            // is the only place the adapter is attached.
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... voids) {
                    try {
                        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                        LiveTrainDataAdapter myDbHelper;
                        myDbHelper = new LiveTrainDataAdapter(SearchTrainAct.this);
                        // createDatabase is called before open, as the helper expects.
                        myDbHelper.createDatabase();
                        myDbHelper.open();
                        ArrayList<ArrayList<String>> arr_list = myDbHelper._get_live_status_station_names();
                        myDbHelper.close();
                        for (int i = 0; i < arr_list.size(); i++) {
                            // For example, columns "AB" and " Central " become "AB - Central".
                            // submitData compares the trimmed field text against exactly this
                            // form.
                            _arr_list_station.add(arr_list.get(i).get(0).trim() + " - " + arr_list.get(i).get(1).trim());
                        }
                    } catch (Exception ex) {

                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        TrainStationNameAutoCompleteAdapter adpAutocomplete =
                                new TrainStationNameAutoCompleteAdapter(SearchTrainAct.this,
                                        R.layout.raw_train_station_name_autocomplete,
                                        _arr_list_station);
                        // A threshold of 1 shows suggestions after the first typed character.
                        _txt_src.setThreshold(1);
                        _txt_src.setAdapter(adpAutocomplete);
                        _txt_dst.setThreshold(1);
                        // Both fields share one adapter built over the same station list.
                        _txt_dst.setAdapter(adpAutocomplete);
                    } catch (Exception ex) {

                    }
                }
            }.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Defaults the date to today. The date field text stays empty, though, so submitData sends
        // no date until the user picks one.
        final Calendar c = Calendar.getInstance();
        _int_year = c.get(Calendar.YEAR);
        _int_month = c.get(Calendar.MONTH);
        _int_day = c.get(Calendar.DAY_OF_MONTH);

    }

    public void loadRecentSearchTrainList() {
        // Clears the old rows first. If the helper then throws, the list stays empty and the
        // section is hidden.
        this.arr_list_data.removeAll(this.arr_list_data);
        try {
            this.arr_list_data = this._searchTrainRecentHelper._getSearchTrainAllData();
        } catch (Exception ex) {

        }
        if (this.arr_list_data.size() > 0) {
            _ll_recent_search.setVisibility(View.VISIBLE);
        } else {
            _ll_recent_search.setVisibility(View.GONE);
        }
        NonScrollListView lv = findViewById(R.id.recent_search_lv);
        // Each reload builds a new adapter and sets the listeners again, so they always read the
        // current arr_list_data.
        lv.setAdapter(new SearchTrainAdapter(SearchTrainAct.this, arr_list_data));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                _intent = new Intent(SearchTrainAct.this, TrainNameDetailAct.class);
                // The intent carries the row's own date values from indexes 3 to 5.
                _intent.putExtra("src", arr_list_data.get(position).get(1));
                _intent.putExtra("dst", arr_list_data.get(position).get(2));
                _intent.putExtra("day", arr_list_data.get(position).get(3));
                _intent.putExtra("month", arr_list_data.get(position).get(4));
                _intent.putExtra("year", arr_list_data.get(position).get(5));

                _prefs.edit().putString("src", arr_list_data.get(position).get(1)).commit();
                _prefs.edit().putString("dst", arr_list_data.get(position).get(2)).commit();
                // These preferences get the activity's current date fields, not the row's date,
                // with the month stored plus one.
                _prefs.edit().putString("day", String.valueOf(_int_day)).commit();
                _prefs.edit().putString("month", String.valueOf(_int_month + 1)).commit();
                _prefs.edit().putString("year", String.valueOf(_int_year)).commit();
                // Resets classopt to "ZZ", the same value submitData stores.
                _prefs.edit().putString("classopt", "ZZ").commit();

                AdsCommon.InterstitialAd(SearchTrainAct.this, _intent);
            }
        });

        _txt_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed delete only shows an error toast. A successful one reloads the list,
                // which is then empty, so the section is hidden.
                if (!_searchTrainRecentHelper._deleteSearchTrainAllData()) {
                    Toasty.error(SearchTrainAct.this, "Data was not deleted. Please try again.", Toast.LENGTH_LONG).show();
                } else {
                    loadRecentSearchTrainList();
                }
            }
        });
    }

    /**
     * Entry point that takes a View and only forwards to submitData.
     */
    public void submit(View view) {
        submitData();
    }

    public void submitData() {
        try {
            Intent intent = new Intent(this, TrainNameDetailAct.class);
            // Either field under two characters counts as empty and stops the search with a
            // warning.
            if (_txt_src.getText().toString().length() < 2 || _txt_dst.getText().toString().length() < 2) {
                Toasty.warning(this, getResources().getString(R.string.toast_sd_empty), Toast.LENGTH_LONG).show();
                return;
            }

            // Cheap format check: text without " - " can't be a list entry, so it is rejected
            // before the list lookup.
            if (!_txt_src.getText().toString().trim().contains("-") || !_txt_dst.getText().toString().trim().contains("-")) {
                Toasty.warning(this, getResources().getString(R.string.toast_sd_list), Toast.LENGTH_SHORT).show();
                return;
            }

            // Needs an exact match after trimming. Free text that only resembles a station is
            // rejected.
            if (_arr_list_station.indexOf(_txt_src.getText().toString().trim()) < 0 || _arr_list_station.indexOf(_txt_dst.getText().toString().trim()) < 0) {
                Toasty.warning(this, getResources().getString(R.string.toast_sd_list), Toast.LENGTH_SHORT).show();
                return;
            }

            // The extras carry the untrimmed text, while the history and the preferences below use
            // trimmed text.
            intent.putExtra("src", _txt_src.getText().toString());
            intent.putExtra("dst", _txt_dst.getText().toString());
            // With no date chosen, day and month are "ZZ" and year is empty. With a chosen day 5
            // and month index 2, the values become "5" and "3".
            String _str_day = "ZZ", _str_month = "ZZ", _str_year = "";

            if (_txt_datepick.getText().toString().trim().length() > 0) {
                _str_day = String.valueOf(_int_day);
                _str_month = String.valueOf(_int_month + 1);
                _str_year = String.valueOf(_int_year);
            }
            intent.putExtra("day", _str_day);
            intent.putExtra("month", _str_month);
            intent.putExtra("year", _str_year);

            // The preferences always get the current date fields, even when the intent carries the
            // "ZZ" placeholders.
            _prefs.edit().putString("day", String.valueOf(_int_day)).commit();
            _prefs.edit().putString("month", String.valueOf(_int_month + 1)).commit();
            _prefs.edit().putString("year", String.valueOf(_int_year)).commit();
            _prefs.edit().putString("classopt", "ZZ").commit();

            // A search counts as a duplicate only when all five values match, so the same route
            // with a different date gets its own row.
            if (!_searchTrainRecentHelper._ifSearchTrainAlreadyExists(_txt_src.getText().toString().trim(), _txt_dst.getText().toString().trim(), _str_day, _str_month, _str_year)) {
                _searchTrainRecentHelper._addSearchTrainData(_txt_src.getText().toString().trim(), _txt_dst.getText().toString().trim(), _str_day, _str_month, _str_year);
            }

            _prefs.edit().putString("src", _txt_src.getText().toString().trim()).commit();
            _prefs.edit().putString("dst", _txt_dst.getText().toString().trim()).commit();

            // The ad helper receives the intent rather than it being started here.
            AdsCommon.InterstitialAd(SearchTrainAct.this, intent);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // The dialog opens on the currently selected date, which is today until the user picks
        // another.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        view.setMinDate(System.currentTimeMillis() - 1000);

                        _int_day = dayOfMonth;
                        _int_month = monthOfYear;
                        _int_year = year;

                        // Shows day-month-year with a one-based month. Non-empty text here is what
                        // makes submitData send the date.
                        _txt_datepick.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);

                    }
                }, _int_year, _int_month, _int_day);
        // The minimum is now minus one second, so today can be picked but earlier days cannot.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

}
