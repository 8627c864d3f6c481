/*
 * Shows a fixed list of question and answer pairs in the language saved in preferences. onCreate
 * first applies that language to the base context's configuration, then inflates the layout, sets
 * up a banner, logs an analytics event and launches a background task. The task fills the shared
 * list with seventeen pairs of string resource ids. Its onPostExecute, which runs on the main
 * thread, then attaches a QNAAdapter built from that list to the list view.
 */
package com.solriria.livetrain;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.AdpView.QNAAdapter;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class QNAAct extends AppCompatActivity {

    SharedPreferences _prefs;
    ImageView _img_back;
    Configuration _config;
    /**
     * Holds resource ids, not text, keyed "ques" and "ans". It is written by the background task
     * and handed to the adapter only after that task finishes.
     */
    ArrayList<HashMap<String, Integer>> _ques_ans_data = new ArrayList<>();
    ListView _list_qna;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);

        _config = this.getBaseContext().getResources().getConfiguration();
        // Falls back to LauncherAct._str_language_code, read after checkLanguageCode has run, when
        // no "lang" entry is saved.
        Locale locale = new Locale(_prefs.getString("lang", LauncherAct._str_language_code));
        Locale.setDefault(locale);
        _config.locale = locale;
        // The configuration is updated before setContentView so that string resources in the
        // inflated layout resolve in the chosen language.
        this.getBaseContext().getResources().updateConfiguration(_config, this.getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_qna);

        // Called after setContentView because both banner containers are looked up in the act_qna
        // layout.
        AdsCommon.RegulerBanner(QNAAct.this, findViewById(R.id.Admob_Banner_Frame), findViewById(R.id.banner_container));

        MyApplication.getInstance().LogFirebaseEvent("30", "QNAAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow runs the same path as the system back key and then calls finish.
                onBackPressed();
                finish();
            }
        });

        // Runs on the thread pool executor; the single empty string argument is never read by
        // doInBackground.
        new _get_QNA_data().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private class _get_QNA_data extends AsyncTask<String, Integer, String> {

        public _get_QNA_data() {
        }

        @Override
        public String doInBackground(String... gets) {

            // Each block adds one map pairing the n-th question id with the n-th answer id, so the
            // list runs in order from que1 to que17.
            HashMap<String, Integer> _temp_m_obj1 = new HashMap<>();
            _temp_m_obj1.put("ques", R.string.que1);
            _temp_m_obj1.put("ans", R.string.ans1);
            _ques_ans_data.add(_temp_m_obj1);

            HashMap<String, Integer> _temp_m_obj2 = new HashMap<>();
            _temp_m_obj2.put("ques", R.string.que2);
            _temp_m_obj2.put("ans", R.string.ans2);
            _ques_ans_data.add(_temp_m_obj2);

            HashMap<String, Integer> _temp_m_obj3 = new HashMap<>();
            _temp_m_obj3.put("ques", R.string.que3);
            _temp_m_obj3.put("ans", R.string.ans3);
            _ques_ans_data.add(_temp_m_obj3);

            HashMap<String, Integer> _temp_m_obj4 = new HashMap<>();
            _temp_m_obj4.put("ques", R.string.que4);
            _temp_m_obj4.put("ans", R.string.ans4);
            _ques_ans_data.add(_temp_m_obj4);

            HashMap<String, Integer> _temp_m_obj5 = new HashMap<>();
            _temp_m_obj5.put("ques", R.string.que5);
            _temp_m_obj5.put("ans", R.string.ans5);
            _ques_ans_data.add(_temp_m_obj5);

            HashMap<String, Integer> _temp_m_obj6 = new HashMap<>();
            _temp_m_obj6.put("ques", R.string.que6);
            _temp_m_obj6.put("ans", R.string.ans6);
            _ques_ans_data.add(_temp_m_obj6);

            HashMap<String, Integer> _temp_m_obj7 = new HashMap<>();
            _temp_m_obj7.put("ques", R.string.que7);
            _temp_m_obj7.put("ans", R.string.ans7);
            _ques_ans_data.add(_temp_m_obj7);

            HashMap<String, Integer> _temp_m_obj8 = new HashMap<>();
            _temp_m_obj8.put("ques", R.string.que8);
            _temp_m_obj8.put("ans", R.string.ans8);
            _ques_ans_data.add(_temp_m_obj8);

            HashMap<String, Integer> _temp_m_obj9 = new HashMap<>();
            _temp_m_obj9.put("ques", R.string.que9);
            _temp_m_obj9.put("ans", R.string.ans9);
            _ques_ans_data.add(_temp_m_obj9);

            HashMap<String, Integer> _temp_m_obj10 = new HashMap<>();
            _temp_m_obj10.put("ques", R.string.que10);
            _temp_m_obj10.put("ans", R.string.ans10);
            _ques_ans_data.add(_temp_m_obj10);

            HashMap<String, Integer> _temp_m_obj11 = new HashMap<>();
            _temp_m_obj11.put("ques", R.string.que11);
            _temp_m_obj11.put("ans", R.string.ans11);
            _ques_ans_data.add(_temp_m_obj11);

            HashMap<String, Integer> _temp_m_obj12 = new HashMap<>();
            _temp_m_obj12.put("ques", R.string.que12);
            _temp_m_obj12.put("ans", R.string.ans12);
            _ques_ans_data.add(_temp_m_obj12);

            HashMap<String, Integer> _temp_m_obj13 = new HashMap<>();
            _temp_m_obj13.put("ques", R.string.que13);
            _temp_m_obj13.put("ans", R.string.ans13);
            _ques_ans_data.add(_temp_m_obj13);

            HashMap<String, Integer> _temp_m_obj14 = new HashMap<>();
            _temp_m_obj14.put("ques", R.string.que14);
            _temp_m_obj14.put("ans", R.string.ans14);
            _ques_ans_data.add(_temp_m_obj14);

            HashMap<String, Integer> _temp_m_obj15 = new HashMap<>();
            _temp_m_obj15.put("ques", R.string.que15);
            _temp_m_obj15.put("ans", R.string.ans15);
            _ques_ans_data.add(_temp_m_obj15);

            HashMap<String, Integer> _temp_m_obj16 = new HashMap<>();
            _temp_m_obj16.put("ques", R.string.que16);
            _temp_m_obj16.put("ans", R.string.ans16);
            _ques_ans_data.add(_temp_m_obj16);

            HashMap<String, Integer> _temp_m_obj17 = new HashMap<>();
            _temp_m_obj17.put("ques", R.string.que17);
            _temp_m_obj17.put("ans", R.string.ans17);
            _ques_ans_data.add(_temp_m_obj17);

            // The returned value is unused; onPostExecute works from the filled field instead.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The list view is looked up here, after the task, and the adapter is set on the main
            // thread because views may only be touched from that thread.
            _list_qna = findViewById(R.id.lv_qna);

            _list_qna.setAdapter(new QNAAdapter(QNAAct.this, _ques_ans_data));
        }
    }

}
