/*
 * Renders a train's detailed route as a timeline, one row per stop, from a list of string maps
 * keyed by the constants below. getView turns each stop's raw values into display text: a day
 * header shown only on flagged stops, SRC and DST in place of the words Source and Destination,
 * units added to halt and distance when absent, and a platform label. The last row gets a
 * different timeline marker so the line ends there.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.livetrain.R;

import coms.alorma.timeline.RoundTimelineView;

import java.util.HashMap;
import java.util.List;

public class TrainRouteDetailAdapter extends BaseAdapter {
    Activity _activity;
    List<HashMap<String, String>> _trainRouteDetailData;
    private LayoutInflater _inflater = null;
    SharedPreferences _prefs;
    /**
     * Every stop map must hold all eight keys: getView trims each value without a null check, so a
     * missing key throws.
     */
    static final String _KEY_DAY = "day";
    static final String _KEY_DAY_POINTER = "day_pointer";
    static final String _KEY_STATION = "station";
    static final String _KEY_ARRIVAL = "arrival";
    static final String _KEY_DEPARTURE = "departure";
    static final String _KEY_HALT = "halt";
    static final String _KEY_DISTANCE = "distance_str";
    static final String _KEY_PLATFORM = "platform";

    public TrainRouteDetailAdapter(Activity activity, List<HashMap<String, String>> trainRouteDetailData) {
        _trainRouteDetailData = trainRouteDetailData;
        _activity = activity;
        // Preferences are opened from a private file named after the app's package.
        _prefs = _activity.getSharedPreferences(_activity.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getCount() {
        return _trainRouteDetailData.size();
    }

    public Object getItem(int position) {
        // The position itself serves as both the item and its id.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder _view_holder;
        if (convertView == null) {
            _inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(R.layout.raw_train_route_detail, null);
            _view_holder = new ViewHolder();
            _view_holder._ll_day = convertView.findViewById(R.id._ll_day);
            _view_holder._txt_station = convertView.findViewById(R.id._txt_station);
            _view_holder._txt_arr = convertView.findViewById(R.id._txt_arr);
            _view_holder._txt_dep = convertView.findViewById(R.id._txt_dep);
            _view_holder._txt_halt = convertView.findViewById(R.id._txt_halt);
            _view_holder._txt_dist = convertView.findViewById(R.id._txt_dist);
            _view_holder._txt_platform = convertView.findViewById(R.id._txt_platform);
            _view_holder._txt_days = convertView.findViewById(R.id._txt_days);
            _view_holder.img_rt_timeline = convertView.findViewById(R.id.img_rt_timeline);
            convertView.setTag(_view_holder);
        } else {
            _view_holder = (ViewHolder) convertView.getTag();
        }
        if(_trainRouteDetailData.size() > 0) {
            // The day value must parse as an integer once trimmed, else NumberFormatException is
            // thrown; " 2" shows "Day 2".
            int cntrl_day = Integer.parseInt(_trainRouteDetailData.get(position).get(_KEY_DAY).trim());
            _view_holder._txt_days.setText("Day "+String.valueOf(cntrl_day));
            // Only the value "show", in any case, makes the day header visible; any other value
            // removes it from the layout, which also resets a recycled row.
            if(_trainRouteDetailData.get(position).get(_KEY_DAY_POINTER).trim().equalsIgnoreCase("show")) {
                _view_holder._ll_day.setVisibility(View.VISIBLE);
            } else {
                _view_holder._ll_day.setVisibility(View.GONE);
            }
            // last stop gets the closing timeline marker
            if(position == _trainRouteDetailData.size()-1) {
                _view_holder.img_rt_timeline.setTimelineType(3);
            } else {
                // Every other stop gets type 1; setting the type in both branches resets a
                // recycled row that was last before.
                _view_holder.img_rt_timeline.setTimelineType(1);
            }
            // A "Source" arrival, in any case, is shortened to SRC, and a "Destination" departure
            // to DST below; other values are shown trimmed.
            if (_trainRouteDetailData.get(position).get(_KEY_ARRIVAL).trim().equalsIgnoreCase("Source")) {
                _view_holder._txt_arr.setText("SRC");
            } else {
                _view_holder._txt_arr.setText(_trainRouteDetailData.get(position).get(_KEY_ARRIVAL).trim());
            }
            if (_trainRouteDetailData.get(position).get(_KEY_DEPARTURE).trim().equalsIgnoreCase("Destination")) {
                _view_holder._txt_dep.setText("DST");
            } else {
                _view_holder._txt_dep.setText(_trainRouteDetailData.get(position).get(_KEY_DEPARTURE).trim());
            }
            String _str_halt = _trainRouteDetailData.get(position).get(_KEY_HALT).trim();
            // Halt text "null" or "-" shows as "-". Text holding ':', 'h' or 'm' is taken to carry
            // its own unit and shown as is, so "0:05" or "2m" stays unchanged, while a bare "5"
            // becomes "5 m".
            if(_str_halt == null || _str_halt.equalsIgnoreCase("null") || _str_halt.equalsIgnoreCase("-")) {
                _view_holder._txt_halt.setText("-");
            } else if(_str_halt.contains(":") || _str_halt.contains("h") || _str_halt.contains("m")) {
                _view_holder._txt_halt.setText(_trainRouteDetailData.get(position).get(_KEY_HALT).trim());
            } else {
                _view_holder._txt_halt.setText(_trainRouteDetailData.get(position).get(_KEY_HALT).trim() +" m");
            }
            // Each non-ASCII character is replaced by a space rather than dropped, so the name
            // keeps its length; the station name is not trimmed.
            _view_holder._txt_station.setText(_trainRouteDetailData.get(position).get(_KEY_STATION).replaceAll("[^\\p{ASCII}]", " "));
            String _str_distance = _trainRouteDetailData.get(position).get(_KEY_DISTANCE).trim();
            // Only the three spellings Km, km and KM count as a unit: "120" becomes "120 Kms",
            // "120 km" is kept, and "120 kM" gets " Kms" added.
            if(!_str_distance.contains("Km") && !_str_distance.contains("km") && !_str_distance.contains("KM")) {
                _view_holder._txt_dist.setText(_str_distance +" Kms");
            } else {
                _view_holder._txt_dist.setText(_str_distance);
            }
            String _str_platform = _trainRouteDetailData.get(position).get(_KEY_PLATFORM).trim();
            // A platform of "null" text shows "PF -"; any other value, such as "3", shows "PF 3".
            if(_str_platform == null || _str_platform.equalsIgnoreCase("null")) {
                _view_holder._txt_platform.setText("PF -");
            } else {
                _view_holder._txt_platform.setText("PF "+_trainRouteDetailData.get(position).get(_KEY_PLATFORM).trim());
            }

        }
        return convertView;
    }

    public static class ViewHolder {
        LinearLayout _ll_day;
        TextView _txt_station;
        TextView _txt_arr;
        TextView _txt_dep;
        TextView _txt_halt;
        TextView _txt_dist;
        TextView _txt_platform;
        TextView _txt_days;
        RoundTimelineView img_rt_timeline;
    }
}
