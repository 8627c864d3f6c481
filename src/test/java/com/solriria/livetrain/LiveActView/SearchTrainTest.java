/*
 * Robolectric tests drive the live search flow: the search form opened from the Live tab, the list
 * of trains it leads to, and the screens each result row opens. StandInServer is started before
 * every test and stopped after it, so each screen loads its data while the server is up. Each
 * screen is built with Robolectric.buildActivity, and the intent it starts (taken with next) is
 * used to build the following screen. Helpers from LiveSteps do the typing, waiting and text
 * reads.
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

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solriria.livetrain.AdpView.TrainDetailAdapter;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SearchTrainTest {

    @Before
    public void startStandIn() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopStandIn() {
        StandInServer.stop();
    }

    /**
     * Builds the form with the intent the Live tab sends, then waits for the source field's
     * suggestion adapter, which is not yet set straight after setup; typing before that would
     * leave nothing to check against.
     */
    private ActivityController<SearchTrainAct> form() throws Exception {
        Intent intent = openFromLiveTab(R.id._ll_search_train);
        ActivityController<SearchTrainAct> form = Robolectric.buildActivity(SearchTrainAct.class, intent).setup();
        AutoCompleteTextView src = form.get().findViewById(R.id._txt_src);
        waitFor(() -> src.getAdapter() != null);
        return form;
    }

    /**
     * The result screen last built by firstTrain; later steps in the same test read its list,
     * search box and preferences.
     */
    private TrainNameDetailAct result;

    private static Intent search(String src, String dst) {
        return new Intent(RuntimeEnvironment.getApplication(), TrainNameDetailAct.class).putExtra("src", src).putExtra("dst", dst);
    }

    /**
     * Waits until the list has at least one row, because rows appear only once the search result
     * arrives, and returns the first child, the top train.
     */
    private View firstTrain(Intent intent) throws Exception {
        result = Robolectric.buildActivity(TrainNameDetailAct.class, intent).setup().get();
        ListView list = result.findViewById(R.id._list);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Resource id the ImageView's drawable was created from, so icons can be compared with
     * R.drawable ids.
     */
    private static int drawableOf(ImageView image) {
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void liveTabSearchShowsTrainsWithClassFaresAndNarrowsThem() throws Exception {
        SearchTrainAct form = form().get();
        // Once loaded, the source field offers 8 stations.
        assertEquals(8, ((AutoCompleteTextView) form.findViewById(R.id._txt_src)).getAdapter().getCount());
        type(form, R.id._txt_src, "New Delhi - NDLS");
        type(form, R.id._txt_dst, "Kota Jn - KOTA");
        form.findViewById(R.id.submit).performClick();
        Intent intent = next(form);
        assertEquals(TrainNameDetailAct.class.getName(), intent.getComponent().getClassName());
        // No date was picked in this test, so this pins the day extra the form sends when none is
        // chosen.
        assertEquals("ZZ", intent.getStringExtra("day"));

        View row = firstTrain(intent);
        assertEquals("Mumbai Rajdhani - 12952", text(row, R.id._txt_train_name));
        assertEquals("NDLS", text(row, R.id._txt_arr_code));
        assertEquals("16:55", text(row, R.id._txt_dep));
        assertEquals("KOTA", text(row, R.id._txt_dep_code));
        assertEquals("21:35", text(row, R.id._txt_arr));
        // Journey time is arrival minus departure: 21:35 − 16:55 = 4 h 40 min, shown as 4:40 Hrs.
        assertEquals("4:40 Hrs", text(row, R.id._txt_time));
        assertEquals("465 Km", text(row, R.id._txt_distance));
        // The Monday label is white and the Tuesday label light grey, so each weekday label is
        // tinted by whether this train runs on that day.
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id._txt_mon)).getCurrentTextColor());
        assertEquals(Color.LTGRAY, ((TextView) row.findViewById(R.id._txt_tue)).getCurrentTextColor());
        // The train's classes are 1A, 2A and 3A: 1A is selected first, the others are hidden.
        assertEquals("1628", text(row, R.id._txt_fare));
        assertEquals(View.GONE, row.findViewById(R.id._rb_seg_cc).getVisibility());
        // Choosing 3A replaces the fare in the same row, from 1628 for 1A to 698.
        row.findViewById(R.id._rb_seg_3a).performClick();
        assertEquals("698", text(row, R.id._txt_fare));
        assertEquals(R.drawable.pantry, drawableOf(row.findViewById(R.id._img_pantry)));

        ListView list = result.findViewById(R.id._list);
        TextView search = result.findViewById(R.id.edt_search_input);
        // No wait follows setText here, so the name filter must narrow the adapter at once: no
        // train contains Shatabdi, and one contains Rajdhani.
        search.setText("Shatabdi");
        assertEquals(0, list.getAdapter().getCount());
        search.setText("Rajdhani");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void trainOptionsOpenScheduleCoachPlatformAndLiveStatus() throws Exception {
        openFromLiveTab(R.id._ll_search_train);
        View row = firstTrain(search("New Delhi - NDLS", "Agra Cantt - AGC"));
        assertEquals("Bhopal Shatabdi - 12002", text(row, R.id._txt_train_name));
        assertEquals("234", text(row, R.id._txt_fare));
        assertEquals(R.drawable.no_pantry, drawableOf(row.findViewById(R.id._img_pantry)));

        // The more-options dialog is reopened on every pass and the latest dialog is taken, so
        // each option is clicked in its own dialog and its started intent is stored in order.
        int[] options = {R.id.dialog_schedule, R.id.dialog_coach_locator, R.id.dialog_platforn};
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            row.findViewById(R.id._ll_more_options).performClick();
            ShadowDialog.getLatestDialog().findViewById(options[i]).performClick();
            opened[i] = next(result);
        }
        assertEquals(TrainRouteScheduleDetailAct.class.getName(), opened[0].getComponent().getClassName());
        // This is checked after all three options ran, so only the schedule option writes
        // traincode here; it stores the name and number joined by " - ".
        assertEquals("Bhopal Shatabdi - 12002", result.getSharedPreferences(result.getPackageName(), Context.MODE_PRIVATE).getString("traincode", ""));
        assertEquals(CoachLookDetailsAct.class.getName(), opened[1].getComponent().getClassName());
        assertEquals("12002", opened[1].getStringExtra("coach_no"));
        assertEquals(PlatformInquiryDetailAct.class.getName(), opened[2].getComponent().getClassName());
        assertEquals("12002", opened[2].getStringExtra("train_no"));
        assertEquals("Bhopal Shatabdi", opened[2].getStringExtra("train_name"));

        row.findViewById(R.id.Live_Status).performClick();
        Intent live = next(result);
        assertEquals(LiveTrainAct.class.getName(), live.getComponent().getClassName());
        // Live status passes the train number in the src extra, not a station.
        assertEquals("12002", live.getStringExtra("src"));
        row.findViewById(R.id._txt_route).performClick();
        assertEquals(TrainRouteScheduleDetailAct.class.getName(), next(result).getComponent().getClassName());
        // The route link writes the same key joined by "-" with no spaces, replacing what the
        // schedule option stored.
        assertEquals("Bhopal Shatabdi-12002", result.getSharedPreferences(result.getPackageName(), Context.MODE_PRIVATE).getString("traincode", ""));
    }

    @Test
    public void noTrainsBetweenStationsSaysSo() throws Exception {
        openFromLiveTab(R.id._ll_search_train);
        // No train runs from BPL to MMCT, so setup ends with a toast instead of rows; waitFor
        // covers the toast arriving after the load.
        TrainNameDetailAct none = Robolectric.buildActivity(TrainNameDetailAct.class, search("Bhopal Jn - BPL", "Mumbai Central - MMCT")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No trains run between these stations.", ShadowToast.getTextOfLatestToast());
        // The list also takes the train adapter over no trains.
        ListView list = none.findViewById(R.id._list);
        list.setAdapter(new TrainDetailAdapter(none, new ArrayList<HashMap<String, String>>(), none.getSupportFragmentManager()));
        assertEquals(0, list.getCount());
    }

    @Test
    public void formTurnsAwayEmptyAndUnlistedStations() throws Exception {
        SearchTrainAct form = form().get();
        // Each case is source, destination and expected toast: a one-letter source gets the
        // empty-field message, while a name without its code, or a destination not offered, gets
        // the not-in-list message.
        String[][] cases = {
                {"N", "Kota Jn - KOTA", form.getString(R.string.toast_sd_empty)},
                {"New Delhi", "Kota Jn - KOTA", form.getString(R.string.toast_sd_list)},
                {"New Delhi - NDLS", "Nowhere - XYZ", form.getString(R.string.toast_sd_list)}};
        for (String[] c : cases) {
            type(form, R.id._txt_src, c[0]);
            type(form, R.id._txt_dst, c[1]);
            form.findViewById(R.id.submit).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A null from next shows that no screen was started for the rejected case; the next
            // case simply overwrites both fields.
            assertNull(next(form));
        }
    }

    @Test
    public void swapDateAndRecentSearches() throws Exception {
        ActivityController<SearchTrainAct> controller = form();
        SearchTrainAct form = controller.get();
        type(form, R.id._txt_src, "Kota Jn - KOTA");
        type(form, R.id._txt_dst, "New Delhi - NDLS");
        // The exchange button swaps the texts of the two fields.
        form.findViewById(R.id.exchange).performClick();
        assertEquals("New Delhi - NDLS", text(form.getWindow().getDecorView(), R.id._txt_src));
        assertEquals("Kota Jn - KOTA", text(form.getWindow().getDecorView(), R.id._txt_dst));

        // Ten days ahead keeps the pick in the future. Calendar.MONTH counts from zero, so m is
        // the month as shown on screen, and updateDate is given m - 1 back.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 10);
        int d = day.get(Calendar.DAY_OF_MONTH), m = day.get(Calendar.MONTH) + 1, y = day.get(Calendar.YEAR);
        form.findViewById(R.id._txt_datepick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m - 1, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field shows day, month and year as plain numbers joined by dashes, with no zero
        // padding, which matches how d, m and y are concatenated here.
        assertEquals(d + "-" + m + "-" + y, text(form.getWindow().getDecorView(), R.id._txt_datepick));

        form.findViewById(R.id.submit).performClick();
        // The picked date goes out as three separate string extras.
        Intent intent = next(form);
        assertEquals(String.valueOf(d), intent.getStringExtra("day"));
        assertEquals(String.valueOf(m), intent.getStringExtra("month"));
        assertEquals(String.valueOf(y), intent.getStringExtra("year"));

        // The recent list is read only after a pause and resume, so the search just submitted is
        // expected to be listed once the form resumes.
        controller.pause().resume();
        ListView recent = form.findViewById(R.id.recent_search_lv);
        waitFor(() -> recent.getChildCount() > 0);
        assertEquals(View.VISIBLE, form.findViewById(R.id._ll_recent_search).getVisibility());
        // The saved entry keeps the swapped order, source first, as "source to destination".
        assertEquals("New Delhi - NDLS to Kota Jn - KOTA", text(recent.getChildAt(0), R.id._txt_src_dst));
        assertEquals(d + "-" + m + "-" + y, text(recent.getChildAt(0), R.id._txt_date));
        // Tapping a recent entry repeats that search with its stored destination and day, without
        // pressing submit.
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        Intent again = next(form);
        assertEquals(TrainNameDetailAct.class.getName(), again.getComponent().getClassName());
        assertEquals("Kota Jn - KOTA", again.getStringExtra("dst"));
        assertEquals(String.valueOf(d), again.getStringExtra("day"));

        // Clearing the history hides the whole recent-search panel.
        form.findViewById(R.id._txt_clear_search).performClick();
        assertEquals(View.GONE, form.findViewById(R.id._ll_recent_search).getVisibility());
    }
}
