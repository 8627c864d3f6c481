/*
 * Collects a fare inquiry (source and destination stations, travel class and an optional date) and
 * hands it on as Intent extras for SearchTrainDetailAct. onCreate applies the saved language,
 * loads ads, and fills both station fields from station names read out of the local database. The
 * day, month and year fields start at today, are changed by the date dialog in onClick, and are
 * read by submitData. submitData checks the inputs, builds the Intent, saves the last choices to
 * SharedPreferences and passes the Intent to AdsCommon.InterstitialAd.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.solriria.livetrain.DB.LiveTrainDataAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FareInquiryAct extends AppCompatActivity implements View.OnClickListener {

    /**
     * Passed to the AdsCommon banner and native-ad helpers in onCreate.
     */
    Activity _activity = FareInquiryAct.this;
    private ImageView _img_back;
    TextView _txt_toolbar_title;

    AutoCompleteTextView _txt_src;
    AutoCompleteTextView _txt_dst;
    AutoCompleteTextView _txt_date_pick;
    /**
     * Day, year and zero-based month of the trip date, shared by onCreate, onClick and submitData;
     * submitData adds 1 to the month before sending or saving it.
     */
    public int _int_day;
    public int _int_year;
    public int _int_month;
    SharedPreferences _prefs;
    Spinner _spn_class;
    /**
     * Class codes read alongside the spinner's display labels; submitData maps spinner position p
     * to entry p - 1.
     */
    String[] _str_arr_class;
    /**
     * Every station row as "first column - second column"; the source and destination must match
     * one of these exactly.
     */
    List<String> _list_station = new ArrayList<String>();

    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are read here, before the layout is set, because the language and the last
        // stations come from them.
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "FareEnquiary onCreate=====: " + LauncherAct._str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        // A saved "lang" value wins; otherwise the static code read after
        // LauncherAct.checkLanguageCode is used.
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;


        // The locale has to be applied before setContentView so the layout and getString calls
        // resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_fare_inquiry);


        RelativeLayout rlayout_banner;
        LinearLayout llayout_banner;

        rlayout_banner = findViewById(R.id.Admob_Banner_Frame);
        llayout_banner = findViewById(R.id.banner_container);

        AdsCommon.RegulerBanner(_activity, rlayout_banner, llayout_banner);

        FrameLayout flayout_admob_native;
        NativeAdLayout llayout_fb_native;
        FrameLayout flayout_maxNative;

        flayout_admob_native = findViewById(R.id.Admob_Native_Frame);
        llayout_fb_native = findViewById(R.id.native_ad_container);
        flayout_maxNative = findViewById(R.id.max_native_ad_layout);

        AdsCommon.RegulerBigNative(_activity, flayout_admob_native, llayout_fb_native, flayout_maxNative);

        MyApplication.getInstance().LogFirebaseEvent("14", "FareInquiryAct");


        _img_back = findViewById(R.id._img_back);
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                // finish() follows onBackPressed so the screen closes even if the back handling
                // does not end it.
                finish();
            }
        });

        _txt_toolbar_title.setText(getString(R.string.fare_enquiry));

        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        _str_arr_class = getResources().getStringArray(R.array.class_arrayValues);
        String[] _str_arr_display = getResources().getStringArray(R.array.class_arrays);
        // Position 0 is the "Select Class" placeholder and positions 1 to 8 hold the first eight
        // display labels, so class_arrays needs at least eight entries or this throws.
        ArrayList<String> category = new ArrayList<>();
        category.add("Select Class");
        category.add(_str_arr_display[0]);
        category.add(_str_arr_display[1]);
        category.add(_str_arr_display[2]);
        category.add(_str_arr_display[3]);
        category.add(_str_arr_display[4]);
        category.add(_str_arr_display[5]);
        category.add(_str_arr_display[6]);
        category.add(_str_arr_display[7]);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row_other,
                R.id.textid, category) {
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);

                TextView spinnerText = view.findViewById(R.id.textid);
                if (position == 0)
                    spinnerText.setTextColor(getResources().getColor(R.color.black));
                else
                    spinnerText.setTextColor(getResources().getColor(R.color.black));
                return view;

            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 stops the placeholder from being picked in the dropdown,
                // though it is still shown as the first selection.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        _spn_class = findViewById(R.id._spn_class);
        _spn_class.setAdapter(spinnerArrayAdapter);
        _txt_src = findViewById(R.id._txt_src);
        // Restores the source saved by the last successful submit under "src1"; empty on first
        // use.
        _txt_src.setText(_prefs.getString("src1", ""));

        _txt_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable, in the order left,
                // top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                // A touch on the right-hand drawable clears the field
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch at or to the right of width minus the drawable's width counts as a
                    // touch on the drawable; for a 400-pixel field with a 48-pixel icon, x from
                    // 352 upward clears the text.
                    if (event.getX() < (_txt_src.getWidth() - _txt_src.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    } else {
                        _txt_src.getText().clear();
                        // Returning true consumes the touch so the field does not also take focus
                        // or open suggestions.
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
                final int DRAWABLE_RIGHT = 2;

                // A touch on the right-hand drawable clears the field
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() < (_txt_dst.getWidth() - _txt_dst.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    } else {
                        _txt_dst.getText().clear();
                        return true;
                    }
                }
                // Other touches return false so normal typing and the dropdown still work.
                return false;

            }
        });


        _txt_date_pick = findViewById(R.id._txt_date_pick);
        _txt_date_pick.setOnClickListener(this);


        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);


        // createDatabase and open must run before the query, and close releases the database once
        // the names are copied into _list_station.
        LiveTrainDataAdapter mDBHelper = new LiveTrainDataAdapter(this);
        mDBHelper.createDatabase();
        mDBHelper.open();

        // Load station names from the SQLite database
        ArrayList<ArrayList<String>> al_station_names = mDBHelper._get_live_status_station_names();
        mDBHelper.close();
        for (int u = 0; u < al_station_names.size(); u++) {
            // Joins the row's first two columns; a row of "A" and "B" becomes "A - B", the exact
            // text submitData later looks up.
            _list_station.add(al_station_names.get(u).get(0) + " - " + al_station_names.get(u).get(1));
        }

        ArrayAdapter<String> autocompletea_adapter_station = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, _list_station);
        // A threshold of 1 shows suggestions after the first typed character; both fields share
        // one adapter over the same list.
        _txt_src.setThreshold(1);
        _txt_src.setAdapter(autocompletea_adapter_station);
        _txt_dst.setThreshold(1);
        _txt_dst.setAdapter(autocompletea_adapter_station);

        // Defaults the date fields to today, so an untouched date dialog opens on the current day.
        Calendar c = Calendar.getInstance();
        _int_year = c.get(Calendar.YEAR);
        _int_month = c.get(Calendar.MONTH);
        _int_day = c.get(Calendar.DAY_OF_MONTH);


    }

    /**
     * Takes a View so it can serve as a click handler; it only delegates to submitData.
     */
    public void submit(View v) {
        submitData();
    }

    public void submitData() {
        try {

            // The trimmed text must equal an entry of _list_station exactly, so free text or a
            // partial name stops here with a toast.
            if (_list_station.indexOf(_txt_src.getText().toString()
                    .trim()) == -1) {
                Toast.makeText(
                        this,
                        "Please select a source from the list",
                        Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (_list_station.indexOf(_txt_dst.getText().toString()
                    .trim()) == -1) {
                Toast.makeText(
                        this,
                        "Please select a destination from the list",
                        Toast.LENGTH_SHORT)
                        .show();
                return;
            }


            Intent _intent_fare_response = new Intent(FareInquiryAct.this, SearchTrainDetailAct.class);
            // Only the source text length is tested in this condition.
            if (_txt_src.getText().toString().length() < 2
                    || (((_txt_src.getText().toString().length() < 2)) && ((_txt_src
                    .getText().toString().length() < 2)))) {
                Toast.makeText(
                        this,
                        "Source or destination field must not be empty",
                        Toast.LENGTH_SHORT)
                        .show();
            } else if (_spn_class.getSelectedItem().toString()
                    .equals("Select Class")) {
                Toast.makeText(this, "Please select a Class",
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The extras carry the untrimmed field text, even though the list check above used
                // the trimmed text.
                _intent_fare_response.putExtra("src",
                        _txt_src.getText().toString());
                _intent_fare_response.putExtra("dst",
                        _txt_dst.getText().toString());


                // Date extras are sent only when the user picked a date; otherwise day and month
                // are "ZZ" and no year extra is added.
                if (_txt_date_pick.getText().toString().trim().length() > 0) {
                    _intent_fare_response.putExtra("day",
                            String.valueOf(_int_day));
                    _intent_fare_response.putExtra("month",
                            String.valueOf(_int_month + 1));
                    _intent_fare_response.putExtra("year",
                            String.valueOf(_int_year));
                } else {
                    _intent_fare_response.putExtra("day", "ZZ");
                    _intent_fare_response.putExtra("month", "ZZ");
                }
                // The day, month and year are saved even when no date was picked, so today's
                // values are stored in that case.
                _prefs.edit()
                        .putString("day", String.valueOf(_int_day))
                        .commit();
                _prefs.edit()
                        .putString("month", String.valueOf(_int_month + 1))
                        .commit();
                _prefs.edit()
                        .putString("year", String.valueOf(_int_year))
                        .commit();
                if (_spn_class.getSelectedItem().toString()
                        .equalsIgnoreCase("Select Class")) {
                    _prefs.edit().putString("classopt", "ZZ").commit();

                } else {
                    // Subtracting 1 undoes the placeholder offset: spinner position 3 stores
                    // _str_arr_class[2].
                    _prefs.edit()
                            .putString("classopt",
                                    _str_arr_class[_spn_class.getSelectedItemPosition() - 1])
                            .commit();
                }
                // The prepared Intent is passed to the interstitial helper rather than started
                // here.
                AdsCommon.InterstitialAd(FareInquiryAct.this, _intent_fare_response);
                // The stations are saved under "src1" and "dst1" so onCreate can refill the fields
                // next time.
                _prefs.edit().putString("src1", _txt_src.getText().toString()).commit();
                _prefs.edit().putString("dst1", _txt_dst.getText().toString()).commit();


            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View v) {

        DatePickerDialog.OnDateSetListener dsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yy, int mm, int dd) {
                datePicker.setMinDate(System.currentTimeMillis() - 1000);
                // The picker's month is zero-based and is stored that way; only the shown text
                // adds 1, so mm of 2 appears as 3.
                _int_day = dd;
                _int_month = mm;
                _int_year = yy;
                _txt_date_pick.setText(dd + "-" + (mm + 1) + "-" + yy);
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(FareInquiryAct.this,
                dsl, _int_year, _int_month, _int_day);
        // Setting the minimum to one second before now blocks earlier days while still allowing
        // today.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();

    }

}
