/*
 * Robolectric tests that open the fare enquiry and seat availability forms from the Live tab, fill
 * and submit them, and follow the intents into SearchTrainDetailAct and its row actions.
 * StandInServer is started before each test and stopped after it, and the result screens load
 * their rows from it; the first test also stops it early to reach the failure path. Each form
 * stores the chosen class code under "classopt" in the package-named preferences, which prefs
 * reads back. Results arrive asynchronously, so assertions on them wait through waitFor.
 */
package com.solriria.livetrain.LiveActView;

import static com.solriria.livetrain.LiveActView.LiveSteps.idle;
import static com.solriria.livetrain.LiveActView.LiveSteps.next;
import static com.solriria.livetrain.LiveActView.LiveSteps.openFromLiveTab;
import static com.solriria.livetrain.LiveActView.LiveSteps.text;
import static com.solriria.livetrain.LiveActView.LiveSteps.type;
import static com.solriria.livetrain.LiveActView.LiveSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.solriria.livetrain.R;
import com.solriria.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FareSeatTest {

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    private static int backgroundOf(View row, int id) {
        return Shadows.shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static SharedPreferences prefs(Activity activity) {
        // The package-named private preferences, where the screens keep classopt and traincode.
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
    }

    private static void fill(Activity form, String src, String dst, int classPosition) {
        type(form, R.id._txt_src, src);
        type(form, R.id._txt_dst, dst);
        ((Spinner) form.findViewById(R.id._spn_class)).setSelection(classPosition);
        form.findViewById(R.id.submit).performClick();
    }

    @Test
    public void fareEnquiryListsTrainsWithFaresPerClass() throws Exception {
        Intent intent = openFromLiveTab(R.id._ll_fare_inquiry);
        assertEquals(FareInquiryAct.class.getName(), intent.getComponent().getClassName());
        FareInquiryAct form = Robolectric.buildActivity(FareInquiryAct.class, intent).setup().get();
        assertEquals("Fare enquiry", text(form.getWindow().getDecorView(), R.id._txt_toolbar_title));
        fill(form, "New Delhi - NDLS", "Bhopal Jn - BPL", 4);
        // Spinner position 4 on this form is stored as the code CC.
        assertEquals("CC", prefs(form).getString("classopt", ""));
        Intent detail = next(form);
        assertEquals(SearchTrainDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("ZZ", detail.getStringExtra("day"));

        SearchTrainDetailAct result = Robolectric.buildActivity(SearchTrainDetailAct.class, detail).setup().get();
        ListView list = result.findViewById(R.id._list);
        // Rows come from an asynchronous request, so the list stays empty until the request
        // returns.
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Bhopal Shatabdi", text(row, R.id._txt_train_name));
        // The Shatabdi has chair car only: its fare is under CC, and 3E shows none.
        assertEquals("842", text(row, R.id._txt_fare_cc));
        assertEquals("-", text(row, R.id._txt_fare_3e));
        assertEquals("-", text(row, R.id._txt_fare_1A));
        assertEquals("-", text(row, R.id._txt_fare_sl));
        assertEquals(R.drawable.ovel_green, backgroundOf(row, R.id._txt_mon));
        assertEquals(R.drawable.ovel_red, backgroundOf(row, R.id._txt_sun));
        // 702 km over 8 h 25 min averages about 83.4 km/h, which matches the 83 shown.
        assertEquals("702 Km", text(row, R.id._txt_distance));
        assertEquals("83 Km/hr", text(row, R.id._txt_speed));
        assertEquals("8:25 Hrs", text(row, R.id._txt_time));
        assertEquals("06:00", text(row, R.id._txt_dep));
        assertEquals("BPL", text(row, R.id._txt_dep_code));
        assertEquals(R.drawable.no_pantry, Shadows.shadowOf(((ImageView) row.findViewById(R.id._img_pantry)).getDrawable()).getCreatedFromResId());

        row.findViewById(R.id._txt_live_status).performClick();
        Intent live = next(result);
        assertEquals(LiveTrainAct.class.getName(), live.getComponent().getClassName());
        // Live status passes "name - number" with spaces, while the route action below stores
        // "name-number" without spaces under traincode.
        assertEquals("Bhopal Shatabdi - 12002", live.getStringExtra("src"));
        row.findViewById(R.id._txt_route).performClick();
        assertEquals(TrainTimeTableDetailAct.class.getName(), next(result).getComponent().getClassName());
        assertEquals("Bhopal Shatabdi-12002", prefs(result).getString("traincode", ""));

        // With no server, the loader stays until the request fails, and a toast then says so.
        StandInServer.stop();
        // Cleared so that a toast from the earlier screen cannot end the wait.
        ShadowToast.reset();
        SearchTrainDetailAct failed = Robolectric.buildActivity(SearchTrainDetailAct.class, detail).setup().get();
        View loader = failed.findViewById(R.id._loadingIndicatorView);
        // Stops waiting at the first sign of failure handling, either a toast or the loader
        // leaving view; both are then asserted.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || loader.getVisibility() != View.VISIBLE);
        assertEquals(failed.getString(R.string.msg_server_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void seatAvailabilitySendsStationsClassAndDate() throws Exception {
        Intent intent = openFromLiveTab(R.id._ll_seat_avail);
        assertEquals(SeatAvailableAct.class.getName(), intent.getComponent().getClassName());
        SeatAvailableAct form = Robolectric.buildActivity(SeatAvailableAct.class, intent).setup().get();
        assertEquals("Seat availability", text(form.getWindow().getDecorView(), R.id._txt_toolbar_title));
        Spinner classes = form.findViewById(R.id._spn_class);
        // Nine class entries; position 6 is the sleeper class, stored below as SL.
        assertEquals(9, classes.getCount());
        assertEquals("Sleeper (SL)", classes.getItemAtPosition(6));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        form.findViewById(R.id._txt_date_pick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets a date three days from today in the dialog, then applies it with the positive
        // button.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        fill(form, "Mumbai Central - MMCT", "Kota Jn - KOTA", 6);

        Intent detail = next(form);
        assertEquals(SearchTrainDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("Mumbai Central - MMCT", detail.getStringExtra("src"));
        assertEquals("Kota Jn - KOTA", detail.getStringExtra("dst"));
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), detail.getStringExtra("day"));
        // Calendar.MONTH counts from 0, so the form sends the month plus one; for example, index 2
        // is sent as "3".
        assertEquals(String.valueOf(day.get(Calendar.MONTH) + 1), detail.getStringExtra("month"));
        assertEquals(String.valueOf(day.get(Calendar.YEAR)), detail.getStringExtra("year"));
        assertEquals("SL", prefs(form).getString("classopt", ""));

        // Built without the first intent, yet it shows the last submitted stations, so the form
        // keeps them between openings.
        SeatAvailableAct again = Robolectric.buildActivity(SeatAvailableAct.class).setup().get();
        assertEquals("Mumbai Central - MMCT", text(again.getWindow().getDecorView(), R.id._txt_src));
        assertEquals("Kota Jn - KOTA", text(again.getWindow().getDecorView(), R.id._txt_dst));
    }

    @Test
    public void bothFormsTurnAwayUnlistedStationsAndNoClass() throws Exception {
        openFromLiveTab(R.id._ll_fare_inquiry);
        for (Class<? extends Activity> screen : new Class[]{FareInquiryAct.class, SeatAvailableAct.class}) {
            Activity form = Robolectric.buildActivity(screen).setup().get();
            // A station is accepted only in its "Name - CODE" form, as picked from the list. Bare
            // names are refused, and class position 0 means no class was chosen.
            String[][] cases = {
                    {"New Delhi", "Kota Jn - KOTA", "1", "Please select a source from the list"},
                    {"New Delhi - NDLS", "Kota", "1", "Please select a destination from the list"},
                    {"New Delhi - NDLS", "Kota Jn - KOTA", "0", "Please select a Class"}};
            for (String[] c : cases) {
                // The same form instance takes every case in turn, and each case must show a toast
                // and start no activity.
                fill(form, c[0], c[1], Integer.parseInt(c[2]));
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
                // assertNull shows that next found no started intent for this case.
                assertNull(next(form));
            }
        }
    }
}
