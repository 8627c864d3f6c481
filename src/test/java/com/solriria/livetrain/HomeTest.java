/*
 * Robolectric tests that build the home, language, launcher, start and exit activities and check
 * them through their views, started intents and stored preferences. The language tests change
 * LauncherAct._str_language_code and the JVM default locale, which are both static, so save and
 * restore bracket every test. Most helpers work through Robolectric shadows: next consumes the
 * next started activity's intent, background names the drawable resource a view's background came
 * from, and idle and slide advance the paused main looper so posted work and drawer animations
 * complete.
 */
package com.solriria.livetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solriria.livetrain.FragsView.FragLive;
import com.solriria.livetrain.FragsView.FragOffline;
import com.solriria.livetrain.LiveActView.PNRAct;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.security.Permission;
import java.time.Duration;
import java.util.Locale;

/** Home screen, its drawer, the language screen, and the start and exit screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private String savedCode;
    private Locale savedLocale;

    @Before
    public void save() {
        // Captured before each test so that restore can put back the static language code and
        // default locale. This keeps the result of a test independent of test order.
        savedCode = LauncherAct._str_language_code;
        savedLocale = Locale.getDefault();
    }

    @After
    public void restore() {
        LauncherAct._str_language_code = savedCode;
        Locale.setDefault(savedLocale);
    }

    private static void idle() {
        // Runs every main-looper task due within one second of fake time, which is enough for
        // fragment transactions and posted clicks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Robolectric never draws, and a drawer slides only as computeScroll runs on each frame. */
    private static void slide(DrawerLayout drawer) {
        // Twenty 50 ms steps give the drawer one second of fake frames in which to finish opening
        // or closing.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    private static String next(Activity activity) {
        // Each call removes the intent from the shadow's queue, so successive calls see successive
        // starts. A start must have happened, or getComponent is called on null.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    private static int background(Activity activity, int id) {
        return Shadows.shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static Object shownFragment(HomeAct home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void tabsSwapFragmentsAndTheMenuOpensTheDrawer() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        idle();
        // Robolectric reports a connected network, so Live comes first.
        assertTrue(shownFragment(home) instanceof FragLive);

        home.findViewById(R.id._rel_offline_image).performClick();
        idle();
        assertTrue(shownFragment(home) instanceof FragOffline);
        // The drawables swap with the selection: the tapped tab gets btn_live and the other tab
        // gets btn_offline, whichever tab was tapped.
        assertEquals(R.drawable.btn_live, background(home, R.id._rel_offline_bg));
        assertEquals(R.drawable.btn_offline, background(home, R.id._rel_live_bg));

        home.findViewById(R.id._rel_live_image).performClick();
        idle();
        assertTrue(shownFragment(home) instanceof FragLive);
        assertEquals(R.drawable.btn_live, background(home, R.id._rel_live_bg));
        assertEquals(R.drawable.btn_offline, background(home, R.id._rel_offline_bg));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.nav_icon_img).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer. With the drawer closed, the second
        // press finishes the activity.
        home.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        int[] items = {R.id._ll_my_trips, R.id._ll_train_qna, R.id._ll_booking_tips,
                R.id._ll_enable_railway_wifi, R.id._ll_railway_helpline};
        Class<?>[] screens = {PNRAct.class, QNAAct.class, BookingGuideAct.class,
                HowToUseWiFiAct.class, HelplinePhoneNoAct.class};
        // items and screens are paired by index. next consumes each click's intent, so each
        // assertion sees only that item's screen.
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void chosenLanguageIsStoredHighlightedAndAppliedOnNextStart() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        idle();
        // A finger on the "Language" word, which lies over btn_lang_change.
        View word = ((ViewGroup) home.findViewById(R.id.btn_lang_change).getParent()).getChildAt(1);
        assertEquals(home.getString(R.string.change_language), ((TextView) word).getText().toString());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Takes the centre of the word in window coordinates; for example, a word at (40, 100)
        // that is 120 by 30 px is touched at (100, 115). Sending down and up through the decor
        // view lets hit testing choose which view receives the touch, a step that performClick on
        // the button would skip.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = home.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LanguageAct.class.getName(), open.getComponent().getClassName());
        // Opening the language screen also finishes the home screen.
        assertTrue(home.isFinishing());

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
        String[] codes = {"en", "gu", "hi", "mr", "bn", "te", "ta", "kn", "ml", "pa", "as", "or"};
        int[] cards = {R.id.en_card, R.id.gu_card, R.id.hi_card, R.id.ma_card, R.id.ba_card, R.id.te_card,
                R.id.ta_card, R.id.ka_card, R.id.mal_card, R.id.pa_card, R.id.asama_card, R.id.or_card};
        int[] labels = {R.id.english_lang, R.id.gujarati_lang, R.id.hindi_lang, R.id.marathi_lang,
                R.id.bangla_lang, R.id.telugu_lang, R.id.tamil_lang, R.id.kannada_lang,
                R.id.malayalam_lang, R.id.punjabi_lang, R.id.asama_lang, R.id.oriya_lang};
        LanguageAct lang = null;
        // Each pass builds a new LanguageAct from the same intent and taps one card, so all twelve
        // codes are checked for storage, default locale and highlighting.
        for (int i = 0; i < codes.length; i++) {
            lang = Robolectric.buildActivity(LanguageAct.class, open).setup().get();
            lang.findViewById(cards[i]).performClick();
            assertEquals(codes[i], prefs.getString("lang", null));
            assertEquals(codes[i], Locale.getDefault().getLanguage());
            // The card just tapped, and on a new start the stored code, is the only one highlighted.
            LanguageAct again = Robolectric.buildActivity(LanguageAct.class, open).setup().get();
            for (LanguageAct screen : new LanguageAct[]{lang, again}) {
                for (int j = 0; j < cards.length; j++) {
                    // Only the card at index i has the black background and white label; every
                    // other card has a white background and black text.
                    boolean on = i == j;
                    assertEquals(codes[i] + "/" + j, on ? R.drawable.lang_bg_black : R.drawable.lang_bg_white,
                            background(screen, cards[j]));
                    assertEquals(screen.getResources().getColor(on ? R.color.white : R.color.black),
                            ((TextView) screen.findViewById(labels[j])).getCurrentTextColor());
                }
            }
        }
        // Back from the last language screen finishes it and opens home again.
        lang.findViewById(R.id.toolbar_back).performClick();
        assertTrue(lang.isFinishing());
        assertEquals(HomeAct.class.getName(), next(lang));

        // A new process starts from the launcher with the device language, then applies "lang".
        prefs.edit().putString("lang", "hi").commit();
        // The device code and default locale both say English, so a Hindi resource locale after
        // launch can only come from the stored preference.
        LauncherAct._str_language_code = "en";
        Locale.setDefault(Locale.ENGLISH);
        LauncherAct launcher = Robolectric.buildActivity(LauncherAct.class).setup().get();
        assertEquals("hi", launcher.getResources().getConfiguration().locale.getLanguage());
        assertEquals("hi", Locale.getDefault().getLanguage());
    }

    @Test
    public void startOpensHomeAndPrivacyAndBackAsksToExit() {
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        start.findViewById(R.id._txt_start).performClick();
        // Starting home leaves the start screen open beneath it.
        assertEquals(HomeAct.class.getName(), next(start));
        assertFalse(start.isFinishing());

        start.findViewById(R.id._txt_privacy_policy).performClick();
        Intent web = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(start.getString(R.string.privacy_url), web.getDataString());

        // Back does not finish the start screen; it opens ExitAct to ask first, and ExitAct's No
        // button finishes only ExitAct.
        start.onBackPressed();
        Intent exit = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(ExitAct.class.getName(), exit.getComponent().getClassName());
        assertFalse(start.isFinishing());

        ExitAct ask = Robolectric.buildActivity(ExitAct.class, exit).setup().get();
        ask.findViewById(R.id.btn_exit_no).performClick();
        assertTrue(ask.isFinishing());
    }

    @Test
    public void exitYesClosesTheAppWithStatusZero() {
        ExitAct ask = Robolectric.buildActivity(ExitAct.class).setup().get();
        // Starts at -1, so the final assertion fails if checkExit never ran.
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        try {
            // Java 17 still lets a test trap System.exit this way; later JDKs refuse it.
            System.setSecurityManager(new SecurityManager() {
                // Both checkPermission overrides allow everything, so only exit is trapped and the
                // manager can be replaced again in finally.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkPermission(Permission perm, Object context) {
                }

                @Override
                public void checkExit(int code) {
                    status[0] = code;
                    // Throwing stops System.exit from ending the test JVM. The exception rises out
                    // of performClick into the catch below.
                    throw new SecurityException("exit trapped");
                }
            });
        } catch (UnsupportedOperationException e) {
            // Skips the test, rather than failing it, when the JDK refuses to install a security
            // manager.
            Assume.assumeNoException(e);
        }
        try {
            ask.findViewById(R.id.btn_exit_yes).performClick();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
        } finally {
            // Restored in every case, so later tests run without the trap.
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(ask.isFinishing());
    }
}
