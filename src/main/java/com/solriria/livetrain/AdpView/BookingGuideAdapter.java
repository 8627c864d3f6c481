/*
 * Renders a list of guide lines as rows, each either a heading or a plain point, chosen per string
 * by whether it contains the #HEADING# marker. getView inflates a row once, stores its views in a
 * ViewHolder tag and rebinds recycled rows, so each branch sets the visibility of every view it
 * uses.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.ArrayList;

public class BookingGuideAdapter extends BaseAdapter {
    private Context _context;
    private LayoutInflater _inflater = null;
    ArrayList<String> _bookingGuideData;

    /**
     * Keeps the caller's list itself rather than a copy, so the row count and text follow whatever
     * it holds when getView runs.
     */
    public BookingGuideAdapter(Context context, ArrayList<String> _bookingGuideData) {
        this._context = context;
        this._bookingGuideData = _bookingGuideData;
    }

    @Override
    public int getCount() {
        return _bookingGuideData.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; row text is read only from the held list inside
        // getView.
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
            // The inflater is re-fetched from this adapter's context whenever a new row is
            // inflated.
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the inflater does not apply layout parameters from the
            // row's root element.
            view = _inflater.inflate(R.layout.raw_booking_guide, null);

            holder = new ViewHolder();
            holder._ll_sep = view.findViewById(R.id._ll_sep);

            holder._txt_heading = view.findViewById(R.id._txt_heading);
            holder._txt_points = view.findViewById(R.id._txt_points);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (_bookingGuideData.size() > 0) {
            String line = _bookingGuideData.get(i);

            // Example: "#HEADING# Before you book" shows "Before you book" in the heading view,
            // with the separator above it unless it is row 0. The marker counts anywhere in the
            // string, not only as a prefix, and every occurrence is removed.
            if (line.contains("#HEADING#")) {
                holder._txt_heading.setVisibility(View.VISIBLE);
                holder._txt_points.setVisibility(View.GONE);

                if (i == 0)
                    holder._ll_sep.setVisibility(View.GONE);
                else
                    holder._ll_sep.setVisibility(View.VISIBLE);

                line = line.replace("#HEADING#", "");

                holder._txt_heading.setText(line.trim());
            } else {
                // Point rows hide the separator, which a recycled heading row may have left
                // visible.
                holder._ll_sep.setVisibility(View.GONE);

                holder._txt_heading.setVisibility(View.GONE);
                holder._txt_points.setVisibility(View.VISIBLE);

                holder._txt_points.setText(line.trim());
            }
        }

        return view;
    }

    public static class ViewHolder {
        public TextView _txt_heading, _txt_points;
        public LinearLayout _ll_sep;
    }
}
