/*
 * Robolectric tests walk the offline screens: HomeAct's Offline tab opens three tiles, each list
 * screen searches the bundled data, and a tapped row starts the next screen, whose intent is then
 * used to build that screen. List contents arrive after setup, so waitUntil keeps idling the main
 * looper and sleeping until a list reaches its expected count. Small static helpers read a row's
 * text and colour, click a row and collect the started intent, and carry a screen's extras on to
 * the next activity. One test queries OfflineDataAdapter directly to check which trains each
 * source and destination pair returns.
 */
package com.solriria.livetrain.OfflineActView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.solriria.livetrain.AdpView.TrainRouteAdapter;
import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.HomeAct;
import com.solriria.livetrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** The offline screens as a user reaches them from HomeAct's Offline tab. */
@RunWith(RobolectricTestRunner.class)
public class OfflineScreensTest {

    /**
     * Polls for up to ten seconds. Each pass first runs pending main-looper tasks so posted
     * results reach the views, then checks the condition, then sleeps 20 ms to give other threads
     * time. Past the deadline the test fails.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Waits for an exact count, so a list with more rows than expected times out instead of
     * passing.
     */
    static ListView listOf(Activity a, int id, int count) throws InterruptedException {
        ListView list = a.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int colour(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Builds a fresh row for the position so the click works on lists not yet laid out, runs the
     * posted click work, and returns the intent that was started, or null if none.
     */
    static Intent click(Activity a, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /**
     * Copies the earlier intent with its extras and points it at cls, so the screen receives
     * exactly what the previous screen sent.
     */
    static <T extends Activity> T start(Class<T> cls, Intent from) {
        return Robolectric.buildActivity(cls, new Intent(from).setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Idles after setting the text so that filtering posted in response runs before the caller
     * checks counts.
     */
    static void type(TextView field, String s) {
        field.setText(s);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Colours are read once from resources: green marks a day the train runs, and the light grey a
     * day it does not.
     */
    static final int GREEN = RuntimeEnvironment.getApplication().getColor(R.color.green);
    static final int GREY = RuntimeEnvironment.getApplication().getColor(R.color.ultraLightGray_Lowlight);

    @Test
    public void offlineTabOpensItsThreeScreens() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        home.findViewById(R.id._rel_offline_image).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Tiles, screens and titles line up by index. getNextStartedActivity removes the intent it
        // returns, so each pass sees only the one its own tile started.
        int[] tiles = {R.id._ll_station, R.id._ll_time_table, R.id._ll_search_train_between_stations};
        Class<?>[] screens = {TrainsAtStationAct.class, TrainsTimeTableAct.class, TrainsBetweenStationsAct.class};
        String[] titles = {"Trains at a station", "Time table", "Trains between stations"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each tile passes its screen title in class_name.
            assertEquals(titles[i], next.getStringExtra("class_name"));
        }
    }

    @Test
    public void trainsAtAStation() throws Exception {
        TrainsAtStationAct stations = Robolectric.buildActivity(TrainsAtStationAct.class,
                new Intent().putExtra("class_name", "Trains at a station")).setup().get();
        // Eight stations are listed at first, and typing Bhopal leaves one.
        ListView list = listOf(stations, R.id.listView_stations, 8);
        type(stations.findViewById(R.id.search_station), "Bhopal");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        Intent next = click(stations, list, 0);
        assertEquals("BPL", next.getStringExtra("station_code"));
        assertEquals("Bhopal Jn", next.getStringExtra("station_name"));

        TrainsListAtStationAct trains = start(TrainsListAtStationAct.class, next);
        // Bhopal has two trains. The second starts there, so its arrival shows SRC instead of a
        // time.
        ListView rows = listOf(trains, R.id.listView_trains_at_station, 2);
        View arriving = rows.getAdapter().getView(0, null, rows);
        assertEquals("Bhopal Shatabdi", text(arriving, R.id._txt_train_name));
        assertEquals("Train Number: 12002", text(arriving, R.id._txt_train_number));
        assertEquals("Arrival Time: 14:25", text(arriving, R.id._txt_arrival_time));
        assertEquals("Arrival Time: SRC", text(rows.getAdapter().getView(1, null, rows), R.id._txt_arrival_time));

        Intent route = click(trains, rows, 1);
        assertEquals(TrainRouteAct.class.getName(), route.getComponent().getClassName());
        // A route opened from a station list sends that station as source and an empty dest.
        assertEquals("2", route.getStringExtra("train_id"));
        assertEquals("12001", route.getStringExtra("train_no"));
        assertEquals("BPL", route.getStringExtra("source"));
        assertEquals("", route.getStringExtra("dest"));
    }

    @Test
    public void aRecycledTrainRowShowsOnlyItsOwnRunningDays() throws Exception {
        TrainsListAtStationAct trains = start(TrainsListAtStationAct.class,
                new Intent().putExtra("station_code", "NDLS").putExtra("station_name", "New Delhi"));
        ListView rows = listOf(trains, R.id.listView_trains_at_station, 4);
        // Row 0 is built fresh, then handed back to getView as the recycled view for row 2, the
        // way a scrolling list reuses rows.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Bhopal Shatabdi", text(row, R.id._txt_train_name));
        assertEquals(GREEN, colour(row, R.id._txt_train_st_tuesday));
        // The Mumbai Rajdhani runs YNYNYNY: the row the Shatabdi (YYYYYYN) left must lose its Tuesday.
        row = rows.getAdapter().getView(2, row, rows);
        assertEquals("Mumbai Rajdhani", text(row, R.id._txt_train_name));
        assertEquals(GREY, colour(row, R.id._txt_train_st_tuesday));
        assertEquals(GREEN, colour(row, R.id._txt_train_st_sunday));
    }

    @Test
    public void trainsBetweenStations() throws Exception {
        TrainsBetweenStationsAct form = Robolectric.buildActivity(TrainsBetweenStationsAct.class,
                new Intent().putExtra("class_name", "Trains between stations")).setup().get();
        AutoCompleteTextView source = form.findViewById(R.id.source_station);
        AutoCompleteTextView dest = form.findViewById(R.id.dest_station);
        // Suggestions can only be checked once the adapter is set.
        waitUntil(() -> source.getAdapter() != null);
        // Lower-case partial names find a single match, so matching ignores case and finds the
        // name within the text, not only at its start.
        pick(source, "new del", "NDLS - New Delhi");
        pick(dest, "bhopal", "BPL - Bhopal Jn");
        form.findViewById(R.id.find_trains).performClick();
        Intent next = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(TrainsNameAct.class.getName(), next.getComponent().getClassName());
        // The next screen gets the full source text but only the destination code.
        assertEquals("NDLS - New Delhi", next.getStringExtra("source_name"));
        assertEquals("BPL", next.getStringExtra("dest_code"));

        TrainsNameAct result = start(TrainsNameAct.class, next);
        assertEquals("BPL - Bhopal Jn", ((TextView) result.findViewById(R.id.trainslist_dest)).getText().toString());
        ListView rows = listOf(result, R.id.listView_trains, 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("12002: Bhopal Shatabdi", text(row, R.id._txt_train_name));
        assertEquals("NDLS 06:00 BPL 14:25", text(row, R.id._txt_from_station) + " " + text(row, R.id._txt_from_time)
                + " " + text(row, R.id._txt_to_station) + " " + text(row, R.id._txt_to_time));
        // Runs YYYYYYN: Monday first, so Saturday runs and Sunday does not.
        assertEquals(GREEN, colour(row, R.id._txt_train_monday));
        assertEquals(GREEN, colour(row, R.id._txt_train_saturday));
        assertEquals(GREY, colour(row, R.id._txt_train_sunday));

        Intent route = click(result, rows, 0);
        assertEquals("1", route.getStringExtra("train_id"));
        assertEquals("NDLS", route.getStringExtra("source"));
        assertEquals("BPL", route.getStringExtra("dest"));
    }

    /** Types into the field and takes the one suggestion offered. */
    static void pick(AutoCompleteTextView field, String typed, String expected) throws InterruptedException {
        // Focus comes first, as when the user taps the field before typing.
        field.requestFocus();
        type(field, typed);
        waitUntil(() -> field.getAdapter().getCount() == 1);
        assertEquals(expected, field.getAdapter().getItem(0));
        // The user taps the first row of the drop-down.
        field.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(0);
        assertEquals(expected, field.getText().toString());
    }

    @Test
    public void trainsBetweenStationsKeepOnlyThoseGoingThatWay() {
        OfflineDataAdapter db = new OfflineDataAdapter(RuntimeEnvironment.getApplication());
        // The database is created and then opened before any query runs.
        db.createDatabase();
        db.open();
        // Each case is source, destination and the expected number and times. The reverse pair
        // gives the opposite train, and KOTA to BPL gives none. MMCT to NDLS arrives at 08:32
        // after leaving at 17:00, so an arrival on a later day is kept.
        String[][] cases = {{"NDLS", "BPL", "[12002 06:00 14:25]"}, {"BPL", "NDLS", "[12001 15:00 23:30]"},
                {"MMCT", "NDLS", "[12951 17:00 08:32]"}, {"KOTA", "BPL", "[]"}};
        for (String[] c : cases) {
            ArrayList<String> found = new ArrayList<>();
            for (HashMap<String, String> t : db.get_trainIdsBySrcDest(c[0], c[1])) {
                // Item 1 of the train details is the train number, as the expected strings show.
                // The assertion message names the failing pair.
                found.add(db._get_offline_trainDetails(t.get("tid")).get(1) + " " + t.get("src_dep_time") + " " + t.get("dst_arr_time"));
            }
            assertEquals(c[0] + "->" + c[1], c[2], found.toString());
        }
    }

    @Test
    public void timeTable() throws Exception {
        TrainsTimeTableAct table = Robolectric.buildActivity(TrainsTimeTableAct.class,
                new Intent().putExtra("class_name", "Time table")).setup().get();
        assertEquals("Time table", ((TextView) table.findViewById(R.id._txt_toolbar_title)).getText().toString());
        // Four trains are listed at first. Two match Rajdhani, and the number 12951 alone leaves
        // one, so the search covers both names and numbers.
        ListView list = listOf(table, R.id.listView_justTrains, 4);
        EditText search = table.findViewById(R.id.edt_search_input);
        type(search, "Rajdhani");
        waitUntil(() -> list.getAdapter().getCount() == 2);
        type(search, "12951");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        Intent route = click(table, list, 0);
        assertEquals(TrainRouteAct.class.getName(), route.getComponent().getClassName());
        assertEquals("4", route.getStringExtra("train_id"));
        assertEquals("12951", route.getStringExtra("train_no"));
        assertEquals("Delhi Rajdhani", route.getStringExtra("train_name"));
        // The timetable sends no source or destination, so both extras are empty.
        assertEquals("", route.getStringExtra("source"));
        assertEquals("", route.getStringExtra("dest"));
    }

    @Test
    public void routeShowsEveryStopOnceAndMarksSourceAndDestination() throws Exception {
        TrainRouteAct act = Robolectric.buildActivity(TrainRouteAct.class, new Intent()
                .putExtra("train_id", "1").putExtra("train_no", "12002").putExtra("train_name", "Bhopal Shatabdi")
                .putExtra("source", "AGC").putExtra("dest", "JHS")).setup().get();
        assertEquals("12002: Bhopal Shatabdi", ((TextView) act.findViewById(R.id._txt_toolbar_title)).getText().toString());
        // Five stops give five rows, each stop shown once.
        ListView list = listOf(act, R.id.listView_route, 5);
        // Each expected string is serial, name with code, arrival, departure and day. The first
        // stop shows SRC for arrival and the last shows DST for departure.
        String[] expected = {
                "1 New Delhi (NDLS) SRC 06:00 1", "2 Agra Cantt (AGC) 07:50 07:55 1", "3 Gwalior Jn (GWL) 09:23 09:28 1",
                "4 Jhansi Jn (JHS) 10:45 10:50 1", "5 Bhopal Jn (BPL) 14:25 DST 1"};
        // Source AGC is the only green row and destination JHS the only red one; all other rows
        // stay white.
        int[] backgrounds = {R.drawable.bg_white, R.drawable.bg_green, R.drawable.bg_white, R.drawable.bg_red, R.drawable.bg_white};
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < 5; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(expected[i], text(row, R.id._txt_train_rt_sno) + " " + text(row, R.id._txt_train_rt_station_name)
                    + " " + text(row, R.id._txt_train_rt_arrival) + " " + text(row, R.id._txt_train_rt_dep)
                    + " " + text(row, R.id._txt_train_rt_days));
            assertEquals(backgrounds[i], Shadows.shadowOf(row.findViewById(R.id._ll_row).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void aRouteStopMissingFromTheStationListShowsItsCodeOnAPlainRow() {
        ArrayList<ArrayList<String>> stops = new ArrayList<>(Arrays.asList(
                new ArrayList<>(Arrays.asList("NDLS", "SRC", "1", "06:00", "0")),
                new ArrayList<>(Arrays.asList("XYZ", "07:00", "1", "07:05", "100"))));
        TrainRouteAdapter adapter = new TrainRouteAdapter(RuntimeEnvironment.getApplication(), stops, "NDLS", "");
        // Row 0 is the source NDLS, which gets a green background, and it is passed back as the
        // recycled view for row 1. The white check therefore proves the background is reset for
        // stop XYZ, which has no station entry.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals("XYZ", text(row, R.id._txt_train_rt_station_name));
        assertEquals(R.drawable.bg_white, Shadows.shadowOf(row.findViewById(R.id._ll_row).getBackground()).getCreatedFromResId());
    }

    @Test
    public void betweenStationsFormTurnsAwayBadInput() throws Exception {
        TrainsBetweenStationsAct form = Robolectric.buildActivity(TrainsBetweenStationsAct.class).setup().get();
        AutoCompleteTextView source = form.findViewById(R.id.source_station);
        AutoCompleteTextView dest = form.findViewById(R.id.dest_station);
        // Each case is source, destination and expected toast. A blank or space-only field counts
        // as empty, and a destination equal to the source once surrounding spaces are ignored is
        // refused. Names typed without their code count as not in the list.
        String[][] cases = {
                {"  ", "BPL - Bhopal Jn", "Please enter a Source station."},
                {"NDLS - New Delhi", "", "Please enter a Destination station."},
                {"NDLS - New Delhi", " NDLS - New Delhi ", "Source station & Destination station can't be same."},
                {"New Delhi", "BPL - Bhopal Jn", "Please enter a valid source station from the list."},
                {"NDLS - New Delhi", "Bhopal", "Please enter a valid destination station from the list."}};
        for (String[] c : cases) {
            // The toast is reset on every pass so one left by the previous case cannot satisfy
            // this one.
            ShadowToast.reset();
            source.setText(c[0]);
            dest.setText(c[1]);
            form.findViewById(R.id.find_trains).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(Shadows.shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    public void tappingTheRightDrawableClearsTheSearchFields() throws Exception {
        TrainsAtStationAct stations = Robolectric.buildActivity(TrainsAtStationAct.class).setup().get();
        // The station list is awaited first so that screen has finished loading before its field
        // is touched.
        listOf(stations, R.id.listView_stations, 8);
        TrainsBetweenStationsAct form = Robolectric.buildActivity(TrainsBetweenStationsAct.class).setup().get();
        TextView[] fields = {stations.findViewById(R.id.search_station),
                form.findViewById(R.id.source_station), form.findViewById(R.id.dest_station)};
        for (TextView field : fields) {
            field.setText("NDLS");
            long now = SystemClock.uptimeMillis();
            // A tap in the middle of the mark, in the field's own coordinates.
            float x = field.getWidth() - field.getPaddingRight() - field.getCompoundDrawables()[2].getBounds().width() / 2f;
            field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
            assertEquals("", field.getText().toString());
        }
    }
}
