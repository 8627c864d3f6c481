/*
 * Lists the coach classes and, when a row is tapped, prepares an Intent for SeatMapPhotoAct
 * carrying that row's name resource id and index. The language is applied to the base resources
 * before the layout is inflated. Two parallel arrays feed SeatViewMapAdapter, and the row index
 * doubles as the "pos" that SeatMapPhotoAct uses to choose images. The order of the arrays must
 * therefore stay aligned with the pos branches in that activity.
 */
package com.solriria.livetrain.LiveActView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;
import com.solriria.livetrain.AdpView.SeatViewMapAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.Locale;

public class SeatMapViewAct extends AppCompatActivity {

    ImageView _img_back;
    ListView _list_seat_map;
    AVLoadingIndicatorView _loadingIndicatorView;

    SharedPreferences _prefs;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // checkLanguageCode is called before _str_language_code is used as the default for the
        // "lang" preference.
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG","SeatMapViewAct onCreate=====: "+LauncherAct._str_language_code);
        //-----------addded for multi language--------------
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);

        // The locale must be pushed into the resources before setContentView so the list rows and
        // the title inflate in the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        //----------added for multi language----------------
        setContentView(R.layout.act_seat_map_view);
        //----------------------Banner--------------------------
        AdsCommon.RegulerBanner(SeatMapViewAct.this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));
        //----------------------Firebase Analytics--------------------
        MyApplication.getInstance().LogFirebaseEvent("22", "SeatMapViewAct");
        //------------------------------------------------------------
        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _list_seat_map = findViewById(R.id._list_seat_map);

        _loadingIndicatorView = findViewById(R.id._loadingIndicatorView);
        // The indicator is hidden because the list below is built directly from in-memory arrays
        // with no loading step.
        _loadingIndicatorView.setVisibility(View.GONE);

        // coachNames and sub_names are parallel, with 16 entries each, and index i of both is list
        // row i. Some rows repeat a label: index 12 and index 13 both use second_sitting and "2S".
        // They still differ in SeatMapPhotoAct, where pos 12 shows s2_icf and pos 13 shows
        // s2_icf_js.
        final int[] coachNames = {R.string.sleeper, R.string.third_ac, R.string.second_ac, R.string.first_ac, R.string.garib_rath, R.string.three_ac_economy,
                R.string.first_class_non_ac, R.string.first_ac_second_ac, R.string.first_ac_third_ac, R.string.second_ac_third_ac,
                R.string.ac_hair_car_normal_trains, R.string.ac_hair_car_normal_shatabdi, R.string.second_sitting,
                R.string.second_sitting, R.string.executive_class, R.string.double_decker};

        String[] sub_names = {"SL", "3A", "2A", "1A", "GB", "3E", "FC", "HA", "HB", "AB", "CC", "CC", "2S", "2S", "EC", "DD"};

        final SeatViewMapAdapter seatViewMapAdapter = new SeatViewMapAdapter(SeatMapViewAct.this, coachNames, sub_names);
        _list_seat_map.setAdapter(seatViewMapAdapter);

        _list_seat_map.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SeatMapViewAct.this, SeatMapPhotoAct.class);
                // The resource id is passed rather than resolved text, so SeatMapPhotoAct resolves
                // it under its own locale setup.
                intent.putExtra("coach_name", coachNames[position]);
                intent.putExtra("pos", position);
                // Navigation is handed to AdsCommon.InterstitialAd together with the prepared
                // Intent, and this listener does not call startActivity itself.
                AdsCommon.InterstitialAd(SeatMapViewAct.this, intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
