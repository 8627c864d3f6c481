/*
 * Shows a running train's stops as a timeline list, one row per station map. Each row binding
 * picks the timeline segment by position, marks the current station with a pulsing pointer, a
 * tinted background and an optional title banner, and formats arrival, departure and delay text
 * from the map's string values. Rows are recycled through a ViewHolder tag, so each branch resets
 * what the other branch sets: pointer animation, background colour and banner visibility.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.livetrain.R;

import coms.alorma.timeline.RoundTimelineView;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTrainAdapter extends BaseAdapter {
    private LayoutInflater _inflater = null;

    Activity _activity;
    /**
     * Each map is read with the keys isCurStn, stnName, day, arr, dep and status. isCurStn must be
     * present, because equalsIgnoreCase is called on its value directly.
     */
    ArrayList<HashMap<String, String>> _stationData;

    /**
     * Text for the banner on the current station's row; a blank or all-space title hides the
     * banner.
     */
    String _str_title;

    public LiveTrainAdapter(Activity _activity, ArrayList<HashMap<String, String>> _stationData, String _str_title) {
        this._activity = _activity;
        this._stationData = _stationData;
        this._str_title = _str_title;
    }

    @Override
    public int getCount() {
        return _stationData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            _inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = _inflater.inflate(R.layout.raw_live_train, null);

            holder = new ViewHolder();

            holder._ll_row = view.findViewById(R.id._ll_row);
            holder._ll_bottom_space = view.findViewById(R.id._ll_bottom_space);
            holder._ll_live_train = view.findViewById(R.id._ll_live_train);

            holder._txt_station_name = view.findViewById(R.id._txt_station_name);
            holder._txt_day = view.findViewById(R.id._txt_day);
            holder._txt_act_arrival = view.findViewById(R.id._txt_act_arrival);
            holder._txt_act_dep = view.findViewById(R.id._txt_act_dep);
            holder._txt_platform = view.findViewById(R.id._txt_platform);

            holder._txt_live_train = view.findViewById(R.id._txt_live_train);

            holder._rt_img_timeline = view.findViewById(R.id._rt_img_timeline);
            holder._img_pointer = view.findViewById(R.id._img_pointer);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // When the station list is empty, every text view gets a dash.
        if (_stationData.size() <= 0) {
            holder._txt_station_name.setText("-");
            holder._txt_day.setText("-");
            holder._txt_act_arrival.setText("-");
            holder._txt_act_dep.setText("-");
            holder._txt_platform.setText("-");
        } else {

            // Timeline type 0 goes to the first row, 3 to the last and 1 to the rest, and only the
            // last row shows the bottom spacer. A one-station list takes the first branch, so it
            // gets type 0 and no spacer.
            if (i == 0) {
                holder._rt_img_timeline.setTimelineType(0);
                holder._ll_bottom_space.setVisibility(View.GONE);
            } else if (i == _stationData.size() - 1) {
                holder._rt_img_timeline.setTimelineType(3);
                holder._ll_bottom_space.setVisibility(View.VISIBLE);
            } else {
                holder._rt_img_timeline.setTimelineType(1);
                holder._ll_bottom_space.setVisibility(View.GONE);
            }

            if (_stationData.get(i).get("isCurStn").equalsIgnoreCase("true")) {

                // Failures while loading or starting the animation are swallowed, so the row still
                // shows the pointer and the highlight.
                try {
                    Animation _animation_pulse = AnimationUtils.loadAnimation(_activity, R.anim.pulse);
                    holder._img_pointer.startAnimation(_animation_pulse);
                } catch (Exception ex) {
                }

                holder._img_pointer.setVisibility(View.VISIBLE);
                holder._ll_row.setBackgroundColor(_activity.getResources().getColor(R.color.vlightBlue));

                // The title is trimmed only for this test, so spaces alone hide the banner while
                // the untrimmed title is what gets displayed.
                if (_str_title.trim().equalsIgnoreCase(""))
                    holder._ll_live_train.setVisibility(View.GONE);
                else {
                    holder._ll_live_train.setVisibility(View.VISIBLE);
                    holder._txt_live_train.setText(_str_title);
                }
            } else {
                holder._ll_live_train.setVisibility(View.GONE);

                // A recycled row may still carry the pulse from a current-station position, so the
                // animation is cleared before the pointer is hidden.
                try {
                    holder._img_pointer.clearAnimation();
                } catch (Exception ex) {
                }
                holder._img_pointer.setVisibility(View.GONE);
                holder._ll_row.setBackgroundColor(Color.TRANSPARENT);
            }

            holder._txt_station_name.setText(String.valueOf(_stationData.get(i).get("stnName")));

            // String.valueOf turns a missing or null value into the text "null", which the checks
            // below treat the same as "00:00".
            String str_day = String.valueOf(_stationData.get(i).get("day")).trim();
            String str_act_arrival = String.valueOf(_stationData.get(i).get("arr")).trim();
            String str_act_dep = String.valueOf(_stationData.get(i).get("dep")).trim();


            holder._txt_day.setText(str_day);

            // An arrival of "00:00", or a missing value, shows SRC. The departure check below does
            // the same with DST.
            if (str_act_arrival.equalsIgnoreCase("00:00") || (str_act_arrival.equalsIgnoreCase("null")))
                holder._txt_act_arrival.setText("SRC");
            else
                holder._txt_act_arrival.setText(str_act_arrival);

            if (str_act_dep.equalsIgnoreCase("00:00") || (str_act_dep.equalsIgnoreCase("null")))
                holder._txt_act_dep.setText("DST");
            else
                holder._txt_act_dep.setText(str_act_dep);


            // Only statuses containing "Delayed by" are shown, with that phrase removed: "Delayed
            // by 12 min" becomes " 12 min". Any other status shows a dash in the platform view.
            String str_status = String.valueOf(_stationData.get(i).get("status")).trim();
            if (str_status.contains("Delayed by"))
                holder._txt_platform.setText(str_status.replace("Delayed by", ""));
            else
                holder._txt_platform.setText("-");

        }

        return view;
    }

    public static class ViewHolder {
        public LinearLayout _ll_row, _ll_bottom_space, _ll_live_train;
        public TextView _txt_station_name, _txt_day, _txt_act_arrival, _txt_act_dep, _txt_platform, _txt_live_train;
        public RoundTimelineView _rt_img_timeline;
        public ImageView _img_pointer;
    }
}
