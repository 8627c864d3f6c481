/*
 * Lets the user pick one of twelve app languages from a grid of cards and keeps the choice in the
 * app's private preferences under the key "lang". On creation it reads the stored code, falling
 * back to LauncherAct._str_language_code when the key is absent. It applies that code as the
 * default locale and resource configuration before inflating the layout, then highlights the
 * matching card with setBg. Each card's click handler writes its own code into the shared static
 * field in LauncherAct, passes it to ChangeLanguage to apply and persist it, and repaints all
 * twelve cards so only the chosen one is dark with white text. Both the toolbar arrow and the
 * system back action leave this screen by finishing it and opening HomeAct.
 */
package com.solriria.livetrain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solriria.livetrain.ads.MyApplication;

import java.util.Locale;

/**
 * Screen state is held in view fields filled during onCreate, plus the shared static language code
 * on LauncherAct, which this class both reads as a fallback and overwrites whenever a language is
 * shown or picked.
 */
public class LanguageAct extends AppCompatActivity {

    /**
     * Preferences file named after the package and opened in private mode in onCreate. The only
     * key this class touches is "lang", which holds the chosen code such as "en" or "kn". setBg
     * and ChangeLanguage dereference it, so neither may run before onCreate assigns it.
     */
    public SharedPreferences prefs;
    /**
     * Configuration object taken from the base context's resources in onCreate and reused by
     * ChangeLanguage. Each language change mutates this same object and hands it back to
     * updateConfiguration, so it must be assigned before any card click can reach ChangeLanguage.
     */
    Configuration config;
    /**
     * Toolbar arrow whose click is routed to onBackPressed, so it leaves the same way as the
     * system back action.
     */
    ImageView toolbar_back;

    /**
     * Twelve tappable cards, one per language, each paired with one of the TextViews declared
     * further down. Not every field name matches the code it selects: ma_card selects "mr",
     * ba_card "bn", ka_card "kn", mal_card "ml" and asama_card "as". The others share the code's
     * letters, for example en_card selects "en".
     */
    public RelativeLayout en_card, gu_card, hi_card, ma_card, ba_card, te_card, ta_card, ka_card, mal_card, pa_card
            , asama_card, or_card;

