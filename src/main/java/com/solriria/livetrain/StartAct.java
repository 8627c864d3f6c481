/*
 * Serves as an entry screen that applies the saved language and then offers two actions: the start
 * text opens HomeAct, and the privacy text hands off to PlayStoreGo. The back key opens ExitAct
 * instead of closing this activity.
 */
package com.solriria.livetrain;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.Appmyad.PlayStoreGo;

import java.util.Locale;

public class StartAct extends AppCompatActivity {
    public SharedPreferences  _prefs;

    TextView _txt_privacy_policy, _txt_start;
    Configuration _config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);

        // Logs the current language code at error level under the tag "TAG".
        Log.e("TAG", "StartAct onCreate=====: " + LauncherAct._str_language_code);

        _config = this.getBaseContext().getResources().getConfiguration();
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        // Applied before setContentView so that the layout's strings come out in the chosen
        // language.
        this.getBaseContext().getResources().updateConfiguration(_config, this.getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_start);

        _txt_start = findViewById(R.id._txt_start);
        _txt_privacy_policy = findViewById(R.id._txt_privacy_policy);

        _txt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StartAct is not finished here, so it stays beneath HomeAct in the back stack.
                startActivity(new Intent(getApplicationContext(), HomeAct.class));
            }
        });

        _txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayStoreGo.onClickPrivacy(StartAct.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default behaviour: super is not called, so this activity stays open and
        // ExitAct is launched on top of it.
        ExitDialog();
    }

    private void ExitDialog() {
        startActivity(new Intent(getApplicationContext(), ExitAct.class));
    }
}
