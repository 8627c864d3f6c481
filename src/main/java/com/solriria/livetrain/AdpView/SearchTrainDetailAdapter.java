/*
 * Builds one list row per SeatClass entry, showing the train name, red or green day markers, eight
 * class fares, speed, distance, duration, a pantry icon, times and station codes. The row count
 * comes from the seat class list alone. Tapping the live-status text builds a LiveTrainAct intent
 * carrying the train as "name - number" and hands it to AdsCommon.InterstitialAd. Tapping the
 * route text first writes "name-number" to the app's private preferences under "traincode" and
 * then starts TrainTimeTableDetailAct. Any failure while binding a row is caught and printed, and
 * the partly bound row is still returned.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.solriria.livetrain.ClassView.SeatClass;
import com.solriria.livetrain.LiveActView.LiveTrainAct;
import com.solriria.livetrain.LiveActView.TrainTimeTableDetailAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchTrainDetailAdapter extends BaseAdapter {

    /**
     * Key under which the route click stores the tapped train as name, hyphen, number with no
     * spaces, e.g. "NAME-123".
     */
    static final String _KEY_TRAIN_CODE = "traincode";
    LayoutInflater _inflater;
    ArrayList<SeatClass> _seatClassesData;
    ArrayList<String> _searchTrainDetailData;
    Context _context;
    /**
     * Preferences file named after the app package and opened in private mode; the route click
     * writes to it.
     */
    SharedPreferences _prefs;
    FragmentManager _fragmentManager;

    /**
     * All assignments share one try block, so if getSystemService or getSharedPreferences throws,
     * the exception is printed and every field after that point stays null; _inflater is set
     * before _prefs, so a preferences failure still leaves rows inflatable.
     */
    public SearchTrainDetailAdapter(Context context, ArrayList<SeatClass> seatClassesData, ArrayList<String> searchTrainDetailData, FragmentManager fragmentManager) {
        try {
            _seatClassesData = seatClassesData;
            _context = context;
            _searchTrainDetailData = searchTrainDetailData;
            _fragmentManager = fragmentManager;
            _inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            _prefs = _context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches only the pantry image; every other view in the row is looked up again with
     * findViewById on each getView call.
     */
    class ViewHolder {
        ImageView _img_pantry;
    }

    @Override
    public int getCount() {
        // The row count is the size of the seat class list; the other list passed to the
        // constructor plays no part in it.
        return _seatClassesData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the SeatClass at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Stays null on the recycled path only if the view was never tagged, which happens when
        // the holder setup below failed.
        ViewHolder holder = null;
        if (view == null) {
            try {
                view = _inflater.inflate(R.layout.raw_search_train_detail, null);
                try {
                    holder = new ViewHolder();
                    holder._img_pantry = view.findViewById(R.id._img_pantry);
                    view.setTag(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                    // When holder setup fails, the freshly inflated view is returned with no tag
                    // and no data bound; if inflate itself throws, the outer catch returns the
                    // still-null view.
                    return view;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return view;
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Views Inflating
        TextView _txt_train_name = view.findViewById(R.id._txt_train_name);
        TextView _txt_monday = view.findViewById(R.id._txt_mon);
        TextView _txt_live_status = view.findViewById(R.id._txt_live_status);
        final TextView _txt_route = view.findViewById(R.id._txt_route);
        TextView _txt_arrival_code = view.findViewById(R.id._txt_arr_code);
        TextView _txt_departure_code = view.findViewById(R.id._txt_dep_code);
        TextView _txt_arrival_time = view.findViewById(R.id._txt_arr);
        TextView _txt_departure_time = view.findViewById(R.id._txt_dep);
        TextView _txt_speed = view.findViewById(R.id._txt_speed);
        TextView _txt_distance = view.findViewById(R.id._txt_distance);
        TextView _txt_duration = view.findViewById(R.id._txt_time);

        LinearLayout _ll_fare_1A = view.findViewById(R.id._ll_fare_1A_ll);
        TextView _txt_fare_1A = view.findViewById(R.id._txt_fare_1A);

        LinearLayout _ll_fare_2A = view.findViewById(R.id._ll_fare_2A_ll);
        TextView _txt_fare_2A = view.findViewById(R.id._txt_fare_2A);

        LinearLayout _ll_fare_3A = view.findViewById(R.id._ll_fare_3A_ll);
        TextView _txt_fare_3A = view.findViewById(R.id._txt_fare_3a);

        LinearLayout _ll_fare_3e = view.findViewById(R.id._ll_fare_3e_ll);
        TextView _txt_fare_3e = view.findViewById(R.id._txt_fare_3e);

        LinearLayout _ll_fare_cc = view.findViewById(R.id._ll_fare_cc_ll);
        TextView _txt_fare_cc = view.findViewById(R.id._txt_fare_cc);

        LinearLayout _ll_fare_fc = view.findViewById(R.id._ll_fare_fc_ll);
        TextView _txt_fare_fc = view.findViewById(R.id._txt_fare_fc);

        LinearLayout _ll_fare_sl = view.findViewById(R.id._ll_fare_sl_ll);
        TextView _txt_fare_sl = view.findViewById(R.id._txt_fare_sl);

        LinearLayout _ll_fare_2s = view.findViewById(R.id._ll_fare_2s_ll);
        TextView _txt_fare_2s = view.findViewById(R.id._txt_fare_2s);

        TextView _txt_sunday = view.findViewById(R.id._txt_sun);
        TextView _txt_saturday = view.findViewById(R.id._txt_sat);
        TextView _txt_friday = view.findViewById(R.id._txt_fri);
        TextView _txt_thursday = view.findViewById(R.id._txt_thu);
        TextView _txt_wednesday = view.findViewById(R.id._txt_wed);
        TextView _txt_tuesday = view.findViewById(R.id._txt_tue);
        // Binding runs in one try block, so a days string shorter than 7 characters, a fares list
        // shorter than 8 entries or a null getter stops binding at that step; the view is returned
        // with the earlier fields set and later ones holding whatever a recycled row last showed.
        try {

            // Fare rows are hidden on every bind and shown again one by one below, so if binding
            // stops early the remaining fare rows stay hidden instead of showing a recycled row's
            // fares.
            _ll_fare_1A.setVisibility(View.GONE);
            _ll_fare_2A.setVisibility(View.GONE);
            _ll_fare_3A.setVisibility(View.GONE);
            _ll_fare_3e.setVisibility(View.GONE);
            _ll_fare_cc.setVisibility(View.GONE);
            _ll_fare_fc.setVisibility(View.GONE);
            _ll_fare_sl.setVisibility(View.GONE);
            _ll_fare_2s.setVisibility(View.GONE);

            // A new listener replaces the old one on each bind and captures the final position, so
            // a recycled row opens the train it currently shows.
            _txt_live_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimpleDateFormat sd = new SimpleDateFormat("dd MMM yyyy");

                    // The "src" extra puts spaces around the hyphen, e.g. "NAME - 123", unlike the
                    // "NAME-123" form that the route click stores.
                    Intent intent = new Intent(_context, LiveTrainAct.class).putExtra("src", _seatClassesData.get(position).get_str_train_name() + " - " + _seatClassesData.get(position).get_str_train_number());
                    // The intent is passed to AdsCommon.InterstitialAd instead of being started
                    // here.
                    AdsCommon.InterstitialAd(_context, intent);

                }
            });

            _txt_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(_context, TrainTimeTableDetailAct.class);
                    // commit() writes synchronously, so the train code is saved before
                    // startActivity runs on the next line.
                    _prefs.edit().putString(_KEY_TRAIN_CODE, _seatClassesData.get(position).get_str_train_name() + "-" + _seatClassesData.get(position).get_str_train_number()).commit();
                    _context.startActivity(intent);

                }
            });

            _txt_train_name.setText(_seatClassesData.get(position).get_str_train_name());

            // Characters 0 to 6 are read as Monday to Sunday; matches("1") is a full regex match
            // on a single character, so only '1' paints green. Example: "1010100" gives green on
            // Monday, Wednesday and Friday, and red on the other days.
            String _days = _seatClassesData.get(position).get_str_days_of_week();
            String _monday = String.valueOf(_days.charAt(0));
            Log.e("TAG", "getView: " + _days + "   " + _monday);

            if (_monday.matches("1")) {
                _txt_monday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_monday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _tuesday = String.valueOf(_days.charAt(1));
            if (_tuesday.matches("1")) {
                _txt_tuesday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_tuesday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _wednesday = String.valueOf(_days.charAt(2));
            if (_wednesday.matches("1")) {
                _txt_wednesday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_wednesday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _thursday = String.valueOf(_days.charAt(3));
            if (_thursday.matches("1")) {
                _txt_thursday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_thursday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _friday = String.valueOf(_days.charAt(4));
            if (_friday.matches("1")) {
                _txt_friday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_friday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _saturday = String.valueOf(_days.charAt(5));
            if (_saturday.matches("1")) {
                _txt_saturday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_saturday.setBackgroundResource(R.drawable.ovel_red);
            }

            String _sunday = String.valueOf(_days.charAt(6));
            if (_sunday.matches("1")) {
                _txt_sunday.setBackgroundResource(R.drawable.ovel_green);
            } else {
                _txt_sunday.setBackgroundResource(R.drawable.ovel_red);
            }

            // Fare indices are fixed: 0 1A, 1 2A, 2 3A, 3 CC, 4 FC, 5 SL, 6 2S, 7 3E.
            List<String> _fares = _seatClassesData.get(position).get_lst_fares();

            // Index 7 is read fourth, so a list of exactly 7 fares shows 1A, 2A and 3A, then
            // throws, and the 3E, CC, FC, SL and 2S rows stay hidden.
            _ll_fare_1A.setVisibility(View.VISIBLE);
            _txt_fare_1A.setText(_fares.get(0));

            _ll_fare_2A.setVisibility(View.VISIBLE);
            _txt_fare_2A.setText(_fares.get(1));

            _ll_fare_3A.setVisibility(View.VISIBLE);
            _txt_fare_3A.setText(_fares.get(2));

            _ll_fare_3e.setVisibility(View.VISIBLE);
            _txt_fare_3e.setText(_fares.get(7));

            _ll_fare_cc.setVisibility(View.VISIBLE);
            _txt_fare_cc.setText(_fares.get(3));

            _ll_fare_fc.setVisibility(View.VISIBLE);
            _txt_fare_fc.setText(_fares.get(4));

            _ll_fare_sl.setVisibility(View.VISIBLE);
            _txt_fare_sl.setText(_fares.get(5));

            _ll_fare_2s.setVisibility(View.VISIBLE);
            _txt_fare_2s.setText(_fares.get(6));

            // The unit is appended before the trim, so "72" becomes "72 Km/hr", while an empty
            // value becomes " Km/hr" and then trims to "Km/hr".
            _txt_speed.setText(_seatClassesData.get(position).get_str_avg_speed().concat(" Km/hr").trim());
            _txt_distance.setText(_seatClassesData.get(position).get_str_distance().concat(" Km").trim());
            // Dots become colons before the unit is added, e.g. "5.30" gives "5:30 Hrs"; every dot
            // is replaced, not just the first.
            _txt_duration.setText(_seatClassesData.get(position).get_str_duration().replace(".", ":").concat(" Hrs").trim());

            // Only the exact string "1" selects the pantry icon; any other value, such as "0" or
            // "", selects no_pantry.
            if (_seatClassesData.get(position).get_str_pantry().equals("1")) {
                holder._img_pantry.setImageResource(R.drawable.pantry);
            } else {
                holder._img_pantry.setImageResource(R.drawable.no_pantry);
            }
            _txt_departure_time.setText(_seatClassesData.get(position).get_str_departure_time());
            _txt_arrival_time.setText(_seatClassesData.get(position).getArrivalTime());


            _txt_departure_code.setText(_seatClassesData.get(position).get_str_destination_station());
            _txt_arrival_code.setText(_seatClassesData.get(position).get_str_origin_station());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
