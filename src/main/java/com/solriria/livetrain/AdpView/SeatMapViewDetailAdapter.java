/*
 * Shows one row per map entry, with the "class1" value in the status text and the "date" value in
 * the date text. The two class strings and the preferences are stored at construction but are not
 * read when rows are bound. Rows are not cached in a holder; both text views are looked up on
 * every call.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.HashMap;
import java.util.List;

public class SeatMapViewDetailAdapter extends BaseAdapter {
    static final String _KEY_DATE = "date";
    static final String _KEY_CLASS1 = "class1";
    LayoutInflater _inflater;
    List<HashMap<String, String>> _seatMapViewDetail;
    Activity _activity;
    SharedPreferences _prefs;
    String _str_class1, _str_class2;


    /**
     * If either system call throws, the exception is printed and the fields assigned after it stay
     * null.
     */
    public SeatMapViewDetailAdapter(Activity activity, List<HashMap<String, String>> seatMapViewDetail, String _class1, String _class2) {
        try {
            _seatMapViewDetail = seatMapViewDetail;
            _activity = activity;
            _str_class1 = _class1;
            _str_class2 = _class2;
            _inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            _prefs = _activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // The row count is the size of the list of maps, which must not be null.
        return _seatMapViewDetail.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the map at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // If inflate throws, view stays null and the findViewById call below throws a
        // NullPointerException, which is not caught here.
        if (view == null) {
            try {
                view = _inflater.inflate(R.layout.raw_seat_map_view_detail, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TextView _txt_class_1 = view.findViewById(R.id._txt_status1);
        // A map lacking the "class1" key yields null from get; the same applies to "date" below.
        _txt_class_1.setText(_seatMapViewDetail.get(position).get(_KEY_CLASS1));


        TextView _txt_date = view.findViewById(R.id._txt_date);
        _txt_date.setText(_seatMapViewDetail.get(position).get(_KEY_DATE));

        return view;
    }

}
