/*
 * Robolectric tests for the seat-map screens: tapping a row in the coach list opens a photo
 * screen, which shows one or more coach layouts in a pager with tabs. tapRow checks the tapped row
 * and the intent it starts, then builds the photo screen from that intent. shownPicture finds the
 * page on show by the fragments' visible hint, so a tab change can be checked by drawable id.
 */
package com.solriria.livetrain.LiveActView;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solriria.livetrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SeatMapTest {

    /** Opens the coach list, taps row pos and opens the photo screen with the started intent. */
    private SeatMapPhotoAct tapRow(int pos, String badge, String name) {
        SeatMapViewAct list = Robolectric.buildActivity(SeatMapViewAct.class).setup().get();
        ListView rows = list.findViewById(R.id._list_seat_map);
        // The list holds sixteen coach types.
        assertEquals(16, rows.getAdapter().getCount());
        // getView with no recycled view builds the row directly, so rows can be checked without
        // the list being laid out.
        View row = rows.getAdapter().getView(pos, null, rows);
        assertEquals(badge, ((TextView) row.findViewById(R.id._fb_coach_initials)).getText().toString());
        assertEquals(name, ((TextView) row.findViewById(R.id._txt_coach_name)).getText().toString());
        rows.performItemClick(row, pos, 0);
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(SeatMapPhotoAct.class.getName(), next.getComponent().getClassName());
        SeatMapPhotoAct photo = Robolectric.buildActivity(SeatMapPhotoAct.class, next).setup().get();
        // Idling the main looper lets the pager attach its page fragments before they are
        // inspected.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, ((TextView) photo.findViewById(R.id._txt_toolbar_title)).getText().toString());
        return photo;
    }

    /** The drawable shown by the pager's current page. */
    private int shownPicture(SeatMapPhotoAct photo) {
        // Only the current pager page has a true visible hint. When none has one, the method
        // returns 0, which matches no drawable id.
        for (Fragment f : photo.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                ImageView img = f.getView().findViewById(R.id._img_seat_map);
                return Shadows.shadowOf(img.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void sleeperRowOpensIcfAndLhbPictures() {
        SeatMapPhotoAct photo = tapRow(0, "SL", "Sleeper");
        TabLayout tabs = photo.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals("ICF coach", tabs.getTabAt(0).getText().toString());
        assertEquals("LHB coach", tabs.getTabAt(1).getText().toString());
        assertEquals(R.drawable.sl_icf, shownPicture(photo));

        tabs.getTabAt(1).select();
        // The page change is posted, so the looper runs before the new page is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.sl_lhb, shownPicture(photo));
    }

    @Test
    public void secondSittingRowIsTitledSecondSitting() {
        SeatMapPhotoAct photo = tapRow(12, "2S", "Second sitting");
        TabLayout tabs = photo.findViewById(R.id.tab_layout);
        // The second-sitting coach has a single layout, so the tab strip is hidden and only the
        // ICF picture shows.
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals(R.drawable.s2_icf, shownPicture(photo));
    }
}
