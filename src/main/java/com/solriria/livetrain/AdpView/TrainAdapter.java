/*
 * Lists trains between one source and one destination, taking each row from an ArrayList of
 * strings. get(1) and get(2) form the title, get(4) the run days, and get(7) and get(8) the two
 * times. The station labels on every row are the two codes passed to the constructor. filter runs
 * a search against OfflineDataAdapter and replaces the contents of the list the caller passed in,
 * so anyone holding that list sees the new rows. On its first call, filter also copies the initial
 * rows into a side list.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.R;

import java.util.ArrayList;

public class TrainAdapter extends BaseAdapter {

    private Context _context;
    private LayoutInflater _inflater = null;
    /**
     * _trainData is the caller's own list, mutated in place by filter; _storeTrainData holds the
     * rows present at the first filter call; _searchTrainData holds the latest query result.
     */
    ArrayList<ArrayList<String>> _trainData,
            _searchTrainData = new ArrayList<ArrayList<String>>(),
            _storeTrainData = new ArrayList<ArrayList<String>>();
    /**
     * True until the first filter call, which is the only call that fills _storeTrainData.
     */
    Boolean _bln_flag = true;
    String _str_src_code, _str_dst_code;

    public TrainAdapter(Context context, ArrayList<ArrayList<String>> trainData, String _str_source_code, String _str_destination_code) {
        _context = context;
        _trainData = trainData;
        _str_src_code = _str_source_code;
        _str_dst_code = _str_destination_code;
    }

    /*FILTER SEARCH START*/

    public void filter(String charText) {
        // On later calls the stored rows are appended to _trainData, but the removeAll at the
        // clearing step empties that list before the results go in, so after every call it holds
        // only the query's rows.
        if (_bln_flag) {
            _storeTrainData.addAll(_trainData);
            _bln_flag = false;
        } else {
            _trainData.addAll(_storeTrainData);
        }
        // removeAll with the list itself empties it; the reference is then replaced by the list
        // the query returns.
        _searchTrainData.removeAll(_searchTrainData);
        // A new database adapter is created, and createDatabase and open are called, before every
        // query; it is closed once the query has returned.
        OfflineDataAdapter _offlineDataAdapter = new OfflineDataAdapter(_context);
        _offlineDataAdapter.createDatabase();
        _offlineDataAdapter.open();
        _searchTrainData = _offlineDataAdapter._get_offline_trains_by_search(charText);
        _offlineDataAdapter.close();
        // Clearing and refilling keeps the same list object, so the caller's reference stays valid
        // and shows the filtered rows.
        _trainData.removeAll(_trainData);
        _trainData.addAll(_searchTrainData);

        // Tells the attached view to re-read getCount and rebind the rows.
        notifyDataSetChanged();
    }
    /*FILTER SEARCH END*/

    @Override
    public int getCount() {
        // The count follows the live size of _trainData, which filter replaces wholesale.
        return _trainData.size();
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

    /**
     * Beyond the cached views, the holder keeps the split day characters and the seven day flags,
     * which are overwritten on every bind of that view.
     */
    public static class ViewHolder {
        TextView _txt_from_station, _txt_to_station, _txt_from_time, _txt_to_time,
                _txt_train_name, _txt_train_sunday, _txt_train_monday, _txt_train_tuesday,
                _txt_train_wednesday, _txt_train_thursday, _txt_train_friday, _txt_train_saturday;
        String[] _str_arr_days;
        String _str_sunday, _str_monday, _str_tuesday, _str_wednesday, _str_thursday,
                _str_friday, _str_saturday;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflation is done with a null parent, and the holder is stored as the tag so
            // recycled views skip the lookups below.
            _inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(R.layout.raw_train, null);
            holder = new ViewHolder();
            holder._txt_train_name = convertView
                    .findViewById(R.id._txt_train_name);
            holder._txt_from_station = convertView
                    .findViewById(R.id._txt_from_station);
            holder._txt_from_time = convertView
                    .findViewById(R.id._txt_from_time);
            holder._txt_to_station = convertView
                    .findViewById(R.id._txt_to_station);
            holder._txt_to_time = convertView
                    .findViewById(R.id._txt_to_time);
            holder._txt_train_sunday = convertView
                    .findViewById(R.id._txt_train_sunday);
            holder._txt_train_monday = convertView
                    .findViewById(R.id._txt_train_monday);
            holder._txt_train_tuesday = convertView
                    .findViewById(R.id._txt_train_tuesday);
            holder._txt_train_wednesday = convertView
                    .findViewById(R.id._txt_train_wednesday);
            holder._txt_train_thursday = convertView
                    .findViewById(R.id._txt_train_thursday);
            holder._txt_train_friday = convertView
                    .findViewById(R.id._txt_train_friday);
            holder._txt_train_saturday = convertView
                    .findViewById(R.id._txt_train_saturday);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Either test alone means the list is non-empty; getView is only asked for positions below
        // the count, so in practice rows always bind.
        if ((!_trainData.isEmpty()) || (_trainData.size() != 0)) {
            // Joins get(1) and get(2) with a colon and a space, e.g. "X" and "Y" become "X: Y".
            holder._txt_train_name.setText(_trainData.get(position).get(1) + ": " + _trainData.get(position).get(2));
            // Every row shows the same source and destination codes from the constructor, whatever
            // station data the row itself holds.
            holder._txt_from_station.setText(_str_src_code);
            // get(7) is shown beside the source code and get(8) beside the destination code.
            holder._txt_from_time.setText(_trainData.get(position).get(7));
            holder._txt_to_station.setText(_str_dst_code);
            holder._txt_to_time.setText(_trainData.get(position).get(8));

            // Indices 0 to 6 are read as Monday to Sunday (split("") gives no leading empty
            // element on Android 10+ and the JVM). Example: ["Y", "N", "Y", "N", "Y", "N", "N"]
            // marks Monday, Wednesday and Friday. Any index the array lacks falls back to "N".
            holder._str_arr_days = _trainData.get(position).get(4).trim().split("");
            // The trim removes only outer spaces; an inner space becomes its own element and
            // shifts the days, e.g. "YN YNYN" reads Wednesday as " ".
            try {
                holder._str_monday = holder._str_arr_days[0];
            } catch (Exception e) {
                holder._str_monday = "N";
            }
            try {
                holder._str_tuesday = holder._str_arr_days[1];
            } catch (Exception e) {
                holder._str_tuesday = "N";
            }
            try {
                holder._str_wednesday = holder._str_arr_days[2];
            } catch (Exception e) {
                holder._str_wednesday = "N";
            }
            try {
                holder._str_thursday = holder._str_arr_days[3];
            } catch (Exception e) {
                holder._str_thursday = "N";
            }
            try {
                holder._str_friday = holder._str_arr_days[4];
            } catch (Exception e) {
                holder._str_friday = "N";
            }
            try {
                holder._str_saturday = holder._str_arr_days[5];
            } catch (Exception e) {
                holder._str_saturday = "N";
            }
            try {
                holder._str_sunday = holder._str_arr_days[6];
            } catch (Exception e) {
                holder._str_sunday = "N";
            }

            // Only the exact, case-sensitive "Y" paints green; "y", "1" or anything else paints
            // the lowlight grey.
            if (holder._str_sunday.equals("Y")) {
                holder._txt_train_sunday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_sunday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_monday.equals("Y")) {
                holder._txt_train_monday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_monday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_tuesday.equals("Y")) {
                holder._txt_train_tuesday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_tuesday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_wednesday.equals("Y")) {
                holder._txt_train_wednesday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_wednesday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_thursday.equals("Y")) {
                holder._txt_train_thursday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_thursday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_friday.equals("Y")) {
                holder._txt_train_friday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_friday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
            if (holder._str_saturday.equals("Y")) {
                holder._txt_train_saturday.setTextColor(_context.getResources().getColor(
                        R.color.green));
            } else {
                holder._txt_train_saturday.setTextColor(_context.getResources().getColor(
                        R.color.ultraLightGray_Lowlight));
            }
        }
        // If the list is empty, the view is returned without text or colours being set.
        return convertView;
    }
}
