/*
 * Robolectric tests of the train-schedule screens reached from HomeAct's Live tab: route schedule
 * (list and map pages), time table, platform inquiry and coach position. They also cover the
 * forms' checks, recents and clear marks, the error dialogs and the offline fallbacks. Most tests
 * follow the same path: a tile opens a form, pickTrain fills it, submit queues an intent, and
 * started builds the detail activity from that intent. Each test then waits on the looper for the
 * detail's adapter. StandInServer runs around every test, and tests that build a detail screen
 * directly run LauncherAct first so the service links are stored. All expectations concern the
 * four-stop 12952 train.
 */
package com.solriria.livetrain.LiveActView;

import static com.solriria.livetrain.LiveActView.LiveSteps.idle;
import static com.solriria.livetrain.LiveActView.LiveSteps.openFromLiveTab;
import static com.solriria.livetrain.LiveActView.LiveSteps.text;
import static com.solriria.livetrain.LiveActView.LiveSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.tabs.TabLayout;
import com.solriria.livetrain.FragsView.FragRouteDetail;
import com.solriria.livetrain.FragsView.FragRouteMapView;
import com.solriria.livetrain.LauncherAct;
import com.solriria.livetrain.R;
import com.solriria.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/** Route schedule, time table, platform and coach position, opened from HomeAct's Live tab. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleScreensTest {

    /**
     * The exact entry the train autocomplete offers; forms only accept a train written this way.
     */
    private static final String RAJDHANI = "Mumbai Rajdhani - 12952";

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Removes and returns the intent the form queued; if none was queued, getComponent throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** LauncherAct (which stores the service links), HomeAct, then a Live tab tile. */
    private static <T extends Activity> ActivityController<T> fromLiveTile(int tile, Class<T> type) throws InterruptedException {
        Intent next = openFromLiveTab(tile);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Waits for the train autocomplete, filled from the database's trains. */
    private static void pickTrain(AutoCompleteTextView field) throws Exception {
        // The adapter is set once the database's trains have loaded.
        waitFor(() -> field.getAdapter() != null);
        assertEquals(4, field.getAdapter().getCount());
        assertEquals(RAJDHANI, field.getAdapter().getItem(2));
        // Setting the exact list entry makes the field pass the form's "select from the list"
        // check.
        field.setText(RAJDHANI);
    }

    private static <F extends Fragment> F page(Activity detail, Class<F> type) throws Exception {
        androidx.fragment.app.FragmentManager fm = ((TrainRouteScheduleDetailAct) detail).getSupportFragmentManager();
        // Pages are attached after the detail's setup, so the test waits for one of the wanted
        // type and returns the first match. The cast means only TrainRouteScheduleDetailAct can be
        // passed.
        waitFor(() -> fm.getFragments().stream().anyMatch(type::isInstance));
        return type.cast(fm.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private TrainRouteScheduleDetailAct routeDetail() throws Exception {
        TrainRouteScheduleAct form = fromLiveTile(R.id._ll_time_table, TrainRouteScheduleAct.class).get();
        assertEquals("Route schedule", text(form, R.id._txt_toolbar_title));
        pickTrain(form.findViewById(R.id._txt_train_name));
        // submit takes the clicked view, which the form does not need here, so null is passed.
        form.submit(null);
        return started(form, TrainRouteScheduleDetailAct.class);
    }

    @Test
    public void routeScheduleListShowsRunningDaysAndEveryStop() throws Exception {
        TrainRouteScheduleDetailAct detail = routeDetail();
        TabLayout tabs = detail.findViewById(R.id._tab_layout);
        assertEquals("List", tabs.getTabAt(0).getText().toString());
        assertEquals("Map", tabs.getTabAt(1).getText().toString());

        View v = page(detail, FragRouteDetail.class).getView();
        ListView stops = v.findViewById(R.id.list);
        waitFor(() -> stops.getAdapter() != null);
        assertEquals(RAJDHANI, text(v, R.id._txt_train_name));
        // Runs MON WED FRI SUN: each of those chips stays marked, the others do not.
        for (int id : new int[]{R.id._txt_mon, R.id._txt_wed, R.id._txt_fri, R.id._txt_sun}) {
            // A running day's chip has white text.
            assertEquals(Color.WHITE, ((TextView) v.findViewById(id)).getCurrentTextColor());
        }
        for (int id : new int[]{R.id._txt_tue, R.id._txt_thu, R.id._txt_sat}) {
            // A day the train doesn't run keeps black text.
            assertEquals(Color.BLACK, ((TextView) v.findViewById(id)).getCurrentTextColor());
        }
        assertEquals(4, stops.getAdapter().getCount());
        View first = stops.getAdapter().getView(0, null, stops);
        assertEquals("New Delhi (NDLS)", text(first, R.id._txt_station));
        // "SRC" stands in the arrival column of the origin, and "DST" in the departure column of
        // the last stop (checked below).
        assertEquals("SRC", text(first, R.id._txt_arr));
        assertEquals("16:55", text(first, R.id._txt_dep));
        assertEquals("0 Kms", text(first, R.id._txt_dist));
        assertEquals("PF 1", text(first, R.id._txt_platform));
        // The day chip shows on the first stop and wherever the day changes: Kota, still on day 1,
        // hides it, and Vadodara, on day 2, shows it.
        assertEquals(View.VISIBLE, first.findViewById(R.id._ll_day).getVisibility());
        assertEquals("Day 1", text(first, R.id._txt_days));
        View kota = stops.getAdapter().getView(1, null, stops);
        assertEquals("5 m", text(kota, R.id._txt_halt));
        assertEquals(View.GONE, kota.findViewById(R.id._ll_day).getVisibility());
        View brc = stops.getAdapter().getView(2, null, stops);
        assertEquals("Day 2", text(brc, R.id._txt_days));
        assertEquals(View.VISIBLE, brc.findViewById(R.id._ll_day).getVisibility());
        assertEquals("DST", text(stops.getAdapter().getView(3, null, stops), R.id._txt_dep));

        v.findViewById(R.id._img_live_status).performClick();
        Intent live = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveTrainAct.class.getName(), live.getComponent().getClassName());
        // The live status icon opens LiveTrainAct with the same "src" extra that pre-fills
        // LiveTrainTest's form.
        assertEquals(RAJDHANI, live.getStringExtra("src"));
    }

    @Test
    public void routeScheduleMapMarksEachStationAndJoinsThem() throws Exception {
        FragRouteMapView mapPage = page(routeDetail(), FragRouteMapView.class);
        GoogleMap[] map = new GoogleMap[1];
        // The map is a child fragment of the map page and may not exist yet.
        waitFor(() -> mapPage.getChildFragmentManager().findFragmentById(R.id.map) != null);
        ((SupportMapFragment) mapPage.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Three polylines join the four stations pairwise; waiting for them also means every
        // marker has been added.
        waitFor(() -> map[0] != null && map[0].getPolylines().size() == 3);
        assertEquals(4, map[0].getMarkers().size());
        // Titles are trimmed because the marker text may carry surrounding spaces.
        assertEquals("New Delhi", map[0].getMarkers().get(0).getTitle().trim());
        assertEquals(28.6430, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals("Mumbai Central", map[0].getMarkers().get(3).getTitle().trim());
        // Polyline 2 joins the third and fourth stations, so its second point is at Mumbai
        // Central.
        assertEquals(72.8195, map[0].getPolylines().get(2).getPoints().get(1).longitude, 1e-6);
    }

    @Test
    public void routeScheduleWithoutAResponseShowsTheDatabaseRows() throws Exception {
        // Stopped before the detail is built, so its load gets no response.
        StandInServer.stop();
        View v = page(routeDetail(), FragRouteDetail.class).getView();
        ListView stops = v.findViewById(R.id.list);
        // Waiting for either outcome makes an error dialog fail the next assert instead of timing
        // out.
        waitFor(() -> stops.getAdapter() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, stops.getAdapter().getCount());
        assertEquals(RAJDHANI, text(v, R.id._txt_train_name));
        // The running days still come through: Sunday's chip is marked from the database rows.
        assertEquals(Color.WHITE, ((TextView) v.findViewById(R.id._txt_sun)).getCurrentTextColor());
    }

    @Test
    public void routeScheduleOfTheDefaultTrainGetsTheServerErrorDialog() throws Exception {
        // No train stored: the default, 12963, is a code without a name and no train here.
        Robolectric.buildActivity(LauncherAct.class).setup();
        // Built with no intent, so the screen falls back to its default train.
        Robolectric.buildActivity(TrainRouteScheduleDetailAct.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Server error", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void timeTableShowsRunningDaysAndStops() throws Exception {
        TrainTimeTableAct form = fromLiveTile(R.id._ll_route, TrainTimeTableAct.class).get();
        assertEquals("Time table", text(form, R.id._txt_toolbar_title));
        pickTrain(form.findViewById(R.id._txt_train_name));
        form.submit(null);
        TrainTimeTableDetailAct detail = started(form, TrainTimeTableDetailAct.class);
        RecyclerView stops = detail.findViewById(R.id._recyclerView);
        waitFor(() -> stops.getAdapter() != null);
        // Running days are marked green on this screen, unlike the route list's white text.
        int green = detail.getResources().getColor(R.color.green);
        assertEquals(green, ((TextView) detail.findViewById(R.id._txt_mon)).getCurrentTextColor());
        assertEquals(green, ((TextView) detail.findViewById(R.id._txt_sun)).getCurrentTextColor());
        assertFalse(green == ((TextView) detail.findViewById(R.id._txt_tue)).getCurrentTextColor());
        assertEquals(4, stops.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = stops.getAdapter().createViewHolder(stops, 0);
        // The row is built and bound by hand at position 2 (Vadodara), so no layout pass is
        // needed.
        stops.getAdapter().bindViewHolder(row, 2);
        assertEquals("Vadodara Jn (BRC)", text(row.itemView, R.id._txt_station));
        assertEquals("03:45", text(row.itemView, R.id._txt_arr));
        assertEquals("10 m", text(row.itemView, R.id._txt_halt));
        // The time table writes "kms" in lower case, while the route list writes "Kms".
        assertEquals("993 kms", text(row.itemView, R.id._txt_dist));
        assertEquals("3", text(row.itemView, R.id._txt_platform));
    }

    @Test
    public void platformShowsEachStationAndSearchNarrowsRows() throws Exception {
        PlatformInquiryAct form = fromLiveTile(R.id._ll_platform, PlatformInquiryAct.class).get();
        pickTrain(form.findViewById(R.id._txt_src));
        form.submit_train_no(null);
        PlatformInquiryDetailAct detail = started(form, PlatformInquiryDetailAct.class);
        assertEquals(RAJDHANI, text(detail, R.id._txt_toolbar_title));
        ListView rows = detail.findViewById(R.id._list_platform_details);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(4, rows.getAdapter().getCount());
        View kota = rows.getAdapter().getView(1, null, rows);
        assertEquals("Kota Jn (KOTA)", text(kota, R.id._txt_station_name));
        assertEquals("2", text(kota, R.id._txt_platform_no));
        assertEquals("21:35", text(kota, R.id._txt_arr));

        ((EditText) detail.findViewById(R.id._edt_search)).setText("vadodara");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("3", text(rows.getAdapter().getView(0, null, rows), R.id._txt_platform_no));
    }

    @Test
    public void coachPositionListsCoachesInOrderWithClassNames() throws Exception {
        CoachLookAct form = fromLiveTile(R.id._ll_coach_look, CoachLookAct.class).get();
        pickTrain(form.findViewById(R.id._txt_src));
        form.submit_coach_no(null);
        CoachLookDetailsAct detail = started(form, CoachLookDetailsAct.class);
        ListView rows = detail.findViewById(R.id._list_coach_data);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("New Delhi (NDLS)", text(detail, R.id._txt_coach_from));
        assertEquals("Mumbai Central (MMCT)", text(detail, R.id._txt_coach_to));
        String guard = "General Sitting with Luggage Room and Guard";
        // Nine coaches from engine to guard van. A class name appears only where it differs from
        // the row above: A2 after A1 is blank, but the closing SLR after B3 is named again.
        String[][] expected = {{"L", "Engine"}, {"SLR", guard}, {"H1", "AC One Tier"}, {"A1", "AC Two Tier"},
                {"A2", ""}, {"B1", "AC Three Tier"}, {"B2", ""}, {"B3", ""}, {"SLR", guard}};
        assertEquals(expected.length, rows.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Positions count from 1 and end with ". ".
            assertEquals((i + 1) + ". ", text(row, R.id._txt_position));
            assertEquals(expected[i][0], text(row, R.id._txt_coach_name));
            assertEquals(expected[i][1], text(row, R.id._txt_coach));
        }
    }

    @Test
    public void formsCheckTheTrainFieldAndKeepTheirOwnRecents() throws Exception {
        ActivityController<TrainRouteScheduleAct> route = fromLiveTile(R.id._ll_time_table, TrainRouteScheduleAct.class);
        TrainRouteScheduleAct form = route.get();
        AutoCompleteTextView field = form.findViewById(R.id._txt_train_name);
        field.setText("");
        form.submit(null);
        assertEquals("Please enter a train name or number", ShadowToast.getTextOfLatestToast());
        field.setText("12952");
        form.submit(null);
        // A bare number is not a list entry, so it is refused and no activity starts.
        assertEquals("Please select a train from the list", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
        // The touch is in the field's own coordinates, at its right edge, where the clear mark
        // sits; it empties the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, field.getRight(), 1, 0));
        assertEquals("", field.getText().toString());

        assertEquals(View.GONE, form.findViewById(R.id._ll_recent_search).getVisibility());
        field.setText(RAJDHANI);
        form.submit(null);
        // Takes the submit's intent off the queue so the recents click's intent is the next one
        // read.
        Shadows.shadowOf(form).getNextStartedActivity();
        // Recents are rebuilt on resume, so the new entry shows only after this.
        route.pause().resume();
        assertEquals(View.VISIBLE, form.findViewById(R.id._ll_recent_search).getVisibility());
        ListView recents = form.findViewById(R.id.recent_search_lv);
        assertEquals(RAJDHANI, recents.getAdapter().getItem(0));
        // Blanking the stored traincode first proves that the recents click itself writes RAJDHANI
        // back.
        form.getSharedPreferences(form.getPackageName(), Context.MODE_PRIVATE).edit().putString("traincode", "").commit();
        recents.performItemClick(null, 0, 0);
        assertEquals(TrainRouteScheduleDetailAct.class.getName(),
                Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RAJDHANI, form.getSharedPreferences(form.getPackageName(), Context.MODE_PRIVATE).getString("traincode", ""));

        // The time table keeps its own recents.
        TrainTimeTableAct table = Robolectric.buildActivity(TrainTimeTableAct.class).setup().get();
        // The route form's entry does not appear in the time table's recents.
        assertEquals(View.GONE, table.findViewById(R.id._ll_recent_search).getVisibility());

        form.findViewById(R.id._txt_clear_search).performClick();
        assertEquals(View.GONE, form.findViewById(R.id._ll_recent_search).getVisibility());
        assertEquals(0, recents.getAdapter().getCount());

        PlatformInquiryAct platform = Robolectric.buildActivity(PlatformInquiryAct.class).setup().get();
        ((TextView) platform.findViewById(R.id._txt_src)).setText(" ");
        platform.submit_train_no(null);
        assertEquals("Please enter a train name or number", ShadowToast.getTextOfLatestToast());
        CoachLookAct coach = Robolectric.buildActivity(CoachLookAct.class).setup().get();
        ((TextView) coach.findViewById(R.id._txt_src)).setText("Rajdhani");
        coach.submit_coach_no(null);
        assertEquals("Please select a train from the list", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(coach).getNextStartedActivity());
    }

    @Test
    public void clearMarkEmptiesEachFormFieldThatSitsInAPaddedColumn() {
        Robolectric.buildActivity(LauncherAct.class).setup();
        Object[][] fields = {{TrainRouteScheduleAct.class, R.id._txt_train_name}, {TrainTimeTableAct.class, R.id._txt_train_name},
                {PlatformInquiryAct.class, R.id._txt_src}, {CoachLookAct.class, R.id._txt_src}, {PNRAct.class, R.id._txt_pnr},
                {FareInquiryAct.class, R.id._txt_src}, {FareInquiryAct.class, R.id._txt_dst},
                {SeatAvailableAct.class, R.id._txt_src}, {SeatAvailableAct.class, R.id._txt_dst},
                {SearchTrainAct.class, R.id._txt_src}, {SearchTrainAct.class, R.id._txt_dst}};
        for (Object[] f : fields) {
            @SuppressWarnings("unchecked")
            Activity form = Robolectric.buildActivity((Class<? extends Activity>) f[0]).setup().get();
            // Lets posted layout run so the field has its size and window position.
            idle();
            TextView field = form.findViewById((Integer) f[1]);
            field.setText("Kota");
            // A tap in the middle of the mark, from the window as a finger gives it.
            int[] at = new int[2];
            field.getLocationInWindow(at);
            // This gives the centre of the right compound drawable in window coordinates. For
            // example, with the field at window x 16, width 300, right padding 12 and a 48-wide
            // drawable, x = 16 + 300 - 12 - 24 = 280.
            float x = at[0] + field.getWidth() - field.getPaddingRight() - field.getCompoundDrawables()[2].getBounds().width() / 2f;
            // Dispatched from the decor view, so the touch passes through the padded parent
            // layouts and must still land on the mark.
            form.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + field.getHeight() / 2f, 0));
            // The form's class is the failure message, so a failure names the screen.
            assertEquals(f[0].toString(), "", field.getText().toString());
        }
    }

    @Test
    public void unknownTrainGetsTheServerErrorDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlatformInquiryDetailAct.class)
                .putExtra("train_no", "99999").putExtra("train_name", "Unknown - 99999");
        Robolectric.buildActivity(LauncherAct.class).setup();
        PlatformInquiryDetailAct detail = Robolectric.buildActivity(PlatformInquiryDetailAct.class, intent).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Server error", Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The dialog's negative button finishes the detail screen.
        assertTrue(detail.isFinishing());

        // TrainTimeTableDetailAct is built without an intent and loads the stored traincode, here
        // the unknown train.
        detail.getSharedPreferences(detail.getPackageName(), Context.MODE_PRIVATE).edit().putString("traincode", "Unknown - 99999").commit();
        Robolectric.buildActivity(TrainTimeTableDetailAct.class).setup();
        // Waits for a dialog other than the one already dismissed.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals("Server error", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withoutNetworkTheScreensAskToConnect() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // With neither mobile nor Wi-Fi info, the screen sees no connection.
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachLookDetailsAct.class)
                .putExtra("coach_no", "12952").putExtra("coach_name", RAJDHANI);
        CoachLookDetailsAct detail = Robolectric.buildActivity(CoachLookDetailsAct.class, intent).setup().get();
        // The dialog exists right after setup, with no wait, so the connectivity check runs during
        // setup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Shadows.shadowOf(dialog).getMessage().toString().startsWith("Unable to reach network"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void offlineFallbacksReadRunningDaysFromTheDatabase() throws Exception {
        TrainRouteScheduleDetailAct detail = routeDetail();
        FragRouteDetail list = page(detail, FragRouteDetail.class);
        ListView stops = list.getView().findViewById(R.id.list);
        waitFor(() -> stops.getAdapter() != null);
        // Offline rows carry the bare station name and a "show" day pointer, where the online list
        // shows name and code.
        List<HashMap<String, String>> rows = list.getDataOffline();
        assertEquals("New Delhi", rows.get(0).get("station"));
        assertEquals("show", rows.get(0).get("day_pointer"));

        TrainTimeTableDetailAct table = Robolectric.buildActivity(TrainTimeTableDetailAct.class).setup().get();
        waitFor(() -> ((RecyclerView) table.findViewById(R.id._recyclerView)).getAdapter() != null);
        assertEquals("New Delhi", table.getDataOffline().get(0).get("station"));
        // The database lists running days with Sunday first, in a different order from the chips
        // on screen.
        assertEquals(java.util.Arrays.asList("SUN", "MON", "WED", "FRI"), table.arr_list_data);
    }
}
