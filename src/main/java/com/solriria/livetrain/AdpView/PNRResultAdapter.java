/*
 * Shows one passenger per row of a RecyclerView, binding a PassengerClass's name, coach, seat,
 * class, quota, current status and booking status into the raw_pnr_result layout.
 * onCreateViewHolder inflates a row and looks up its views once in the holder's constructor.
 * onBindViewHolder then copies the passenger at the given position into those views.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.livetrain.ClassView.PassengerClass;
import com.solriria.livetrain.R;

import java.util.ArrayList;

public class PNRResultAdapter extends RecyclerView.Adapter<PNRResultAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show after the adapter is
     * notified. The Context argument is not kept.
     */
    private ArrayList<PassengerClass> _PNRResultData;

    public PNRResultAdapter(Context context, ArrayList<PassengerClass> list) {

        _PNRResultData = list;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView _txt_name;

        public TextView _txt_coach_no;

        public TextView _txt_seat_no;

        public TextView _txt_class;

        public TextView _txt_quota;

        public TextView _txt_curr_status;

        public TextView _txt_book_status;

        public ViewHolder(View v) {
            super(v);

            _txt_name = v.findViewById(R.id._txt_name);

            _txt_coach_no = v.findViewById(R.id._txt_coach_no);

            _txt_seat_no = v.findViewById(R.id._txt_seat_no);

            _txt_class = v.findViewById(R.id._txt_class);

            _txt_quota = v.findViewById(R.id._txt_quota);

            _txt_curr_status = v.findViewById(R.id._txt_curr_status);

            _txt_book_status = v.findViewById(R.id._txt_book_status);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates against the parent with attachToRoot false, so the row's layout parameters come
        // from the RecyclerView and the RecyclerView adds the row itself.
        return new ViewHolder(
                LayoutInflater.from(
                        viewGroup.getContext()).inflate(R.layout.raw_pnr_result, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PNRResultAdapter.ViewHolder holder, final int position) {


        // Name and current status are read from fields and shown as they are, while the other
        // values come from getters and are trimmed.
        holder._txt_name.setText(_PNRResultData.get(position)._str_passenger_name);

        // The coach number is shown with two leading spaces.
        holder._txt_coach_no.setText("  " + _PNRResultData.get(position).get_str_coach_no().trim());

        holder._txt_seat_no.setText(_PNRResultData.get(position).get_str_seat_no().trim());

        holder._txt_class.setText(_PNRResultData.get(position).get_str_passenger_class().trim());

        holder._txt_quota.setText(_PNRResultData.get(position).get_str_quota().trim());

        holder._txt_curr_status.setText(_PNRResultData.get(position)._str_current_status);

        holder._txt_book_status.setText(_PNRResultData.get(position).get_str_booking_status().trim());

    }

    @Override
    public int getItemCount() {

        return _PNRResultData.size();
    }

}
