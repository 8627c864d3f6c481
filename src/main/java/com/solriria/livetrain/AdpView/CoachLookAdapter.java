/*
 * Draws a train's coach order as a vertical list, pairing each position of the coach map list with
 * the same position of the coach look list. Rows are recycled through a ViewHolder tag. Each
 * binding sets the number, both labels and a position-dependent background and joiner, so a reused
 * row keeps nothing from its previous position.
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

public class CoachLookAdapter extends BaseAdapter {
    private Context _context;
    private LayoutInflater _inflater = null;
    ArrayList<String> _coachMapData;
    ArrayList<String> _coachLookData;

    /**
     * Both lists are kept as given. The look list must hold at least as many entries as the map
     * list, since the row count comes from the map list alone.
     */
    public CoachLookAdapter(Context context, ArrayList<String> _coachMapData, ArrayList<String> _coachLookData) {
        this._context = context;
        this._coachMapData = _coachMapData;
        this._coachLookData = _coachLookData;
    }

    @Override
    public int getCount() {
        return _coachMapData.size();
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
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = _inflater.inflate(R.layout.raw_coach_look, null);

            holder = new ViewHolder();

            holder._txt_coach = view.findViewById(R.id._txt_coach);
            holder._txt_position = view.findViewById(R.id._txt_position);
            holder._txt_coach_name = view.findViewById(R.id._txt_coach_name);

            holder._ll_coach_layout = view.findViewById(R.id._ll_coach_layout);
            holder._ll_coach_joiner = view.findViewById(R.id._ll_coach_joiner);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (_coachMapData.size() > 0) {
            // Positions are shown one-based: row 0 reads "1. ".
            holder._txt_position.setText((i + 1) + ". ");
            holder._txt_coach.setText(_coachLookData.get(i));
            holder._txt_coach_name.setText(_coachMapData.get(i));

            // Example with three coaches: row 0 gets the start shape and no joiner, row 1 the
            // middle shape, and row 2 the end shape; both later rows show the joiner. With one
            // coach the first branch wins, so only the start shape is used.
            if (i == 0) {
                holder._ll_coach_layout.setBackground(_context.getResources().getDrawable(R.drawable.coach_start));
                holder._ll_coach_joiner.setVisibility(View.GONE);
            } else if (i == _coachMapData.size() - 1) {
                holder._ll_coach_layout.setBackground(_context.getResources().getDrawable(R.drawable.coach_end));
                holder._ll_coach_joiner.setVisibility(View.VISIBLE);
            } else {
                holder._ll_coach_layout.setBackground(_context.getResources().getDrawable(R.drawable.coach_middle));
                holder._ll_coach_joiner.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    public static class ViewHolder {
        public TextView _txt_coach, _txt_position, _txt_coach_name;
        public LinearLayout _ll_coach_layout, _ll_coach_joiner;
    }
}
