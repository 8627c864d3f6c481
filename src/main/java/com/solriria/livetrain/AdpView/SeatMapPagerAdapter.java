/*
 * Feeds a pager with seat map fragments, each a FragSeatMapView whose "img" argument is an image
 * id passed in by the caller. For the positions 4 to 9, 12 and 13, only page 0 (the ICF image)
 * exists. For any other position, page 0 is ICF and page 1 is LHB. The page count is taken as
 * given, so it must match the pages that the chosen position provides, or getItem returns null.
 */
package com.solriria.livetrain.AdpView;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solriria.livetrain.FragsView.FragSeatMapView;

public class SeatMapPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count, a selector from the caller, and the image ids for the two seat maps.
     */
    int _int_numOfTabs,_int_position,_int_icf,_int_lhb;

    public SeatMapPagerAdapter(FragmentManager fm, int numOfTabs, int position, int _icf,int _lhb) {
        super(fm);
        this._int_numOfTabs = numOfTabs;
        this._int_position = position;
        this._int_icf = _icf;
        this._int_lhb = _lhb;
    }

    @Override
    public Fragment getItem(int i) {
        Bundle args = new Bundle();
        // The selector chooses the branch for every page. Example: _int_position 5 with i 1
        // returns null, while _int_position 2 with i 1 returns the LHB fragment.
        switch (_int_position) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13: {
                switch (i) {
                    case 0:
                        args.putInt("img", _int_icf);
                        FragSeatMapView icfSeatMap = new FragSeatMapView();
                        icfSeatMap.setArguments(args);
                        return icfSeatMap;
                    default:
                        return null;
                }
            }

            default:
                switch (i) {
                    case 0:
                        args.putInt("img", _int_icf);
                        FragSeatMapView icfSeatMap = new FragSeatMapView();
                        icfSeatMap.setArguments(args);
                        return icfSeatMap;
                    case 1:
                        args.putInt("img", _int_lhb);
                        FragSeatMapView LHBSeatMap = new FragSeatMapView();
                        LHBSeatMap.setArguments(args);
                        return LHBSeatMap;
                    default:
                        return null;
                }
        }
    }

    @Override
    public int getCount() {
        return _int_numOfTabs;
    }
}
