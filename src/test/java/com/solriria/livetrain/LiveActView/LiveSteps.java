/*
 * Robolectric helpers shared by the live-screen tests: openFromLiveTab walks LauncherAct, then
 * HomeAct, then a Live tab tile and returns the intent that tile queued. idle and waitFor run the
 * paused main looper so posted work actually happens. text and type read or set a TextView by id.
 */
package com.solriria.livetrain.LiveActView;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solriria.livetrain.HomeAct;
import com.solriria.livetrain.LauncherAct;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps shared by the live-screen tests. */
final class LiveSteps {

    private LiveSteps() {
    }

    /** Launches the app as a user does and taps a tile of HomeAct's Live tab. */
    static Intent openFromLiveTab(int tile) throws InterruptedException {
        LauncherAct launcher = Robolectric.buildActivity(LauncherAct.class).setup().get();
        idle();
        // HomeAct is built from the intent LauncherAct queued, so it gets whatever extras the
        // launcher put in it.
        HomeAct home = Robolectric.buildActivity(HomeAct.class, next(launcher)).setup().get();
        idle();
        home.findViewById(tile).performClick();
        // Without this idle, the click's posted work may not have run yet, and next would return
        // null.
        idle();
        return next(home);
    }

    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its frames) until the condition holds, for at most 20 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Each round advances the looper 20 ms and also sleeps 20 ms of real time for background
        // threads, so the 20000 ms deadline allows roughly 1000 rounds.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
