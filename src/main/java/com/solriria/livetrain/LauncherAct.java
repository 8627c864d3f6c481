/*
 * Runs as the first screen. It goes full screen, settles the language code and creates the default
 * notification channel. On every launch it writes the service endpoint strings and an auth header
 * value into the package preference file, then creates the database tables. It then posts
 * openHome, which starts HomeAct and finishes this activity once the message loop runs. The static
 * _str_language_code is shared with other screens, which call checkLanguageCode and fall back to
 * it when "lang" is unset.
 */
package com.solriria.livetrain;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solriria.livetrain.Appmyad.SavedAdData;
import com.solriria.livetrain.Appmyad.SharedPrefDetail;
import com.solriria.livetrain.DB.SearchTrainRecentHelper;
import com.solriria.livetrain.ads.MyApplication;

import java.util.Locale;

public class LauncherAct extends Activity {

	/**
	 * Starts as the device language when the class loads and is changed only by checkLanguageCode;
	 * every screen uses it as the fallback for the "lang" preference.
	 */
	public static String _str_language_code = Locale.getDefault().getLanguage();
	public SharedPreferences _prefs;
    SavedAdData _savedAdData;
    SharedPrefDetail _sharedPrefDetail;
	public Configuration _config;	


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// Requests a 32-bit RGBA surface once the window is attached.
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which the platform enforces by
		// throwing an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.e("TAG", "onCreate: "+ _str_language_code);
		checkLanguageCode(_prefs = getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE));

        Log.e("TAG", "Splash onCreate=====: "+ _str_language_code);
        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang", _str_language_code);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        // The same locale setup as the other screens, done before act_launcher is inflated so its
        // strings follow it.
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());

		setContentView(R.layout.act_launcher);

		MyApplication.getInstance().LogFirebaseEvent("1", "LauncherAct");

		/**
		 * NOTIFICATION CHANNEL
		 ********/
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{

			// Notification channels exist only from API 26; creating one whose id already exists
			// does not add a second channel.
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			NotificationChannel channel = new NotificationChannel("default_notification_channel_id", "default_notification_channel_name", NotificationManager.IMPORTANCE_HIGH);
			notificationManager.createNotificationChannel(channel);
		}

		AppSetIdClient appSetIdClient = AppSet.getClient(getApplicationContext());
		appSetIdClient.getAppSetIdInfo()
				.addOnSuccessListener(
						new OnSuccessListener<AppSetIdInfo>() {

							public void onSuccess(AppSetIdInfo info) {
								info.getId();
							}
						 });


		// Service endpoints stored for the network calls
		(_prefs = getSharedPreferences(
				getPackageName(), Context.MODE_PRIVATE))
				.edit()
				.putString("link_search_train",
						"http://trainsearch.example/api/findtrains").commit();
		// Each key gets its own edit and commit, so these are synchronous writes on the main
		// thread, and the value under each key is replaced on every launch.
		_prefs.edit()
				.putString("link_livestatus",
						"http://runningstatus.in/status/").commit();

		_prefs.edit()
				.putString("link_newlivestatus",
						"https://api.indianrails.in/v1/newlivestatus").commit();
	
		_prefs.edit()
				.putString("link_seat_avail",
						"https://api.indianrails.in/v1/seat").commit();

		_prefs.edit()
				.putString("link_timetable",
						"https://api.indianrails.in/v1/newtrainschedule").commit();

		_prefs.edit()
				.putString("link_pnr",
						"https://www.trainspnrstatus.com/pnrformcheck.php").commit();

		_prefs.edit()
				.putString("link_fare",
						"https://api.indianrails.in/v1/fare").commit();

	_prefs.edit()
				.putString("link_station",
						"https://enquiry.indianrail.gov.in/mntes/q?opt=LiveStation&subOpt=show").commit();
	_prefs.edit()
				.putString("link_coach",
						"https://api.indianrails.in/v1/newtrainschedule").commit();
	_prefs.edit()
				.putString("link_platform",
						"https://api.indianrails.in/v1/newtrainschedule").commit();
	_prefs.edit()
				.putString("link_cancelled",
						"https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=EC").commit();
	_prefs.edit()
				.putString("link_partially",
						"https://enquiry.indianrail.gov.in/mntes/q?opt=ExcpTrains&subOpt=show").commit();
	_prefs.edit()
				.putString("link_reshedule",
						"https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=ER").commit();
	_prefs.edit()
				.putString("link_diverted",
						"https://enquiry.indianrail.gov.in/mntes/q?opt=MainMenu&subOpt=excep&excpType=ED").commit();
	_prefs.edit()
				.putString("auth_header",
						"YOUR_AUTH_HEADER").commit();

		// Table setup runs on every launch and finishes before openHome is posted, so HomeAct
		// starts only after each of these calls has returned.
		SearchTrainRecentHelper helper = new SearchTrainRecentHelper(LauncherAct.this);
		helper._createSeatAvailableTable();
		helper._createTimeTable();
		helper._createLiveStatusTable();
		helper._createPnrTable();
		helper._createFareTable();
		helper._createStationTable();

	helper._createRouteTable();
	helper._createCoachLookTable();
	helper._createPlatformTable();


		// Built with the application context, so they hold no reference to this short-lived
		// activity.
		_sharedPrefDetail = new SharedPrefDetail(getApplicationContext());
		_savedAdData = new SavedAdData(getApplicationContext());

        loadAd();
	}
	
	/**
	 * Finishing here removes the splash from the back stack, so Back from HomeAct does not return
	 * to it.
	 */
	public void openHome() {
		startActivity(new Intent(LauncherAct.this, HomeAct.class));
		finish();
	}

	/**
	 * Compares the stored "lang", falling back to the current code, against twelve listed codes
	 * and copies a match into _str_language_code; anything else leaves it unchanged. For example,
	 * a stored "ta" sets "ta", a stored "fr" keeps the previous code, and a missing key compares
	 * the current code with itself. Callers still read "lang" themselves afterwards, so an
	 * unlisted stored value is still used as their locale.
	 */
	public static void checkLanguageCode(SharedPreferences prefs) {
		if (prefs.getString("lang", _str_language_code).equals("en")) {
			_str_language_code = "en";

		} else if (prefs.getString("lang", _str_language_code).equals("gu")) {
			_str_language_code = "gu";
		} else if (prefs.getString("lang", _str_language_code).equals("hi")) {
			_str_language_code = "hi";
		} else if (prefs.getString("lang", _str_language_code).equals("mr")) {
			_str_language_code = "mr";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("bn")) {
			_str_language_code = "bn";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("te")) {
			_str_language_code = "te";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("ta")) {
			_str_language_code = "ta";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("kn")) {
			_str_language_code = "kn";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("ml")) {
			_str_language_code = "ml";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("pa")) {
			_str_language_code = "pa";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("as")) {
			_str_language_code = "as";
		} 
		else if (prefs.getString("lang", _str_language_code).equals("or")) {
			_str_language_code = "or";
		}
	}

    /**
     * Posting with zero delay runs openHome on a later pass of this thread's message loop, after
     * onCreate has returned, not inside it.
     */
    public void loadAd() {
        // new Handler() binds to the looper of the calling thread, here the main thread, so
        // openHome runs there.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        };
        handler.postDelayed(r, 0);
    }
    /**
     * Back is ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }
}
