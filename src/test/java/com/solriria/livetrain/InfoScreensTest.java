/*
 * Robolectric tests of the four information screens reached from the home drawer. They check list
 * contents against string resources, the WiFi picture's size for each screen width, and phone
 * calls gated by the CALL_PHONE permission. The list screens load on a real background thread, so
 * awaitAdapter polls until an adapter is set. The other screens are checked right after setup, and
 * started intents are taken one at a time from the activity's shadow.
 */
package com.solriria.livetrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Train Q&A, booking tips, railway WiFi and helpline screens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** The lists are filled by an AsyncTask on a real background thread. */
    private static ListAdapter awaitAdapter(ListView list) throws InterruptedException {
        // Allows ten seconds of wall-clock time, because the background work runs on a real thread
        // that the fake clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            // Running the queued main-looper tasks lets onPostExecute, posted from the worker
            // thread, set the adapter. The short sleep gives the worker time between checks.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with this message if time ran out before an adapter appeared.
        assertNotNull("list not filled in time", list.getAdapter());
        return list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void qnaListsSeventeenQuestionsWithAnswers() throws Exception {
        QNAAct qna = Robolectric.buildActivity(QNAAct.class).setup().get();
        ListView list = qna.findViewById(R.id.lv_qna);
        ListAdapter adapter = awaitAdapter(list);
        assertEquals(17, adapter.getCount());
        for (int i = 0; i < 17; i++) {
            View row = adapter.getView(i, null, list);
            // Row i shows the resources que and ans numbered from 1; for example, row 0 holds que1
            // and ans1.
            String n = String.valueOf(i + 1);
            assertEquals(qna.getString(qna.getResources().getIdentifier("que" + n, "string", qna.getPackageName())),
                    text(row, R.id._txt_question));
            assertEquals(qna.getString(qna.getResources().getIdentifier("ans" + n, "string", qna.getPackageName())),
                    text(row, R.id._txt_answer));
        }
    }

    @Test
    public void bookingTipsShowFiveHeadingsWithTheirBullets() throws Exception {
        BookingGuideAct guide = Robolectric.buildActivity(BookingGuideAct.class).setup().get();
        ListView list = guide.findViewById(R.id.lv_booking_tips);
        ListAdapter adapter = awaitAdapter(list);
        // 37 rows in total: five headings plus 8 + 7 + 6 + 3 + 8 = 32 bullet rows.
        assertEquals(37, adapter.getCount());
        int[] points = {8, 7, 6, 3, 8};
        // row walks the adapter in order, one heading and then its bullets, so each position is
        // fetched once.
        int row = 0;
        for (int h = 1; h <= 5; h++) {
            View heading = adapter.getView(row++, null, list);
            assertEquals(View.VISIBLE, heading.findViewById(R.id._txt_heading).getVisibility());
            assertEquals(View.GONE, heading.findViewById(R.id._txt_points).getVisibility());
            // The separator shows above every heading except the first.
            assertEquals(h == 1 ? View.GONE : View.VISIBLE, heading.findViewById(R.id._ll_sep).getVisibility());
            String marked = guide.getString(guide.getResources().getIdentifier("heding" + h, "string", guide.getPackageName()));
            assertTrue(marked.contains("#HEADING#"));
            // Heading strings carry a #HEADING# marker, which the screen removes and trims before
            // display.
            assertEquals(marked.replace("#HEADING#", "").trim(), text(heading, R.id._txt_heading));
            for (int p = 1; p <= points[h - 1]; p++) {
                View bullet = adapter.getView(row++, null, list);
                assertEquals(View.GONE, bullet.findViewById(R.id._txt_heading).getVisibility());
                assertEquals(View.VISIBLE, bullet.findViewById(R.id._txt_points).getVisibility());
                // Bullet resources are named by heading and point; for example, the third point
                // under heading 2 is h2point3.
                assertEquals(guide.getString(guide.getResources().getIdentifier("h" + h + "point" + p, "string",
                        guide.getPackageName())), text(bullet, R.id._txt_points));
            }
        }
    }

    @Test
    public void wifiGuideShowsTheRailwirePicture() {
        HowToUseWiFiAct wifi = Robolectric.buildActivity(HowToUseWiFiAct.class).setup().get();
        Bitmap picture = ((BitmapDrawable) ((ImageView) wifi.findViewById(R.id.img)).getDrawable()).getBitmap();
        // The default test screen is narrower than 900 px, so the 600x800 picture is halved.
        assertEquals(300, picture.getWidth());
        assertEquals(400, picture.getHeight());

        // A 1080 px-wide screen keeps the layout's own picture.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        wifi = Robolectric.buildActivity(HowToUseWiFiAct.class).setup().get();
        ImageView wide = wifi.findViewById(R.id.img);
        assertEquals(1080, wifi.getResources().getDisplayMetrics().widthPixels);
        assertEquals(R.drawable.railwirehi, Shadows.shadowOf(wide.getDrawable()).getCreatedFromResId());
    }

    /**
     * The thirteen number views checked in the call test. Each view's text, with hyphens removed,
     * is what gets dialled.
     */
    private static final int[] NUMBERS = {R.id._txt_cc1, R.id._txt_cc2, R.id._txt_ccf, R.id._txt_ai_rh,
            R.id._txt_pcr, R.id._txt_wh, R.id._txt_shn, R.id._txt_chn, R.id._txt_reccn, R.id._txt_mh,
            R.id._txt_fs, R.id._txt_sch, R.id._txt_crcc};

    @Test
    public void helplineCallsEachNumberOncePermitted() {
        HelplinePhoneNoAct helpline = Robolectric.buildActivity(HelplinePhoneNoAct.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(helpline);
        // The screen asks for CALL_PHONE as soon as it is created.
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(helpline.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted in the shadow and the result is then delivered to the screen
        // before any number is tapped.
        helpline.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        for (int id : NUMBERS) {
            TextView number = helpline.findViewById(id);
            number.performClick();
            Intent call = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // For example, a number shown as 123-4567 dials tel:1234567.
            assertEquals("tel:" + number.getText().toString().replace("-", ""), call.getDataString());
        }
        helpline.findViewById(R.id._txt_cc1).performClick();
        // Tapping a number that was already used starts a call again, to this exact URI.
        assertEquals("tel:0000000000", shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void helplineWarnsAndAsksAgainWithoutPermission() {
        HelplinePhoneNoAct helpline = Robolectric.buildActivity(HelplinePhoneNoAct.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(helpline);
        Object firstAsk = shadow.getLastRequestedPermission();
        helpline.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        helpline.findViewById(R.id._txt_ai_rh).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started so far and checks that none of them is a call.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, started.getAction());
        }
        assertEquals("Direct Call feature require Phone call permission", ShadowToast.getTextOfLatestToast());
        // A request object different from the one made at creation shows that the tap asked for
        // the permission again.
        assertNotSame(firstAsk, shadow.getLastRequestedPermission());
        assertEquals(Manifest.permission.CALL_PHONE, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }
}
