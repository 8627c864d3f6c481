/*
 * Hosts the main screen. Each visit first settles the app language through
 * LauncherAct.checkLanguageCode and the package preference "lang" and applies it as the default
 * locale. It then inflates the layout, shows a banner and logs a screen event. Two tab areas swap
 * a live and an offline fragment into frame_layout and trade the btn_live and btn_offline
 * backgrounds, so btn_live marks the tab shown; the first fragment follows the network state at
 * creation. A left drawer opens from the nav icon and each entry starts another screen, while
 * static helpers show an update dialog and reminder times are kept in the default preferences,
 * apart from the package preferences that hold the language.
 */
package com.solriria.livetrain;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solriria.livetrain.Appmyad.AppCommon;
import com.solriria.livetrain.Appmyad.PlayStoreGo;
import com.solriria.livetrain.CommonUtil.PrefUtil;
import com.solriria.livetrain.FragsView.FragLive;
import com.solriria.livetrain.FragsView.FragOffline;
import com.solriria.livetrain.LiveActView.PNRAct;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.Calendar;
import java.util.Locale;

public class HomeAct extends AppCompatActivity implements AppCommon.OnMitAdsLoad {

    /**
     * Drawer entries; each one starts its own screen and then closes the drawer.
     */
    LinearLayout _ll_my_trips,_ll_train_qna,_ll_booking_tips,_ll_enable_railway_wifi,_ll_railway_helpline;
    Configuration _config;
    Activity _activity=this;
    boolean _bln_isUpdateAvailableApp;
    RelativeLayout _rel_live_image,_rel_offline_image,_rel_live_bg,_rel_offline_bg;
    /**
     * Tab fragments are made on the first tap and reused on later taps, so switching back shows
     * the same instance. The fragment shown at start-up is a separate instance and is not kept
     * here, so the first tap on either tab always builds a new one.
     */
    Fragment _selectedLive=null,_selectedOff=null;
    ImageView _img_live_train,_img_offline_train;
    private ImageView _img_lang_change;
    private ImageView _img_theme_change;
    /**
     * Static, so it is shared by every HomeAct and by showUpdateDialog; 0 means no first-launch
     * time has been recorded in this process yet.
     */
    public static long _long_date_firstLaunch;
    private AlertDialogButtonListener _listener;
    private static final int DAYS_UNTIL_PROMPT = 7;
    Boolean isRemindMeLater;
    AppCommon _appCommon;

    /**
     * Package-named preference file holding "lang"; reminder times go to the default preference
     * file instead.
     */
    public SharedPreferences _prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // checkLanguageCode must run first: the "lang" read below falls back to the static code it
        // may update, so a missing key yields whatever code is kept there after the call.
        LauncherAct.checkLanguageCode(_prefs=getSharedPreferences(getPackageName(),MODE_PRIVATE));

        Log.e("TAG", "Main onCreate=====: "+LauncherAct._str_language_code );
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang",LauncherAct._str_language_code);