    /**
     * Repaints the grid to match the stored preference rather than the code in memory. It reads
     * "lang" with the static LauncherAct code as the default, so the default is used only when the
     * key has never been written. It compares the result against twelve codes in a fixed order.
     * For the matching code it sets the static field to that code, gives that card the black
     * background and its label white text, and gives the other eleven cards the white background
     * and black labels. Depends on all twenty-four view fields having been looked up first.
     */
    public void setBg() {

        // The preference is read again in each else-if test, so a stored "kn" costs eight reads
        // and eight comparisons (en, gu, hi, mr, bn, te, ta, then kn) before its branch runs. A
        // code outside the twelve, such as "fr", matches no branch: no card is repainted and the
        // static field is left as it was. The value from getString is dereferenced by equals, so a
        // missing key combined with a null static code would throw here.
        if (prefs.getString("lang", LauncherAct._str_language_code).equals("en")) {
            // Brings the shared static code in line with the stored value. The two can differ when
            // the key exists, because the static field is only the default for getString.
            LauncherAct._str_language_code = "en";
            // Background pass for the twelve cards: the selected one gets lang_bg_black and the
            // rest get lang_bg_white. All twelve are set explicitly, so a card highlighted earlier
            // is cleared without knowing which one it was.
            en_card.setBackgroundResource(R.drawable.lang_bg_black);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);

            // Text pass for the twelve labels, mirroring the background pass above: white on the
            // dark card and black on the light ones, each colour resolved from resources per call.
            english_lang.setTextColor(getResources().getColor(R.color.white));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));

        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("gu")) {
            // Gujarati branch: "gu" highlights gu_card and gujarati_lang.
            LauncherAct._str_language_code = "gu";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_black);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);

            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.white));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));

        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("hi")) {
            // Hindi branch: "hi" highlights hi_card and hindi_lang.
            LauncherAct._str_language_code = "hi";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_black);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);

            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.white));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));

        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("mr")) {

            // Marathi branch: the code is "mr", but the card field is ma_card and the label is
            // marathi_lang. A change to either naming must keep this pairing and the one in the
            // ma_card click handler together.
            LauncherAct._str_language_code = "mr";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_black);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);

            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.white));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));

        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("bn")) {

            // Bangla branch: the code is "bn", while the card is ba_card and the label
            // bangla_lang.
            LauncherAct._str_language_code = "bn";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_black);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);

            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.white));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));

        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("te")) {

            // Telugu branch: "te" highlights te_card and telugu_lang.
            LauncherAct._str_language_code = "te";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_black);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.white));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("ta")) {

            // Tamil branch: "ta" highlights ta_card and tamil_lang.
            LauncherAct._str_language_code = "ta";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_black);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.white));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("kn")) {

            // Kannada branch: the code is "kn", while the card is ka_card and the label
            // kannada_lang.
            LauncherAct._str_language_code = "kn";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_black);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.white));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("ml")) {

            // Malayalam branch: the code is "ml", while the card is mal_card and the label
            // malayalam_lang.
            LauncherAct._str_language_code = "ml";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_black);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.white));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("pa")) {

            // Punjabi branch: "pa" highlights pa_card and punjabi_lang.
            LauncherAct._str_language_code = "pa";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_black);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.white));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("as")) {

            // Assamese branch: the code is "as", while the card is asama_card and the label
            // asama_lang.
            LauncherAct._str_language_code = "as";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_black);
            or_card.setBackgroundResource(R.drawable.lang_bg_white);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.white));
            oriya_lang.setTextColor(getResources().getColor(R.color.black));


        } else if (prefs.getString("lang", LauncherAct._str_language_code).equals("or")) {

            // Odia branch: the code is "or", while the card is or_card and the label oriya_lang.
            // This is the last test in the chain, so any code not matched by this point leaves the
            // grid untouched.
            LauncherAct._str_language_code = "or";
            en_card.setBackgroundResource(R.drawable.lang_bg_white);
            gu_card.setBackgroundResource(R.drawable.lang_bg_white);
            hi_card.setBackgroundResource(R.drawable.lang_bg_white);
            ma_card.setBackgroundResource(R.drawable.lang_bg_white);
            ba_card.setBackgroundResource(R.drawable.lang_bg_white);
            te_card.setBackgroundResource(R.drawable.lang_bg_white);
            ta_card.setBackgroundResource(R.drawable.lang_bg_white);
            ka_card.setBackgroundResource(R.drawable.lang_bg_white);
            mal_card.setBackgroundResource(R.drawable.lang_bg_white);
            pa_card.setBackgroundResource(R.drawable.lang_bg_white);
            asama_card.setBackgroundResource(R.drawable.lang_bg_white);
            or_card.setBackgroundResource(R.drawable.lang_bg_black);


            english_lang.setTextColor(getResources().getColor(R.color.black));
            gujarati_lang.setTextColor(getResources().getColor(R.color.black));
            hindi_lang.setTextColor(getResources().getColor(R.color.black));
            marathi_lang.setTextColor(getResources().getColor(R.color.black));
            bangla_lang.setTextColor(getResources().getColor(R.color.black));
            telugu_lang.setTextColor(getResources().getColor(R.color.black));
            tamil_lang.setTextColor(getResources().getColor(R.color.black));
            kannada_lang.setTextColor(getResources().getColor(R.color.black));
            malayalam_lang.setTextColor(getResources().getColor(R.color.black));
            punjabi_lang.setTextColor(getResources().getColor(R.color.black));
            asama_lang.setTextColor(getResources().getColor(R.color.black));
            oriya_lang.setTextColor(getResources().getColor(R.color.white));


        }
    }

    /**
     * Language labels, one inside each card, listed in the same order as the card fields. Their
     * colours are set only in setBg and the click handlers, never read back, so the selection is
     * tracked by the preference and static field, not by the views.
     */
    TextView english_lang, gujarati_lang, hindi_lang, marathi_lang, bangla_lang, telugu_lang, tamil_lang, kannada_lang, malayalam_lang, punjabi_lang, asama_lang, oriya_lang;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the activity is set up before resources are
        // reconfigured and the layout is inflated.
        super.onCreate(savedInstanceState);

        // Opened before anything else in onCreate because both the locale lookup below and setBg
        // read "lang" from it.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // Logs the static code as it stands on arrival, before the LauncherAct helper is given the
        // preferences.
        Log.e("TAG", "onCreate: "+ LauncherAct._str_language_code );
        // Holds on to the live configuration of the base context's resources. Both the locale step
        // here and every later ChangeLanguage call edit this same object.
        config = getBaseContext().getResources().getConfiguration();
        // Runs the LauncherAct helper on the preferences before the locale is chosen. The log line
        // after it then records the static code as it stands once that call returns.
        LauncherAct.checkLanguageCode(prefs);

        Log.e("TAG", "language onCreate =====: " + LauncherAct._str_language_code);

        // Builds the locale from the stored code, or from the static code when nothing is stored
        // yet. For example, a stored "ta" yields a locale with language "ta" and no country.
        Locale locale = new Locale(prefs.getString("lang", LauncherAct._str_language_code));
        // Sets the process-wide default locale, which affects locale-sensitive formatting anywhere
        // in the app process, not only this screen.
        Locale.setDefault(locale);

        // Writes the locale into the shared configuration through the older locale field. The next
        // line then pushes it into the base context's resources.
        config.locale = locale;
        // Applying the configuration before setContentView means the layout inflated next resolves
        // its string resources for the chosen language. If this were moved after inflation, the
        // screen would open in the previous language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Inflation must precede every findViewById below. The view lookups in turn must precede
        // setBg and the listener wiring, which dereference those fields.
        setContentView(R.layout.act_language);

        // Reports that this screen was opened, through the application singleton. The first
        // argument is the string "33", built by concatenating an empty string with the number.
        MyApplication.getInstance().LogFirebaseEvent("" + 33, "LanguageAct");

        toolbar_back = findViewById(R.id.toolbar_back);

        // The arrow does not pop the back stack by itself. It delegates to the overridden
        // onBackPressed so both exits behave the same way.
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Looks up the twelve labels. Each ID must exist in act_language, or the field stays null
        // and the first setTextColor on it throws.
        english_lang = findViewById(R.id.english_lang);
        gujarati_lang = findViewById(R.id.gujarati_lang);
        hindi_lang = findViewById(R.id.hindi_lang);
        marathi_lang = findViewById(R.id.marathi_lang);
        bangla_lang = findViewById(R.id.bangla_lang);
        telugu_lang = findViewById(R.id.telugu_lang);
        tamil_lang = findViewById(R.id.tamil_lang);
        kannada_lang = findViewById(R.id.kannada_lang);
        malayalam_lang = findViewById(R.id.malayalam_lang);
        punjabi_lang = findViewById(R.id.punjabi_lang);
        asama_lang = findViewById(R.id.asama_lang);
        oriya_lang = findViewById(R.id.oriya_lang);


        // Looks up the twelve cards. They are typed as RelativeLayout, so the layout's elements
        // with these IDs must be of that type or a subclass.
        en_card = findViewById(R.id.en_card);
        gu_card = findViewById(R.id.gu_card);
        hi_card = findViewById(R.id.hi_card);
        ma_card = findViewById(R.id.ma_card);
        ba_card = findViewById(R.id.ba_card);
        te_card = findViewById(R.id.te_card);
        ta_card = findViewById(R.id.ta_card);
        ka_card = findViewById(R.id.ka_card);
        mal_card = findViewById(R.id.mal_card);
        pa_card = findViewById(R.id.pa_card);
        asama_card = findViewById(R.id.asama_card);
        or_card = findViewById(R.id.or_card);

        // Paints the initial selection from the stored preference, now that every view field is
        // set. After this, only the click handlers below change the grid.
        setBg();


        // Each of the twelve card handlers follows the same order. It stores its code in the
        // static field, applies and persists it through ChangeLanguage, then repaints all twelve
        // cards and labels exactly as the matching setBg branch would. Strings already on screen
        // are not reloaded by the handler. Only views inflated after the configuration change use
        // the new language.
        en_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static field is set before ChangeLanguage so that the value passed in and
                // the value other screens read from LauncherAct are the same code.
                LauncherAct._str_language_code = "en";
                ChangeLanguage(LauncherAct._str_language_code);
                // The repaint is done inline rather than by calling setBg. It gives the same
                // result because ChangeLanguage has just written "en" to the preferences, so setBg
                // would read "en" back as well.
                en_card.setBackgroundResource(R.drawable.lang_bg_black);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);

                // Tapping English gives english_lang white text against its dark card and turns
                // the other eleven labels black.
                english_lang.setTextColor(getResources().getColor(R.color.white));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });


        // Gujarati card: sets "gu", highlights gu_card and turns gujarati_lang white.
        gu_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "gu";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_black);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);

                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.white));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });


        // Hindi card: sets "hi", highlights hi_card and turns hindi_lang white.
        hi_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "hi";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_black);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);

                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.white));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Marathi card: the stored code is "mr", although the card field is named ma_card. The
        // same pairing is used in setBg, so a stored "mr" highlights this card again on the next
        // visit.
        ma_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "mr";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_black);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);

                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.white));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Bangla card: stores "bn" from ba_card. It must stay in step with the "bn" branch in
        // setBg, or a reopened screen would show no selection.
        ba_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "bn";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_black);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);

                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.white));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // Telugu card: sets "te", highlights te_card and turns telugu_lang white.
        te_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "te";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_black);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.white));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // Tamil card: sets "ta", highlights ta_card and turns tamil_lang white.
        ta_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "ta";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_black);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.white));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Kannada card: stores "kn" from ka_card. The code, not the field name, is what setBg
        // later compares against.
        ka_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "kn";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_black);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.white));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Malayalam card: stores "ml" from mal_card and highlights it, turning malayalam_lang
        // white.
        mal_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "ml";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_black);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.white));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));
            }
        });

        // Punjabi card: sets "pa", highlights pa_card and turns punjabi_lang white.
        pa_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "pa";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_black);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.white));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));


            }
        });


        // Assamese card: stores "as" from asama_card and turns asama_lang white.
        asama_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "as";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_black);
                or_card.setBackgroundResource(R.drawable.lang_bg_white);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.white));
                oriya_lang.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Odia card: stores "or" from or_card and turns oriya_lang white. This is the last of the
        // twelve handlers.
        or_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LauncherAct._str_language_code = "or";
                ChangeLanguage(LauncherAct._str_language_code);
                en_card.setBackgroundResource(R.drawable.lang_bg_white);
                gu_card.setBackgroundResource(R.drawable.lang_bg_white);
                hi_card.setBackgroundResource(R.drawable.lang_bg_white);
                ma_card.setBackgroundResource(R.drawable.lang_bg_white);
                ba_card.setBackgroundResource(R.drawable.lang_bg_white);
                te_card.setBackgroundResource(R.drawable.lang_bg_white);
                ta_card.setBackgroundResource(R.drawable.lang_bg_white);
                ka_card.setBackgroundResource(R.drawable.lang_bg_white);
                mal_card.setBackgroundResource(R.drawable.lang_bg_white);
                pa_card.setBackgroundResource(R.drawable.lang_bg_white);
                asama_card.setBackgroundResource(R.drawable.lang_bg_white);
                or_card.setBackgroundResource(R.drawable.lang_bg_black);


                english_lang.setTextColor(getResources().getColor(R.color.black));
                gujarati_lang.setTextColor(getResources().getColor(R.color.black));
                hindi_lang.setTextColor(getResources().getColor(R.color.black));
                marathi_lang.setTextColor(getResources().getColor(R.color.black));
                bangla_lang.setTextColor(getResources().getColor(R.color.black));
                telugu_lang.setTextColor(getResources().getColor(R.color.black));
                tamil_lang.setTextColor(getResources().getColor(R.color.black));
                kannada_lang.setTextColor(getResources().getColor(R.color.black));
                malayalam_lang.setTextColor(getResources().getColor(R.color.black));
                punjabi_lang.setTextColor(getResources().getColor(R.color.black));
                asama_lang.setTextColor(getResources().getColor(R.color.black));
                oriya_lang.setTextColor(getResources().getColor(R.color.white));

            }
        });

    }


    /**
     * Applies a language code to the running process and saves it. It relies on config and prefs
     * having been set in onCreate, and it does not repaint or reload any views. The card handlers
     * do the repainting after it returns.
     */
    public void ChangeLanguage(String lang) {

        // The code becomes the language part of the locale with no country. For example, "ml"
        // gives a locale whose language is "ml".
        Locale locale = new Locale(lang);
        // Changes the JVM-wide default locale, so later locale-sensitive calls anywhere in the
        // process use this language as well.
        Locale.setDefault(locale);
        // Mutates the configuration object captured in onCreate instead of building a new one, so
        // settings already present in it are carried forward.
        config.locale = locale;
        // Pushes the edited configuration into the base context's resources. Resources fetched
        // afterwards, including those of a newly inflated layout, come back in this language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Persists the code under "lang" with apply. The in-memory value updates at once, so a
        // setBg call right afterwards would read it, while the disk write finishes in the
        // background.
        prefs.edit().putString("lang", lang).apply();
        // Logs the applied code at error level under the tag "TAG".
        Log.e("TAG", "onClick: " + lang);
    }

    /**
     * Replaces the default back behaviour and does not call super. Leaving this screen therefore
     * closes it and opens HomeAct, rather than revealing whatever activity was below it.
     */
    @Override
    public void onBackPressed() {
        // Marks this activity to close. The startActivity call on the next line still runs,
        // because finish only requests the close and returns.
        finish();
        // Opens HomeAct with the application context instead of this activity. HomeAct inflates
        // its layout after the resource configuration has been updated, so it opens with the
        // language chosen here.
        startActivity(new Intent(getApplicationContext(), HomeAct.class));
    }

}
