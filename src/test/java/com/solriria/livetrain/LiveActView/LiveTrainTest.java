/*
 * Robolectric tests of the live running-status flow: LiveTrainAct's form checks the train field
 * and submits it. The LiveTrainDetailAct intent it starts is checked twice, once through its
 * extras and once by building the detail screen from it. setUp starts StandInServer and runs
 * LauncherAct once so the service links are stored, and tearDown stops the server. Which train and
 * which date a test uses depends on today's weekday, so the expectations hold whatever day the
 * tests run.
 */
package com.solriria.livetrain.LiveActView;

import static com.solriria.livetrain.LiveActView.LiveSteps.idle;
import static com.solriria.livetrain.LiveActView.LiveSteps.text;
import static com.solriria.livetrain.LiveActView.LiveSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solriria.livetrain.AdpView.LiveTrainAdapter;
import com.solriria.livetrain.AdpView.LiveTrainDetailAdapter;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LiveTrainTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // LauncherAct stores the service links; its HomeAct intent is dropped.
        Robolectric.buildActivity(LauncherAct.class).setup();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /** The form with src, once its train list has loaded. */
    private static ActivityController<LiveTrainAct> form(String src) throws InterruptedException {
        // The "src" extra pre-fills the train field, which is how the form is given a train
        // without typing.
        ActivityController<LiveTrainAct> form = Robolectric.buildActivity(LiveTrainAct.class, new Intent().putExtra("src", src)).setup();
        AutoCompleteTextView train = form.get().findViewById(R.id._txt_src);
        // The field's adapter is only set once the train list has loaded, so a non-null adapter
        // marks the form as ready.
        waitFor(() -> train.getAdapter() != null);
        return form;
    }

    /** Picks a date (0 = today), submits and returns the LiveTrainDetailAct intent. */
    private static Intent submit(LiveTrainAct act, int date) throws InterruptedException {
        ((Spinner) act.findViewById(R.id._spn_date)).setSelection(date);
        act.findViewById(R.id._fb_submit_btn).performClick();
        Intent[] next = new Intent[1];
        // The detail intent may be queued only after a background load, hence the polling.
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps
        // hold of it for the lambda.
        waitFor(() -> (next[0] = Shadows.shadowOf(act).getNextStartedActivity()) != null);
        assertEquals(LiveTrainDetailAct.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void formChecksTheTrain() throws Exception {
        LiveTrainAct act = form("").get();
        act.findViewById(R.id._fb_submit_btn).performClick();
        // With src empty the field is empty, so the first click must give the empty-train toast.
        assertEquals(act.getString(R.string.toast_train_nn_empty), ShadowToast.getTextOfLatestToast());
        ((TextView) act.findViewById(R.id._txt_src)).setText("Bhopal Shatabdi 12002");
        act.findViewById(R.id._fb_submit_btn).performClick();
        // A name not written as a list entry ("Name - Number") is refused even though it holds a
        // real number.
        assertEquals(act.getString(R.string.toast_select_trainno), ShadowToast.getTextOfLatestToast());
        // Neither refused click may have queued an activity.
        assertNull(Shadows.shadowOf(act).getNextStartedActivity());
        // TrainDetailAdapter sends the bare number: it becomes the list's entry.
        assertEquals("Bhopal Shatabdi - 12002", text(form("12002").get(), R.id._txt_src));
    }

    @Test
    public void runningStatusWithData() throws Exception {
        ActivityController<LiveTrainAct> form = form("Bhopal Shatabdi - 12002");
        // The train runs Monday to Saturday: today, or yesterday when today is a Sunday.
        int date = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0;
        Intent intent = submit(form.get(), date);
        ArrayList<String> dates = intent.getStringArrayListExtra("date_array");
        ArrayList<ArrayList<HashMap<String, String>>> data = (ArrayList<ArrayList<HashMap<String, String>>>) intent.getSerializableExtra("data");
        assertEquals("with_data", intent.getStringExtra("type"));
        // data has one stop list per date except the first entry of date_array, so dates index i
        // maps to data index i - 1. For example, a selected date at dates index 1 reads
        // data.get(0).
        assertEquals(dates.size() - 1, data.size());
        ArrayList<HashMap<String, String>> stops = data.get(dates.indexOf(intent.getStringExtra("selected_date")) - 1);
        assertEquals("NDLS", stops.get(0).get("stnCode"));
        assertEquals("10:45", stops.get(3).get("schArrTime"));
        // Pausing and resuming makes the form rebuild its recent list, which should now hold only
        // the one submitted train.
        form.pause().resume();
        assertEquals(1, ((ListView) form.get().findViewById(R.id.recent_search_lv)).getAdapter().getCount());

        LiveTrainDetailAct detail = Robolectric.buildActivity(LiveTrainDetailAct.class, intent).setup().get();
        ListView list = detail.findViewById(R.id._list_live_status);
        // The adapter's type shows the detail screen has finished loading; an earlier adapter of
        // another type would not count.
        waitFor(() -> list.getAdapter() instanceof LiveTrainDetailAdapter);
        assertEquals("12002: Bhopal Shatabdi", text(detail, R.id._txt_toolbar_title));
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("New Delhi (NDLS)", text(row, R.id._txt_station));
        assertEquals("SRC", text(row, R.id._txt_sch_arr));
        assertEquals("06:00", text(row, R.id._txt_sch_dep));
        String curStn = ((ArrayList<HashMap<String, String>>) intent.getSerializableExtra("data_variables"))
                .get(dates.indexOf(intent.getStringExtra("selected_date")) - 1).get("curStn");
        int current = 0;
        // This finds the first stop whose code equals curStn; it relies on curStn being one of the
        // stops, otherwise get runs past the end.
        while (!stops.get(current).get("stnCode").equals(curStn)) {
            current++;
        }
        assertEquals(View.VISIBLE, list.getAdapter().getView(current, null, list).findViewById(R.id._img_pointer).getVisibility());
        // (?s) lets .* match across line breaks in the status text.
        assertTrue(text(detail, R.id._txt_not_started).matches("(?s)(Not Started|(Reached|Departed) .* - " + curStn + " at .*)"));

        // Two dates picked before either load has run: the rows on screen stay as they are
        // meanwhile, and the list ends with the second date's rows, once each.
        ArrayList<Runnable> held = new ArrayList<>();
        // Each AsyncTask's runnable is added to held instead of being run, so both date loads stay
        // pending until released below.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Spinner spinner = detail.findViewById(R.id.spn_date);
        spinner.setSelection(1);
        // Waiting for held to grow shows each selection queued exactly one load.
        waitFor(() -> held.size() == 1);
        spinner.setSelection(2);
        waitFor(() -> held.size() == 2);
        // Still the first date's 5 rows while both loads are pending.
        assertEquals(5, list.getAdapter().getCount());
        held.forEach(Runnable::run);
        // The tasks ran on this thread; idle then delivers their results to the list.
        idle();
        // data.get(1) is the stop list for dates index 2, which matches spinner position 2, the
        // last pick, through the minus-one offset above.
        assertEquals(data.get(1).size(), list.getAdapter().getCount());
    }

    @Test
    public void runningStatusPageWithoutData() throws Exception {
        // A train that does not run today; each of them ran yesterday.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY is 1, so on Sunday the Monday-to-Saturday Shatabdi is chosen. Even days
        // (Monday 2, Wednesday 4, Friday 6) pick 12951, and odd days (Tuesday 3, Thursday 5,
        // Saturday 7) pick 12952, which runs Monday, Wednesday, Friday and Sunday.
        String train = day == Calendar.SUNDAY ? "Bhopal Shatabdi - 12002"
                : day % 2 == 0 ? "Delhi Rajdhani - 12951" : "Mumbai Rajdhani - 12952";
        Intent intent = submit(form(train).get(), 0);
        // An empty data list means no date had running data for this train.
        assertEquals(0, ((ArrayList<?>) intent.getSerializableExtra("data")).size());

        LiveTrainDetailAct detail = Robolectric.buildActivity(LiveTrainDetailAct.class, intent).setup().get();
        TextView error = detail.findViewById(R.id._txt_server_error);
        // The error text is shown after a load, so the test waits for it to become visible.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Data not available, please select another date.", error.getText().toString());

        ((Spinner) detail.findViewById(R.id.spn_date)).setSelection(2);
        ListView list = detail.findViewById(R.id._list_live_status);
        // The other date is shown through LiveTrainAdapter, not LiveTrainDetailAdapter, and its
        // rows use different view ids.
        waitFor(() -> list.getAdapter() instanceof LiveTrainAdapter);
        // The Shatabdi has 5 stops and each Rajdhani has 4.
        assertEquals(train.startsWith("Bhopal") ? 5 : 4, list.getAdapter().getCount());
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(text(detail, R.id._txt_not_started).matches("(Yet to start from|Departed|Reached) .*\\(\\w+\\) at \\d\\d:\\d\\d"));
        View row = list.getAdapter().getView(0, null, list);
        // 12951 starts from Mumbai Central; the other two trains start from New Delhi.
        assertEquals(train.startsWith("Delhi") ? "Mumbai Central (MMCT)" : "New Delhi (NDLS)", text(row, R.id._txt_station_name));
        assertEquals("SRC", text(row, R.id._txt_act_arrival));
    }
}
