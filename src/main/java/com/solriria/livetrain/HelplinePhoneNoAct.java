/*
 * Lists helpline numbers, and each one can be tapped to dial it directly. The CALL_PHONE
 * permission is requested when the screen opens. Its result arrives in onRequestPermissionsResult,
 * which sets a flag, and every number's click listener checks that flag. With the flag set, a tap
 * starts an ACTION_CALL intent built from the number's displayed text. Without it, a tap shows a
 * warning and asks for the permission again. The screen also applies the stored language and shows
 * a banner ad, in the same order as the other screens.
 */
package com.solriria.livetrain;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.marcoscg.easypermissions.EasyPermissions;
import com.solriria.livetrain.ads.AdsCommon;
import com.solriria.livetrain.ads.MyApplication;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

public class HelplinePhoneNoAct extends AppCompatActivity
{
    /**
     * One view for each helpline number. Each view's visible text is the number that gets dialled.
     */
    TextView _txt_cc1, _txt_cc2, _txt_ccf, _txt_ai_rh, _txt_pcr, _txt_wh, _txt_shn, _txt_chn, _txt_reccn, _txt_mh, _txt_fs, _txt_sch, _txt_crcc;
    /**
     * False on every creation of the activity. Only a granted CALL_PHONE result sets it, and
     * nothing ever sets it back to false.
     */
    boolean _bln_call_permitted = false;
    ImageView _img_back;
    SharedPreferences _prefs;
    Configuration _config;

    /**
     * The same code, zero, is sent with every permission request. Results are not filtered by it.
     */
    int _int_requestCode = 0;
    String[] _str_arr_permissions = new String[] {
            Manifest.permission.CALL_PHONE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        for (int i = 0; i < permissions.length; i++)
        {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            // A denied result, or one for any other permission, leaves the flag unchanged.
            if (permission.equals(Manifest.permission.CALL_PHONE) && grantResult == PackageManager.PERMISSION_GRANTED)
            {
                _bln_call_permitted = true;
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        _prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        LauncherAct.checkLanguageCode(_prefs);
        Log.e("TAG", "HelplinePhoneNoAct onCreate=====: "+LauncherAct._str_language_code );
        _config = getBaseContext().getResources().getConfiguration();
        // The same key and fallback as in BookingGuideAct, so all screens share one language
        // setting.
        String lang = _prefs.getString("lang", LauncherAct._str_language_code);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        _config.locale = locale;
        // Applied before setContentView, so the labels in the layout appear in that language.
        getBaseContext().getResources().updateConfiguration(_config,getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.act_helpline_phone_no);
        RelativeLayout mContainerLayout = findViewById(R.id.Admob_Banner_Frame);
        LinearLayout adContainerView = findViewById(R.id.banner_container);
        // Runs after setContentView, because it needs the banner containers from this layout.
        AdsCommon.RegulerBanner(HelplinePhoneNoAct.this,mContainerLayout,adContainerView);
        MyApplication.getInstance().LogFirebaseEvent("21", "HelplinePhoneNoAct");

        _img_back = findViewById(R.id._img_back);
        _img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Asks for CALL_PHONE as soon as the screen opens. A tap therefore only falls into the
        // warning branch if this request was denied or has not answered yet.
        EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);

        _txt_cc1 = findViewById(R.id._txt_cc1);
        _txt_cc1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_CALL dials immediately, without the dialer confirmation step, which is
                // why CALL_PHONE is required.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Hyphens are removed from the displayed number before it becomes a tel: URI. For
                // example, text "011-2345" becomes "tel:0112345".
                callIntent.setData(Uri.parse("tel:" + _txt_cc1.getText().toString().replace("-","")));

                // The intent is built before the check, but it is only used when the permission
                // was granted.
                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    // Asks again each time, so the user can grant the permission later from this
                    // screen without reopening it.
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_cc2 = findViewById(R.id._txt_cc2);
        _txt_cc2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The same pattern as the first number: the text is read when tapped, not when the
                // listener is set up.
                callIntent.setData(Uri.parse("tel:" + _txt_cc2.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_ccf = findViewById(R.id._txt_ccf);
        _txt_ccf.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Any character other than a hyphen, such as a space, stays in the URI unchanged.
                callIntent.setData(Uri.parse("tel:" + _txt_ccf.getText().toString().replace("-","")));

                // The flag reflects only results delivered to this activity instance.
                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_ai_rh = findViewById(R.id._txt_ai_rh);
        _txt_ai_rh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Only this view's own text is used, so each listener stays tied to its own
                // number.
                callIntent.setData(Uri.parse("tel:" + _txt_ai_rh.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    // A warning-styled toast comes first, then the permission request is made
                    // again.
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_pcr = findViewById(R.id._txt_pcr);
        _txt_pcr.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Same stripping rule: only "-" is removed.
                callIntent.setData(Uri.parse("tel:" + _txt_pcr.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        // Each number below repeats the same steps: read text, strip hyphens, then call or warn
        // and request again.
        _txt_wh = findViewById(R.id._txt_wh);
        _txt_wh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number exactly as it is displayed in _txt_wh, with its hyphens
                // removed.
                callIntent.setData(Uri.parse("tel:" + _txt_wh.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_shn = findViewById(R.id._txt_shn);
        _txt_shn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials whatever text _txt_shn currently shows, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_shn.getText().toString().replace("-","")));

                // Without the permission, no call is attempted at all; only the warning and a new
                // request happen.
                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_chn = findViewById(R.id._txt_chn);
        _txt_chn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_chn, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_chn.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_reccn = findViewById(R.id._txt_reccn);
        _txt_reccn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_reccn, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_reccn.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    // A new request can be made even while an earlier one is still pending; the
                    // flag changes only when a result arrives.
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_mh = findViewById(R.id._txt_mh);
        _txt_mh.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_mh, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_mh.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_fs = findViewById(R.id._txt_fs);
        _txt_fs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_fs, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_fs.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        _txt_sch = findViewById(R.id._txt_sch);
        _txt_sch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_sch, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_sch.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });

        // This is the last of the thirteen number views, and it is wired the same way as the
        // others.
        _txt_crcc = findViewById(R.id._txt_crcc);
        _txt_crcc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Dials the number shown in _txt_crcc, with its hyphens removed.
                callIntent.setData(Uri.parse("tel:" + _txt_crcc.getText().toString().replace("-","")));

                if(_bln_call_permitted)
                {
                    // Starts the call straight away, because the permission was already granted
                    // for this activity instance.
                    startActivity(callIntent);
                }
                else
                {
                    Toasty.warning(HelplinePhoneNoAct.this, "Direct Call feature require Phone call permission", Toast.LENGTH_LONG).show();
                    EasyPermissions.requestPermissions(HelplinePhoneNoAct.this, _str_arr_permissions, _int_requestCode);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
