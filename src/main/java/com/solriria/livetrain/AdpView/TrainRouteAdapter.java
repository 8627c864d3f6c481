/*
 * Lists the stops of a train's route, one row per stop, with its serial number, station name and
 * code, arrival, departure and day. The constructor looks up every stop's station row in the
 * offline database once and keeps the results in a list parallel to the route rows, so getView
 * does no database work. getView colours the row of the source station green and that of the
 * destination red.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.R;

import java.util.ArrayList;

public class TrainRouteAdapter extends BaseAdapter {
    private Context _context;
    private LayoutInflater _inflater = null;
    ArrayList<ArrayList<String>> _trainRouteData;
    /**
     * Index i holds the lookup result for route row i; getView reads field 0 as the station code
     * and field 1 as its name.
     */
    ArrayList<ArrayList<String>> _stationNameData = new ArrayList<ArrayList<String>>();
    String _str_source_code,_str_dest_code;
    /**
     * source_code and dest_code must not be null, since getView calls isEmpty and equals on them.
     */
    public TrainRouteAdapter(Context context, ArrayList<ArrayList<String>> trainRouteData,String source_code,String dest_code) {
        _context = context;
        _trainRouteData = trainRouteData;
        _str_source_code = source_code;
        _str_dest_code = dest_code;
        // The database is created if needed, opened, queried once per stop and closed before the
        // constructor returns.
        OfflineDataAdapter _db_offline = new OfflineDataAdapter(context);
        _db_offline.createDatabase();
        _db_offline.open();
        for(int i = 0;i<_trainRouteData.size();i++) {
            // Field 0 of each route row is the station code used as the lookup key.
            _stationNameData.add(_db_offline._get_offline_station_name_by_code(_trainRouteData.get(i).get(0)));
        }
        _db_offline.close();
    }

    public int getCount() {
        return _trainRouteData.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder _view_holder;
        if (convertView == null) {
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(R.layout.raw_train_route, null);
            _view_holder = new ViewHolder();
            _view_holder._txt_train_rt_sno = convertView.findViewById(R.id._txt_train_rt_sno);
            _view_holder._txt_train_rt_station_name = convertView.findViewById(R.id._txt_train_rt_station_name);
            _view_holder._txt_train_rt_arrival = convertView.findViewById(R.id._txt_train_rt_arrival);
            _view_holder._txt_train_rt_dep = convertView.findViewById(R.id._txt_train_rt_dep);
            _view_holder._txt_train_rt_days = convertView.findViewById(R.id._txt_train_rt_days);
            _view_holder._ll_time = convertView.findViewById(R.id._ll_time);
            _view_holder._ll_row = convertView.findViewById(R.id._ll_row);
            convertView.setTag(_view_holder);
        } else {
            _view_holder = (ViewHolder) convertView.getTag();
        }
        if(!_trainRouteData.isEmpty() || _trainRouteData.size() != 0) {
            // Rows are highlighted only when at least one of the two codes is non-empty; when both
            // are empty no background is set here, and a recycled row keeps its old one.
            if((!_str_source_code.isEmpty() || !_str_dest_code.equals(""))) {
                try {
                    // Source is tested before destination, so a stop matching both turns green.
                    // Every branch, and the catch for a stop not in the station list, sets a
                    // background, so a recycled row never keeps the previous stop's colour.
                    if (_str_source_code.equals(_stationNameData.get(position).get(0))) {
                        _view_holder._ll_row.setBackground(_context.getResources().getDrawable(R.drawable.bg_green));
                    } else if (_str_dest_code.equals(_stationNameData.get(position).get(0))) {
                        _view_holder._ll_row.setBackground(_context.getResources().getDrawable(R.drawable.bg_red));
                    } else {
                        _view_holder._ll_row.setBackground(_context.getResources().getDrawable(R.drawable.bg_white));
                    }
                }catch(Exception ex){
                    _view_holder._ll_row.setBackground(_context.getResources().getDrawable(R.drawable.bg_white));
                }
            }
            // Serial numbers start at 1, so position 0 shows "1".
            _view_holder._txt_train_rt_sno.setText((String.valueOf(position+1)));
            // If the lookup row is missing or too short, the row shows the stop's code alone.
            try {
                _view_holder._txt_train_rt_station_name.setText(_stationNameData.get(position).get(1)+" ("+String.valueOf(_stationNameData.get(position).get(0))+")");
            }catch(Exception ex){
                _view_holder._txt_train_rt_station_name.setText(_trainRouteData.get(position).get(0));
            }
            // Route row fields are read as 1 arrival, 3 departure and 2 day.
            _view_holder._txt_train_rt_arrival.setText(_trainRouteData.get(position).get(1));
            _view_holder._txt_train_rt_dep.setText(_trainRouteData.get(position).get(3));
            _view_holder._txt_train_rt_days.setText(_trainRouteData.get(position).get(2));
        }
        return convertView;
    }

    /**
     * Holds the row's views, found once per inflated row and reused through the view's tag;
     * _ll_row takes the highlight background.
     */
    public static class ViewHolder {
        TextView _txt_train_rt_sno;
        TextView _txt_train_rt_station_name;
        TextView _txt_train_rt_arrival;
        TextView _txt_train_rt_dep;
        TextView _txt_train_rt_days;
        public LinearLayout _ll_time,_ll_row;
    }
}
