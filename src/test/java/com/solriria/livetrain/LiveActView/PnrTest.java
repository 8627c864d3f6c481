/*
 * Robolectric tests of the PNR screen reached from HomeAct's Live tab: a PNR is typed and
 * submitted, then the screen is paused and resumed and its recent list is read back. The screen
 * field holds the controller shared by open, submit and recent, so open must run first in each
 * test.
 */
package com.solriria.livetrain.LiveActView;

import static com.solriria.livetrain.LiveActView.LiveSteps.openFromLiveTab;
import static com.solriria.livetrain.LiveActView.LiveSteps.text;
import static com.solriria.livetrain.LiveActView.LiveSteps.type;
import static com.solriria.livetrain.LiveActView.LiveSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solriria.livetrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PnrTest {

    private ActivityController<PNRAct> screen;

    private PNRAct open() throws Exception {
        Intent intent = openFromLiveTab(R.id._ll_pnr);
        assertEquals(PNRAct.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(PNRAct.class, intent).setup();
        return screen.get();
    }

    /**
     * Only types and clicks; it does not wait for any result.
     */
    private void submit(String pnr) {
        type(screen.get(), R.id._txt_pnr, pnr);
        screen.get().findViewById(R.id.submit).performClick();
    }

    /** The recent PNRs as shown, once the screen has come back to the front. */
    private String recent() throws Exception {
        // The recent list is refreshed on resume, so a submitted PNR only shows up after this.
        screen.pause().resume();
        ListView list = screen.get().findViewById(R.id.recent_search_lv);
        StringBuilder shown = new StringBuilder();
        if (list.getAdapter().getCount() > 0) {
            // Rows are read from laid-out children, so the loop waits until layout has made one
            // child per adapter item.
            waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                // The texts are joined with commas in the order shown on screen, for example
                // "2222222222,4444444444".
                shown.append(i > 0 ? "," : "").append(text(list.getChildAt(i), R.id.textid));
            }
        }
        return shown.toString();
    }

    @Test
    public void pnrIsKeptInRecentListAndCleared() throws Exception {
        PNRAct pnr = open();
        assertEquals(View.GONE, pnr.findViewById(R.id._ll_recent_search).getVisibility());
        submit("4512345678");
        assertEquals("4512345678", recent());
        assertEquals(View.VISIBLE, pnr.findViewById(R.id._ll_recent_search).getVisibility());

        pnr.findViewById(R.id._txt_clear_search).performClick();
        assertEquals(View.GONE, pnr.findViewById(R.id._ll_recent_search).getVisibility());
        // An empty string means the cleared list has no rows left.
        assertEquals("", recent());
    }

    @Test
    public void tooShortPnrIsTurnedAway() throws Exception {
        PNRAct pnr = open();
        // A single digit is too short, so it earns the toast and is never stored.
        submit("4");
        assertEquals(pnr.getString(R.string.toast_pnr_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", recent());
    }

    @Test
    public void recentListShowsLatestThreeAndMovesRepeatsToTop() throws Exception {
        open();
        for (String pnr : new String[]{"1111111111", "2222222222", "3333333333", "4444444444", "2222222222"}) {
            submit(pnr);
        }
        // Latest first, at most three entries: the repeated 2222222222 moves to the top instead of
        // appearing twice, and 1111111111 drops off the end.
        assertEquals("2222222222,4444444444,3333333333", recent());
    }
}
