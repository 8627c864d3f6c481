/*
 * Hosts the chosen train's route as two swipeable tabs, a list and a map, built from
 * FragRouteDetail and FragRouteMapView. Both fragments are created here with no arguments. The
 * language is applied to the base resources first, then the layout is inflated. setupViewPager
 * fills and attaches the adapter before setupWithViewPager, so the tabs are created from the
 * adapter's page titles. The nested ViewPagerAdapter keeps fragments and titles in two parallel
 * lists.
 */
package com.solriria.livetrain.LiveActView;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solriria.livetrain.FragsView.FragRouteDetail;
import com.solriria.livetrain.FragsView.FragRouteMapView;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrainRouteScheduleDetailAct extends AppCompatActivity {

    ImageView _img_back;
    private ViewPager _view_pager;
    private TabLayout _tab_layout;

    SharedPreferences _prefs;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // checkLanguageCode runs before _str_language_code is used as the fallback for the "lang"
        // preference.
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "TrainRouteScheduleDetailAct  onCreate=====: " + LauncherAct._str_language_code);

        //-----------addded for multi language--------------
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        // The locale must reach the resources before setContentView and before the tab titles are
        // read, so that R.string.list and R.string.map resolve in the chosen language.
        getBaseContext().getResources().updateConfiguration(_config, getBaseContext().getResources().getDisplayMetrics());
        //----------added for multi language----------------

        setContentView(R.layout.act_train_route_schedule_detail);

        //----------------------Banner--------------------------
        AdsCommon.RegulerBanner(TrainRouteScheduleDetailAct.this,
                findViewById(R.id.Admob_Banner_Frame),
                findViewById(R.id.banner_container));

        //----------------------Firebase Analytics--------------------
        MyApplication.getInstance().LogFirebaseEvent("37", "TrainRouteScheduleDetailAct");
        //------------------------------------------------------------

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        _view_pager = findViewById(R.id._view_pager);
        // The adapter must be attached before setupWithViewPager so the tabs are created right
        // away from its two page titles.
        setupViewPager(_view_pager);

        _tab_layout = findViewById(R.id._tab_layout);
        _tab_layout.setupWithViewPager(_view_pager);

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Call order sets page order: index 0 is the list and index 1 is the map, and the tab
        // titles follow the same order.
        adapter.addFragment(new FragRouteDetail(), getResources().getString(R.string.list));
        adapter.addFragment(new FragRouteMapView(), getResources().getString(R.string.map));
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds pages as two parallel lists, where index i of each is that page's fragment and title.
     * addFragment is the only writer and appends to both, so their sizes stay equal. It does not
     * call notifyDataSetChanged, so every page is added before the adapter is set on a pager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that page. After the activity is recreated, the manager may restore its own
            // instances instead of the ones in this list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same index as the fragments, so an out-of-range position throws
            // the same way getItem does.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
