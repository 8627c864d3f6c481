/*
 * Asks whether to quit the app. "Yes" and the back key both close every activity in the task and
 * end the process, while "No" only dismisses this prompt.
 */
package com.solriria.livetrain;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.ads.MyApplication;

public class ExitAct extends AppCompatActivity
{
    Button _btn_exit_yes, _btn_exit_no;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_exit);
        MyApplication.getInstance().LogFirebaseEvent("34", "ExitAct");

        _btn_exit_no = findViewById(R.id.btn_exit_no);
        _btn_exit_yes = findViewById(R.id.btn_exit_yes);

        _btn_exit_yes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishes all activities in this task, then System.exit(0) ends the process, so
                // nothing remains running.
                finishAffinity();
                finish();
                System.exit(0);
            }
        });

        _btn_exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this prompt closes, and the user returns to the screen beneath it.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back here quits the app entirely instead of returning to the previous screen.
        finishAffinity();
        finish();
        System.exit(0);
    }
}
