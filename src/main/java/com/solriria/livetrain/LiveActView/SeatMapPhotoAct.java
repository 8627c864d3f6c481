/*
 * Shows seat-layout pictures for one coach type, chosen by the integer "pos" that arrives in the
 * launching Intent. onCreate first applies the stored language to the base context's resources,
 * then inflates the layout, sets the toolbar title from the "coach_name" string resource id, and
 * picks up to two drawables. The value of pos also decides whether the TabLayout shows two tabs or
 * hides a single placeholder tab. The resulting tab count, pos and both image ids go to
 * SeatMapPagerAdapter. Listeners in both directions keep the ViewPager and the TabLayout on the
 * same page.
 */
package com.solriria.livetrain.LiveActView;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solriria.livetrain.AdpView.SeatMapPagerAdapter;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.Locale;

public class SeatMapPhotoAct extends AppCompatActivity {

    ImageView _img_back;
    TextView _txt_toolbar_title;

    SharedPreferences _prefs;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // checkLanguageCode runs before LauncherAct._str_language_code is read below, because that
        // value is the fallback when the "lang" preference is absent.
        LauncherAct.checkLanguageCode(_prefs);

        Log.e("TAG","SeatMapPhotoAct onCreate=====: "+LauncherAct._str_language_code);
        //-----------addded for multi language--------------
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);

        // The locale goes into both the JVM default and the shared Configuration, and then into
        // the resources, all before setContentView, so text inflated or resolved afterwards uses
        // it.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        //----------added for multi language----------------
        setContentView(R.layout.act_seat_map_photo);
        //----------------------Banner--------------------------
        AdsCommon.RegulerBanner(SeatMapPhotoAct.this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));
        //----------------------Firebase Analytics--------------------
        MyApplication.getInstance().LogFirebaseEvent("23", "SeatMapPhotoAct");
        //------------------------------------------------------------
        _txt_toolbar_title = findViewById(R.id._txt_toolbar_title);
        // The extra is a string resource id (SeatMapViewAct puts coachNames[position]), not text.
        // The default 0 is not a valid id, so setText(int) expects the extra to be present.
        int coach_name_id = getIntent().getIntExtra("coach_name", 0);
        _txt_toolbar_title.setText(coach_name_id);

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back handling goes through onBackPressed, then finish() is requested as well.
                onBackPressed();
                finish();
            }
        });


        // pos is the row index from SeatMapViewAct's list. Values 0 to 3 set both an ICF and an
        // LHB image. Values 4 to 15 set only the first id, so the LHB id stays 0. Any other value
        // leaves both ids at 0.
        int pos = getIntent().getIntExtra("pos", 0);
        int _imageid_icf_coach = 0;
        int _imageid_lhb_coach = 0;
        if (pos == 0) {
            _imageid_icf_coach = R.drawable.sl_icf;
            _imageid_lhb_coach = R.drawable.sl_lhb;

        } else if (pos == 1) {
            _imageid_icf_coach = R.drawable.ac3_icf;
            _imageid_lhb_coach = R.drawable.ac3_lhb;

        } else if (pos == 2) {
            _imageid_icf_coach = R.drawable.ac2_icf;
            _imageid_lhb_coach = R.drawable.ac2_lhb;

        } else if (pos == 3) {
            _imageid_icf_coach = R.drawable.ac1_icf;
            _imageid_lhb_coach = R.drawable.ac1_lhb;

        } else if (pos == 4) {
            _imageid_icf_coach = R.drawable.e3_icf_garib_rath;

        } else if (pos == 5) {
            _imageid_icf_coach = R.drawable.e3_icf;

        } else if (pos == 6) {
            _imageid_icf_coach = R.drawable.fc_icf;

        } else if (pos == 7) {
            _imageid_icf_coach = R.drawable.ac1_2ac_icf;
        } else if (pos == 8) {
            _imageid_icf_coach = R.drawable.ac1_3ac_icf;

        } else if (pos == 9) {
            _imageid_icf_coach = R.drawable.ac2_3ac_icf;

        } else if (pos == 10) {
            _imageid_icf_coach = R.drawable.cc_icf;

        } else if (pos == 11) {
            _imageid_icf_coach = R.drawable.cc_icf_sd;

        } else if (pos == 12) {
            _imageid_icf_coach = R.drawable.s2_icf;

        } else if (pos == 13) {
            _imageid_icf_coach = R.drawable.s2_icf_js;

        } else if (pos == 14) {
            _imageid_icf_coach = R.drawable.ec_icf_sd;

        } else if (pos == 15) {
            _imageid_icf_coach = R.drawable.cc_lower;
        }


        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // These positions still add one placeholder tab before hiding the bar, so getTabCount()
        // returns 1 and the pager is built for a single page. For example, pos 6 gives one hidden
        // tab and the fc_icf image.
        if (pos == 4 || pos == 5 || pos == 6 || pos == 7 || pos == 8 || pos == 9 || pos == 12 || pos == 13) {
            tabLayout.addTab(tabLayout.newTab().setText("XXX"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setVisibility(View.GONE);
        } else {
            // Every other pos gets two visible tabs. pos 15 labels them as decks with fixed
            // English text, and the rest use the localized ICF/LHB strings; for example, pos 2
            // gives a tab count of 2.
            if (pos == 15) {
                tabLayout.addTab(tabLayout.newTab().setText("Lower Deck"));
                tabLayout.addTab(tabLayout.newTab().setText("Upper Deck"));

            } else {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.icf_coach));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.lhb_coach));
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setVisibility(View.VISIBLE);
        }
        final ViewPager viewPager = findViewById(R.id.pager);
        // The tab count computed above, 1 or 2, is passed as the page count, so pages and tabs
        // have the same length.
        final SeatMapPagerAdapter adapter = new SeatMapPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), pos, _imageid_icf_coach, _imageid_lhb_coach);
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab through TabLayoutOnPageChangeListener, and tab taps move
        // the pager in onTabSelected; together they form a two-way sync. Unselect and reselect
        // need no action.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
