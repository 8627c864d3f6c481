/*
 * Turns a train's ordered list of stops into timetable rows, each stop being a map of string
 * fields. onCreateViewHolder inflates the row layout and builds a holder that looks up its views
 * once. onBindViewHolder reads the map at the row's position, turns missing or marker values into
 * display text, and chooses a route icon from the position (first, last or middle). The list is
 * kept by reference, so getItemCount and binding always read the caller's current list.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.livetrain.R;

import java.util.HashMap;
import java.util.List;

public class TrainTimeTableAdapter extends RecyclerView.Adapter<TrainTimeTableAdapter.TimeLineViewHolder>
{
    /**
     * One map per stop, keyed by the _KEY_ constants below; list order is stop order, and it also
     * decides which route icon a row gets.
     */
    List<HashMap<String,String>> _trainTimeTableData;
    Activity _activity;
    Context _context;
    SharedPreferences _prefs;

    private LayoutInflater _inflater;

    /**
     * Keys read in onBindViewHolder; they must match the keys used by whoever fills the list,
     * otherwise get returns null for that field.
     */
    static final String _KEY_STATION = "station";
    static final String _KEY_DISTANCE = "distance_str";
    static final String _KEY_ARRIVAL = "arrival";
    static final String _KEY_DEPARTURE = "departure";
    static final String _KEY_HALT = "halt";
    static final String _KEY_PLATFORM = "platform";

    public TrainTimeTableAdapter(Activity act, List<HashMap<String,String>> trainTimeTable)
    {
        try {
            this._trainTimeTableData = trainTimeTable;
            this._activity = act;
            // This inflater is replaced in onCreateViewHolder by one built from the parent's
            // context before any row is inflated.
            this._inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this._prefs = _activity.getSharedPreferences(act.getPackageName(), Context.MODE_PRIVATE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating from the parent's context gives rows the theme of the RecyclerView that hosts
        // them.
        _context = parent.getContext();
        _inflater = LayoutInflater.from(_context);
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // applies its layout params.
        View view = _inflater.inflate(R.layout.raw_train_time_table, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position)
    {
        holder._txt_station.setText(_trainTimeTableData.get(position).get(_KEY_STATION));

        // The literal text "null", in any case, is treated like a missing key and shown as "-".
        String _platorm = _trainTimeTableData.get(position).get(_KEY_PLATFORM);

        if(_platorm != null && !_platorm.equalsIgnoreCase("null"))
        {
            holder._txt_platform.setText(_platorm);
        }
        else
        {
            holder._txt_platform.setText("-");
        }

        // Precondition: distance, arrival and departure must be present in every stop map, since
        // they are trimmed without a null check. A trimmed "0" marks the source station, e.g. " 0
        // " shows "Source" and "120" shows "120 kms".
        String _str_distance = _trainTimeTableData.get(position).get(_KEY_DISTANCE);
        _str_distance = _str_distance.trim();

        if(_str_distance.equalsIgnoreCase("0"))
        {
            holder._txt_dist.setText("Source");
        }
        else
        {
            holder._txt_dist.setText(_str_distance + " kms");
        }

        String _str_arrival_time = _trainTimeTableData.get(position).get(_KEY_ARRIVAL);
        _str_arrival_time = _str_arrival_time.trim();

        String _str_departure_time = _trainTimeTableData.get(position).get(_KEY_DEPARTURE);
        _str_departure_time = _str_departure_time.trim();

        // Comparisons ignore case after trimming, so "Source" shows "SRC" and "DESTINATION" in
        // departure shows "DST"; any other value is shown trimmed.
        if(_str_arrival_time.equalsIgnoreCase("source"))
        {
            holder._txt_arr.setText("SRC");
        }
        else
        {
            holder._txt_arr.setText(_str_arrival_time);
        }

        if(_str_departure_time.equalsIgnoreCase("destination"))
        {
            holder._txt_dep.setText("DST");
        }
        else
        {
            holder._txt_dep.setText(_str_departure_time);
        }

        // Halt rules in order: null or "null" gives "-"; "-" is shown as is; text with "h" is
        // shown as is; text with ":" gets " hr", e.g. "1:05" gives "1:05 hr"; anything else gets "
        // m", e.g. "5" gives "5 m". The untrimmed value is used.
        String _halt = _trainTimeTableData.get(position).get(_KEY_HALT);
        if(_halt != null && !_halt.equalsIgnoreCase("null"))
        {
            if(_halt.equalsIgnoreCase("-"))
            {
                holder._txt_halt.setText(_trainTimeTableData.get(position).get(_KEY_HALT));
            }
            else
            {
                if(_halt.contains("h"))
                {
                    holder._txt_halt.setText(_trainTimeTableData.get(position).get(_KEY_HALT));
                }
                else
                {
                    if(_halt.contains(":")) {
                        _halt = _trainTimeTableData.get(position).get(_KEY_HALT) + " hr";

                        holder._txt_halt.setText(_halt);
                    }
                    else
                    {
                        _halt = _trainTimeTableData.get(position).get(_KEY_HALT) + " m";

                        holder._txt_halt.setText(_halt);
                    }
                }
            }
        }
        else
        {
            holder._txt_halt.setText("-");
        }

        // Position 0 is checked first, so a one-stop list shows the start icon; the last index
        // gets the end icon and every other row the middle one.
        if (position == 0)
        {
            holder.img_rt_timeline.setImageResource(R.drawable.route_start);
        }
        else if(position == _trainTimeTableData.size()-1)
        {
            holder.img_rt_timeline.setImageResource(R.drawable.route_end);
        }
        else
        {
            holder.img_rt_timeline.setImageResource(R.drawable.route_mid);
        }
    }

    @Override
    public int getItemCount()
    {
        return _trainTimeTableData.size();
    }

    /**
     * Caches the row's views at creation so each bind only sets text and images.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder
    {
        TextView _txt_station;
        TextView _txt_dist;
        TextView _txt_arr;
        TextView _txt_dep;
        TextView _txt_halt;
        TextView _txt_platform;
        ImageView img_rt_timeline;

        public TimeLineViewHolder(View itemView, int viewType)
        {
            super(itemView);

            _txt_station = itemView.findViewById(R.id._txt_station);
            _txt_arr = itemView.findViewById(R.id._txt_arr);
            _txt_dep = itemView.findViewById(R.id._txt_dep);
            _txt_halt = itemView.findViewById(R.id._txt_halt);
            _txt_dist = itemView.findViewById(R.id._txt_dist);
            _txt_platform = itemView.findViewById(R.id._txt_platform);

            img_rt_timeline = itemView.findViewById(R.id.img_rt_timeline);
        }
    }
}
