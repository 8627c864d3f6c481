/*
 * Shows a localized booking guide as a scrolling list. onCreate applies the language saved in
 * shared preferences to the resources, inflates the layout, sets up a banner ad and the back
 * button, then starts a background task. That task appends 37 strings to a list field: five
 * headings, each followed by its points. When it finishes, the list is bound to the ListView
 * through BookingGuideAdapter.
 */
package com.solriria.livetrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.BookingGuideAdapter;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

public class BookingGuideAct extends AppCompatActivity
{
    /**
     * Looked up only in onPostExecute, after the list has been filled, so it is null until the
     * task completes.
     */
    ListView list_booking_guide;
    /**
     * Filled in display order by the task, with each heading followed by its points. The adapter
     * receives this same list object.
     */
    ArrayList<String> _bookingGuideData = new ArrayList<>();
    ImageView _img_back;
    SharedPreferences _prefs;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Preferences are stored in a private file named after the package. The "lang" key here is
        // the same one HelplinePhoneNoAct reads.
        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "BookingGuideAct onCreate=====: "+LauncherAct._str_language_code );
        _config = getBaseContext().getResources().getConfiguration();
        // Uses the stored "lang" value if present, otherwise LauncherAct's static code.
        // checkLanguageCode runs first, so that fallback is set up before it is read.
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        // This has to run before setContentView and before any getString call, so the inflated
        // layout and the guide strings resolve in the chosen locale.
        getBaseContext().getResources().updateConfiguration(_config,getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_booking_guide);
        RelativeLayout mContainerLayout = findViewById(R.id.Admob_Banner_Frame);
        LinearLayout adContainerView = findViewById(R.id.banner_container);
        // Fills the two banner containers from the layout just inflated, so this must come after
        // setContentView.
        AdsCommon.RegulerBanner(BookingGuideAct.this,mContainerLayout,adContainerView);
        // Logs this screen once per creation, passing an event code and the class name.
        MyApplication.getInstance().LogFirebaseEvent("31", "BookingGuideAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaves the screen the same way the system back key does.
                onBackPressed();
                finish();
            }
        });

        // Runs on the shared thread pool rather than the serial executor. The string argument is
        // never read by the task.
        new _get_booking_guide_data().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * doInBackground only reads string resources and fills the list. onPostExecute then runs on
     * the main thread and hands the filled list to the adapter.
     */
    private class _get_booking_guide_data extends AsyncTask<String,Integer,String>
    {
        @Override
        public String doInBackground(String... strings)
        {
            // Section one has a heading and eight points, nine entries in total. The sections
            // below add 8, 7, 4 and 9 entries, giving 37.
            _bookingGuideData.add(getResources().getString(R.string.heding1));
            _bookingGuideData.add(getResources().getString(R.string.h1point1));
            _bookingGuideData.add(getResources().getString(R.string.h1point2));
            _bookingGuideData.add(getResources().getString(R.string.h1point3));
            _bookingGuideData.add(getResources().getString(R.string.h1point4));
            _bookingGuideData.add(getResources().getString(R.string.h1point5));
            _bookingGuideData.add(getResources().getString(R.string.h1point6));
            _bookingGuideData.add(getResources().getString(R.string.h1point7));
            _bookingGuideData.add(getResources().getString(R.string.h1point8));

            _bookingGuideData.add(getResources().getString(R.string.heding2));
            _bookingGuideData.add(getResources().getString(R.string.h2point1));
            _bookingGuideData.add(getResources().getString(R.string.h2point2));
            _bookingGuideData.add(getResources().getString(R.string.h2point3));
            _bookingGuideData.add(getResources().getString(R.string.h2point4));
            _bookingGuideData.add(getResources().getString(R.string.h2point5));
            _bookingGuideData.add(getResources().getString(R.string.h2point6));
            _bookingGuideData.add(getResources().getString(R.string.h2point7));

            _bookingGuideData.add(getResources().getString(R.string.heding3));
            _bookingGuideData.add(getResources().getString(R.string.h3point1));
            _bookingGuideData.add(getResources().getString(R.string.h3point2));
            _bookingGuideData.add(getResources().getString(R.string.h3point3));
            _bookingGuideData.add(getResources().getString(R.string.h3point4));
            _bookingGuideData.add(getResources().getString(R.string.h3point5));
            _bookingGuideData.add(getResources().getString(R.string.h3point6));


            // Section four is the shortest: a heading plus three points.
            _bookingGuideData.add(getResources().getString(R.string.heding4));
            _bookingGuideData.add(getResources().getString(R.string.h4point1));
            _bookingGuideData.add(getResources().getString(R.string.h4point2));
            _bookingGuideData.add(getResources().getString(R.string.h4point3));

            _bookingGuideData.add(getResources().getString(R.string.heding5));
            _bookingGuideData.add(getResources().getString(R.string.h5point1));
            _bookingGuideData.add(getResources().getString(R.string.h5point2));
            _bookingGuideData.add(getResources().getString(R.string.h5point3));
            _bookingGuideData.add(getResources().getString(R.string.h5point4));
            _bookingGuideData.add(getResources().getString(R.string.h5point5));
            _bookingGuideData.add(getResources().getString(R.string.h5point6));
            _bookingGuideData.add(getResources().getString(R.string.h5point7));
            _bookingGuideData.add(getResources().getString(R.string.h5point8));

            // The result is unused; onPostExecute reads the shared list field instead.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            list_booking_guide = findViewById(R.id.lv_booking_tips);
            // The adapter is created only once, after the list is complete, so no change
            // notification is needed.
            list_booking_guide.setAdapter(new BookingGuideAdapter(BookingGuideAct.this,_bookingGuideData));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
