/*
 * Shows a guide layout with one image. Like the other screens, it settles the language from
 * preferences before inflating, then adds a banner, logs a screen event and wires a back arrow. On
 * screens narrower than 900 pixels it decodes the image at half size and sets it on the image
 * view.
 */
package com.solriria.livetrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.Locale;

public class HowToUseWiFiAct extends AppCompatActivity {

    Configuration _config;
    ImageView _img_back;

    SharedPreferences _prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language must be settled before setContentView so the layout resolves its strings in
        // that locale.
        LauncherAct.checkLanguageCode(_prefs=getSharedPreferences(getPackageName(),MODE_PRIVATE));

        _config = getBaseContext().getResources().getConfiguration();
        String lang = _prefs.getString("lang",LauncherAct._str_language_code);

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        getBaseContext().getResources().updateConfiguration(_config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.act_how_to_use_wifi);

        AdsCommon.RegulerBanner(HowToUseWiFiAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));
        MyApplication.getInstance().LogFirebaseEvent("32", "HowToUseWiFiAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow follows the same path as the system Back key.
                onBackPressed();
                finish();
            }
        });

        // Reads the pixel size of the default display through the application's window manager.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);

        final int width = dm.widthPixels;
        final int height = dm.heightPixels;

        final ImageView img = findViewById(R.id.img);

        BitmapFactory.Options opt = new BitmapFactory.Options();

        // On narrow screens load the image downsampled
        if (width < 900) {
            try {
                opt.inSampleSize = 2;
                final Bitmap bitmapLand = BitmapFactory.decodeResource(getResources(), R.drawable.railwirehi, opt);
                img.setImageBitmap(bitmapLand);

            } catch (Exception e) {
                System.out.println("error::::::::::" + e.getMessage());
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
