package com.solriria.livetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHome() {
        LauncherAct launcher = Robolectric.buildActivity(LauncherAct.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        HomeAct home = Robolectric.buildActivity(HomeAct.class, next).setup().get();
        assertTrue(home.findViewById(R.id._ll_live_train) != null || home.findViewById(R.id._ll_station) != null);
    }
}
