/*
 * Lays out one cell per coach, each with a FancyButton for the initials and a TextView for the
 * name. The name array drives the count and supplies ints that are passed to setText(int), so each
 * must be a string resource id. The values array supplies the button text at the same position and
 * must be at least as long as the name array. Views are cached in a ViewHolder stored as the
 * cell's tag.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class SeatViewMapAdapter extends BaseAdapter {
    private Context _context;
    /**
     * The inflater is reassigned each time a new cell is inflated.
     */
    private LayoutInflater _inflater = null;
    /**
     * String resource ids for the coach names; this array's length fixes the number of cells.
     */
    int[] _int_arr_names = null;
    /**
     * Button text for each cell, indexed in parallel with the name ids.
     */
    String[] _str_arr_values = null;

    public SeatViewMapAdapter(Context context, int[] _int_arr_names2,
                              String[] _str_arr_values2) {
        _context = context;
        _int_arr_names = _int_arr_names2;
        _str_arr_values = _str_arr_values2;
    }

    @Override
    public int getCount() {
        // A null name array throws here, since the count comes straight from its length.
        return _int_arr_names.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is offered; getItem is always null and getItemId always 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        public FancyButton _fb_coach_initials;
        public TextView _txt_coach_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            _inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(R.layout.raw_seat_view_map, null);
            holder = new ViewHolder();
            holder._fb_coach_initials = convertView.findViewById(R.id._fb_coach_initials);
            holder._txt_coach_name = convertView.findViewById(R.id._txt_coach_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // This holds whenever getView runs, since the count is this same length; a values array
        // shorter than the names array throws ArrayIndexOutOfBoundsException at the button line.
        if (_int_arr_names.length > 0) {
            // Setting Texts
            holder._fb_coach_initials.setText(_str_arr_values[position]);
            holder._txt_coach_name.setText(_int_arr_names[position]);

        }
        return convertView;
    }
}