        // The locale is set both as the JVM default and on the base resources before
        // setContentView, so the layout inflated next resolves its strings for it; for example a
        // stored "hi" becomes new Locale("hi").
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_home);

        // Needs the banner frames from act_home, so it must follow setContentView.
        AdsCommon.RegulerBanner(HomeAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("2", "HomeAct");

        _ll_my_trips = findViewById(R.id._ll_my_trips);
        _ll_train_qna = findViewById(R.id._ll_train_qna);
        _ll_booking_tips = findViewById(R.id._ll_booking_tips);
        _ll_enable_railway_wifi = findViewById(R.id._ll_enable_railway_wifi);
        _ll_railway_helpline = findViewById(R.id._ll_railway_helpline);

        _rel_live_image=findViewById(R.id._rel_live_image);
        _rel_offline_image=findViewById(R.id._rel_offline_image);
        _rel_live_bg=findViewById(R.id._rel_live_bg);
        _rel_offline_bg=findViewById(R.id._rel_offline_bg);

        _img_live_train=findViewById(R.id._img_live_train);
        _img_offline_train=findViewById(R.id._img_offline_train);

        _rel_live_bg.setBackgroundResource(R.drawable.btn_live);
        _rel_offline_bg.setBackgroundResource(R.drawable.btn_offline);

        _rel_live_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built once on demand; later taps reuse the cached fragment.
                if (_selectedLive == null) {
                    _selectedLive = FragLive.newInstance();
                }
                Fragment frag = _selectedLive;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, frag);
                // Allowing state loss lets the swap go through even after the activity state has
                // been saved, at the price that this change may not survive a restore.
                transaction.commitAllowingStateLoss();
                // Whichever tab area gets btn_live is the selected one; here that is the live tab.
                _rel_live_bg.setBackgroundResource(R.drawable.btn_live);
                _rel_offline_bg.setBackgroundResource(R.drawable.btn_offline);

            }
        });

        _rel_offline_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (_selectedOff == null) {
                    _selectedOff = FragOffline.newInstance();
                }
                Fragment frag = _selectedOff;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_layout, frag);
                transaction.commitAllowingStateLoss();
                // The drawables are swapped relative to the live tab, so btn_live now marks the
                // offline tab.
                _rel_live_bg.setBackgroundResource(R.drawable.btn_offline);
                _rel_offline_bg.setBackgroundResource(R.drawable.btn_live);

            }
        });



        _activity=this;

        _appCommon = new AppCommon(this);

        _img_lang_change = findViewById(R.id.btn_lang_change);
        _img_lang_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LanguageAct returns to a new HomeAct, so this one is closed.
                startActivity(new Intent(HomeAct.this, LanguageAct.class));
                finish();
            }
        });

        _img_theme_change = findViewById(R.id.btn_theme_change);

        _img_theme_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        Fragment frag;

        // Start on the live view when online, otherwise on the offline view
        if (isNetworkAvailable()) {
            frag = FragLive.newInstance();
            _rel_live_bg.setBackgroundResource(R.drawable.btn_live);
            _rel_offline_bg.setBackgroundResource(R.drawable.btn_offline);
        } else {
            frag = FragOffline.newInstance();
            _rel_live_bg.setBackgroundResource(R.drawable.btn_offline);
            _rel_offline_bg.setBackgroundResource(R.drawable.btn_live);
        }

        // Replace rather than add, so on re-creation, for example after a rotation, the new
        // start-up fragment takes frame_layout in place of any fragment restored there.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout, frag);
        transaction.commitAllowingStateLoss();

        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        ImageView nav_image = findViewById(R.id.nav_icon_img);
        nav_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravity.LEFT opens the drawer on the left edge; onBackPressed closes it by
                // GravityCompat.START, which is the same edge in left-to-right layouts.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
        // The toggle becomes the drawer listener, and syncState aligns its indicator with the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        _listener = new AlertDialogButtonListener();

        // Each entry starts its screen before closing the drawer, so the drawer is already shut
        // when the user comes back here.
        _ll_my_trips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAct.this,PNRAct.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });
        _ll_train_qna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAct.this,QNAAct.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });
        _ll_booking_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAct.this,BookingGuideAct.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        _ll_enable_railway_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAct.this,HowToUseWiFiAct.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        _ll_railway_helpline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeAct.this,HelplinePhoneNoAct.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

    }

    /**
     * Only the active network counts: with no active network the info is null and the result is
     * false, and a network that exists but is not connected also gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Back first closes an open drawer; otherwise it finishes this activity directly instead of
     * calling super.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    /**
     * Treats the argument as minutes added to the current time and stores the result; for example
     * 90 stores now plus 1 h 30 min. The cast to int keeps only the low 32 bits of larger values.
     */
    public void remindMeLater(long reminderTime) {
        Calendar date = Calendar.getInstance();
        long t = date.getTimeInMillis();

        date.add(Calendar.MINUTE, (int) reminderTime);
        setReminderTime(date.getTimeInMillis());
    }

    public void setReminderTime(long reminderTime) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor.putLong("PREF_REMINDER_TIME", reminderTime).commit();
    }

    public long getReminderTime() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns 0 when no reminder time has been stored.
        return preferences.getLong("PREF_REMINDER_TIME", 0);
    }

    /**
     * Builds and shows the dialog on the activity passed in and keeps it in the static alertDialog
     * field, so the caller must pass an activity whose window is still showing.
     */
    public static void showUpdateDialog(Activity activity) {
        alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle("New update available!")
                .setMessage("New Update Availble to download. \nPlease Update This app to enjoy latest features.We have removed some minor bugs for you. \nThanks you.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing Update clears is_remind_me_later before opening this package's
                        // store page.
                        PrefUtil.getInstance().putBoolean("is_remind_me_later", false);
                        PlayStoreGo.onClickToGoPlayStore(activity, activity.getPackageName());
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the first Remind Me Later records the launch time and sets the
                        // flag; once _long_date_firstLaunch is non-zero, later presses in this
                        // process just dismiss the dialog.
                        if (_long_date_firstLaunch == 0) {
                            _long_date_firstLaunch = System.currentTimeMillis();
                            PrefUtil.getInstance().putLong("date_first_launch", _long_date_firstLaunch);
                            PrefUtil.getInstance().putBoolean("is_remind_me_later", true);
                        }
                        dialog.dismiss();
                    }

                })

                .create();
        // Cancelling with Back or an outside tap dismisses the dialog without touching any
        // preference.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    private static AlertDialog alertDialog;

    @Override
    public void onMitGridLoading() {

    }

    /**
     * Maps dialog buttons to actions: neutral finishes, and positive opens this package's store
     * entry through a market: view intent. Negative stores 0, reads it back and passes it to
     * remindMeLater, which adds 0 minutes, so the stored reminder becomes the current time before
     * the activity finishes.
     */
    private class AlertDialogButtonListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int button) {
            if (button == AlertDialog.BUTTON_NEUTRAL) {
                finish();
            } else if (button == AlertDialog.BUTTON_NEGATIVE) {
                setReminderTime(0);
                remindMeLater(getReminderTime());
                finish();
            } else if (button == AlertDialog.BUTTON_POSITIVE) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        }
    }
}
