/*
 * Collects a source station, destination station, travel class and optional date, then builds an
 * intent for SearchTrainDetailAct. onCreate applies the saved language, builds the class spinner
 * with a disabled hint row, loads station names from the local database as autocomplete
 * suggestions and starts the date at today. submitData checks the inputs, puts the stations and
 * date into the intent, saves the date, class and stations to shared preferences, and passes the
 * intent to AdsCommon.InterstitialAd. SearchTrainDetailAct reads day and month from those same
 * preferences, and this screen uses the saved stations to prefill its fields next time.
 */
package com.solriria.livetrain.LiveActView;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SeatAvailableAct extends AppCompatActivity implements View.OnClickListener {
    Activity _activity = this;
    Spinner _spn_class;
    AutoCompleteTextView _txt_date_pick, _txt_src, _txt_dst;
    /**
     * Picked date. The month is zero-based, as Calendar and DatePicker give it, so it is shifted
     * by one wherever it is stored or shown.
     */
    public int _int_day, _int_month, _int_year;

    SharedPreferences _prefs;
    /**
     * Matched by index with class_arrays, so the spinner position minus one picks the value to
     * save.
     */
    String _str_arr_cls[];

    ImageView _img_back;
    TextView _txt_toolbar_title;

    Configuration _config;
    List<String> _list_station = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Package-named preferences, shared with SearchTrainDetailAct.
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);

        Log.e("TAG", "SeatAvailableAct onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        // The same locale setup as the results screen. It is applied before setContentView so the
        // layout strings use the saved language.
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_fare_inquiry);
        AdsCommon.RegulerBanner(SeatAvailableAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        AdsCommon.RegulerBigNative(SeatAvailableAct.this, findViewById(R.id.Admob_Native_Frame), findViewById(R.id.native_ad_container), findViewById(R.id.max_native_ad_layout));
        MyApplication.getInstance().LogFirebaseEvent("12", "SeatAvailability2");

        _img_back = findViewById(R.id._img_back);
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);

        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        _txt_toolbar_title.setText(getString(R.string.seat_availability));

        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);


        _str_arr_cls = getResources().getStringArray(R.array.class_arrayValues);

        String class_arrays[] = getResources().getStringArray(R.array.class_arrays);

        // Row 0 is the "Select Class" hint, and rows 1 to 8 are class_arrays[0] to [7], so
        // class_arrays must have at least eight entries.
        ArrayList<String> class_list = new ArrayList<String>();
        class_list.add("Select Class");
        class_list.add(class_arrays[0]);
        class_list.add(class_arrays[1]);
        class_list.add(class_arrays[2]);
        class_list.add(class_arrays[3]);
        class_list.add(class_arrays[4]);
        class_list.add(class_arrays[5]);
        class_list.add(class_arrays[6]);
        class_list.add(class_arrays[7]);


        ArrayAdapter<String> adapter_class = new ArrayAdapter<String>(
                SeatAvailableAct.this, R.layout.spinner_row_other, R.id.textid, class_list) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = view.findViewById(R.id.textid);
                if (position == 0) {
                    // Set the hint text color
                    tv.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black));
                }
                return view;
            }

        };

        _spn_class = findViewById(R.id._spn_class);

        _spn_class.setAdapter(adapter_class);

        _txt_src = findViewById(R.id._txt_src);

        // Prefilled with the last submitted source saved by submitData. It is empty on first use.
        _txt_src.setText(_prefs.getString("src1", ""));
        _txt_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touch on the right drawable clears the text
                    if (event.getX() < (_txt_src.getWidth() - _txt_src.getCompoundDrawables()[2].getBounds().width())) {
                        return false;
                    } else {
                        _txt_src.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        _txt_dst = findViewById(R.id._txt_dst);

        _txt_dst.setText(_prefs.getString("dst1", ""));

        _txt_dst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The same clear-on-right-drawable rule as the source field.
                    if (event.getX() < (_txt_dst.getWidth() - _txt_dst.getCompoundDrawables()[2].getBounds().width())) {
                        return false;
                    } else {
                        _txt_dst.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        _txt_date_pick = findViewById(R.id._txt_date_pick);
        // Tapping the date field opens the date picker through onClick.
        _txt_date_pick.setOnClickListener(this);

        _prefs = getSharedPreferences(getPackageName(),
                MODE_PRIVATE);


        // The database is created if needed, then opened, read and closed in that order, all
        // before any suggestion can show.
        LiveTrainDataAdapter liveTrainDataAdapter = new LiveTrainDataAdapter(this);
        liveTrainDataAdapter.createDatabase();
        liveTrainDataAdapter.open();
        ArrayList<ArrayList<String>> arrayList = liveTrainDataAdapter._get_live_status_station_names();
        liveTrainDataAdapter.close();

        for (int i = 0; i < arrayList.size(); i++) {
            // Each row becomes column 0, " - ", column 1. SearchTrainDetailAct later keeps only
            // the text after the first dash.
            _list_station.add(arrayList.get(i).get(0) + " - " + arrayList.get(i).get(1));
        }


        // One adapter feeds both fields. A threshold of 1 makes suggestions appear after a single
        // typed character.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, _list_station);
        _txt_src.setThreshold(1);
        _txt_src.setAdapter(adapter);
        _txt_dst.setThreshold(1);
        _txt_dst.setAdapter(adapter);


        // Starts the date at today, so the preferences get today's date on submit even when no
        // date is picked.
        Calendar calendar = Calendar.getInstance();
        _int_year = calendar.get(Calendar.YEAR);
        _int_month = calendar.get(Calendar.MONTH);
        _int_day = calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Delegates to submitData.
     */
    public void submit(View view) {
        submitData();
    }

    public void submitData() {
        try {
            // The trimmed text must equal a suggestion exactly, so typed text that only resembles
            // a station is rejected.
            if (_list_station.indexOf(_txt_src.getText().toString().trim()) == -1) {
                Toast.makeText(SeatAvailableAct.this, "Please select a source from the list", Toast.LENGTH_SHORT).show();

            } else if (_list_station.indexOf(_txt_dst.getText().toString().trim()) == -1) {
                Toast.makeText(SeatAvailableAct.this, "Please select a destination from the list", Toast.LENGTH_SHORT).show();

            } else {
                Intent goto_next;
                goto_next = new Intent(SeatAvailableAct.this, SearchTrainDetailAct.class);


                if (_txt_src.getText().toString().length() >= 2
                        && _txt_src.getText().toString().length() >= 2) {
                    // Position 0 is the hint row, so its text means no class was chosen.
                    if (_spn_class.getSelectedItem().toString().equals("Select Class")) {
                        Toast.makeText(SeatAvailableAct.this, "Please select a Class", Toast.LENGTH_SHORT).show();

                    } else {
                        // Stations go into the intent as shown, with the code and dash still in
                        // them.
                        goto_next.putExtra("src", _txt_src.getText().toString());
                        goto_next.putExtra("dst", _txt_dst.getText().toString());

                        // With a picked date, the day, one-based month and year go in as numbers.
                        // Otherwise day and month are "ZZ" and year is left out. For example, day
                        // 5 with month index 2 gives "5" and "3".
                        if (_txt_date_pick.getText().toString().trim().length() > 0) {
                            goto_next.putExtra("day", String.valueOf(_int_day));
                            goto_next.putExtra("month",
                                    String.valueOf(_int_month + 1));
                            goto_next.putExtra("year",
                                    String.valueOf(_int_year));
                        } else {
                            goto_next.putExtra("day", "ZZ");
                            goto_next.putExtra("month", "ZZ");

                        }
                        // The preferences always get numbers: the picked date or, if none was
                        // picked, today from onCreate. SearchTrainDetailAct parses day and month
                        // from here rather than from the extras. Each value is committed by a
                        // separate edit.
                        _prefs.edit().putString("day", String.valueOf(_int_day))
                                .commit();
                        _prefs.edit()
                                .putString("month", String.valueOf(_int_month + 1))
                                .commit();
                        _prefs.edit()
                                .putString("year", String.valueOf(_int_year))
                                .commit();


                        if (_spn_class.getSelectedItem().toString().equalsIgnoreCase("Select Class")) {
                            _prefs.edit().putString(
                                    "classopt",
                                    "ZZ").commit();
                        } else {
                            // The spinner position minus one indexes _str_arr_cls, so position 3
                            // saves _str_arr_cls[2].
                            _prefs.edit().putString(
                                    "classopt",
                                    _str_arr_cls[_spn_class.getSelectedItemPosition() - 1]).commit();
                        }


                        // The built intent is handed over here, and the stations are saved only
                        // after this call returns.
                        AdsCommon.InterstitialAd(SeatAvailableAct.this, goto_next);
                        // These saved stations are read back to prefill both fields on the next
                        // onCreate.
                        _prefs.edit().putString("src1", _txt_src.getText().toString()).commit();
                        _prefs.edit().putString("dst1", _txt_dst.getText().toString()).commit();

                    }


                }
                else
                {
                    Toast.makeText(SeatAvailableAct.this, "Source or destination field must not be empty", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {

        // Opens at the stored date, which is today until one is picked.
        final DatePickerDialog dialog = new DatePickerDialog(
                SeatAvailableAct.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                view.setMinDate(System.currentTimeMillis() - 1000);
                _int_day = dayOfMonth;
                _int_month = monthOfYear;
                _int_year = year;
                // The stored values change before the text does. The text shows day-month-year
                // with the month shifted to one-based, so day 5 with month index 2 shows "5-3-"
                // followed by the year.
                _txt_date_pick.setText(_int_day + "-" + (_int_month + 1)
                        + "-" + _int_year);
            }
        }, _int_year, _int_month, _int_day);
        // The minimum is now minus one second, so days before today can't be picked but today
        // still can.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }
}
