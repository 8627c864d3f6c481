/*
 * Shows the trains that call at a station, one row per train, with number, name, arrival time and
 * the weekdays it runs. Train rows and arrival rows come as two lists paired by index. The adapter
 * keeps full copies of both so that filter can rebuild the shown lists from them as the search
 * text changes, then ask the list to redraw. getView reads fields 1, 2 and 4 of a train row and
 * field 1 of the paired arrival row, and recycles row views through ViewHolder.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.ArrayList;

public class TrainAtStationAdapter extends BaseAdapter {
    private Context _context;
    private LayoutInflater _inflater = null;
    /**
     * The first two lists are the caller's own lists, not copies, so filter changes what the
     * caller holds too; the two search lists are full copies taken once in the constructor. Index
     * i in each train list pairs with index i in its arrival list.
     */
    ArrayList<ArrayList<String>> _trainData,_trainArrivalData,_searchTrainData=new ArrayList<ArrayList<String>>(),_searchTrainArrivalData = new ArrayList<ArrayList<String>>();

    public TrainAtStationAdapter(Context context, ArrayList<ArrayList<String>> trainAtStationData, ArrayList<ArrayList<String>> trainAtStationArrivalData) {
        _context = context;
        _trainData = trainAtStationData;
        _trainArrivalData = trainAtStationArrivalData;
        // These copies are the only source filter rebuilds from, so rows added to the caller's
        // lists after construction are gone after the next filter.
        _searchTrainData.addAll(_trainData);
        _searchTrainArrivalData.addAll(_trainArrivalData);
    }
    public void filter(String charText) {
        // Passing a list to its own removeAll empties it; both shown lists are cleared first so
        // the result is built from nothing.
        _trainData.removeAll(_trainData);
        _trainArrivalData.removeAll(_trainArrivalData);
        if (charText.length() != 0) {
            for (int i = 0; i < _searchTrainData.size(); i++) {
                // Field 1 is matched case-sensitively and field 2 ignoring case, anywhere in the
                // text. Example: "129" keeps a train numbered "12951", and "raj" keeps one named
                // "Rajdhani Express".
                if (_searchTrainData.get(i).get(1).contains(charText) || _searchTrainData.get(i).get(2).toLowerCase().contains(charText.toLowerCase())) {
                    _trainData.add(_searchTrainData.get(i));
                    // The arrival row at the same index is added with it, so the pairing by index
                    // holds in the filtered lists.
                    _trainArrivalData.add(_searchTrainArrivalData.get(i));
                    System.out.println("MATCHED:: Numbers::" + _searchTrainData.get(i).get(1) + " matches " + charText);
                }
            }
        } else {
            // Empty text restores every row in its first order.
            _trainData.addAll(_searchTrainData);
            _trainArrivalData.addAll(_searchTrainArrivalData);
        }
        notifyDataSetChanged();
    }
    public int getCount() {
        return _trainData.size();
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
            // The inflater is fetched again for every new row view.
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(R.layout.raw_trains_at_station, null);
            _view_holder = new ViewHolder();
            // load all view holders working here
            _view_holder._txt_train_name = convertView.findViewById(R.id._txt_train_name);
            _view_holder._txt_train_number = convertView.findViewById(R.id._txt_train_number);
            _view_holder._txt_arrival_time = convertView.findViewById(R.id._txt_arrival_time);
            _view_holder._txt_train_st_sunday = convertView.findViewById(R.id._txt_train_st_sunday);
            _view_holder._txt_train_st_monday = convertView.findViewById(R.id._txt_train_st_monday);
            _view_holder._txt_train_st_tuesday = convertView.findViewById(R.id._txt_train_st_tuesday);
            _view_holder._txt_train_st_wednesday = convertView.findViewById(R.id._txt_train_st_wednesday);
            _view_holder._txt_train_st_thursday = convertView.findViewById(R.id._txt_train_st_thursday);
            _view_holder._txt_train_st_friday = convertView.findViewById(R.id._txt_train_st_friday);
            _view_holder._txt_train_st_saturday = convertView.findViewById(R.id._txt_train_st_saturday);
            convertView.setTag(_view_holder);
        } else {
            _view_holder = (ViewHolder) convertView.getTag();
        }
        if (!_trainData.isEmpty() || _trainData.size() != 0) {
            // Any exception here, such as a missing field, a day string shorter than seven
            // characters or no arrival row at this index, is swallowed, and the row keeps whatever
            // it held when the exception was thrown.
            try {

                _view_holder._txt_train_number.setText("Train Number: "+_trainData.get(position).get(1));
                _view_holder._txt_train_name.setText(_trainData.get(position).get(2));
                _view_holder._txt_arrival_time.setText("Arrival Time: "+_trainArrivalData.get(position).get(1));
                // Field 4 is split into single characters, one flag per day. A "Y" in either case
                // turns that day's label green; every label starts grey, as a recycled row may
                // still show the days of the train it held before.
                int _grey = _context.getResources().getColor(R.color.ultraLightGray_Lowlight);
                _view_holder._txt_train_st_monday.setTextColor(_grey);
                _view_holder._txt_train_st_tuesday.setTextColor(_grey);
                _view_holder._txt_train_st_wednesday.setTextColor(_grey);
                _view_holder._txt_train_st_thursday.setTextColor(_grey);
                _view_holder._txt_train_st_friday.setTextColor(_grey);
                _view_holder._txt_train_st_saturday.setTextColor(_grey);
                _view_holder._txt_train_st_sunday.setTextColor(_grey);
                String[] _days_array = _trainData.get(position).get(4).trim().split("");

                // Characters map Monday first through Sunday last: "YNYNNNY" turns Monday,
                // Wednesday and Sunday green and leaves the rest grey.
                if (_days_array[0].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_monday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[1].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_tuesday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[2].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_wednesday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[3].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_thursday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[4].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_friday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[5].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_saturday.setTextColor(_context.getResources().getColor(R.color.green));
                }
                if (_days_array[6].equalsIgnoreCase("Y")) {
                    _view_holder._txt_train_st_sunday.setTextColor(_context.getResources().getColor(R.color.green));
                }
            } catch (Exception ex) {

            }
        }

        return convertView;
    }

    /**
     * Holds the row's text views, found once per inflated row and reused through the view's tag.
     */
    public static class ViewHolder {
        TextView _txt_train_number;
        TextView _txt_train_name;
        TextView _txt_arrival_time;
        TextView _txt_train_st_sunday;
        TextView _txt_train_st_monday;
        TextView _txt_train_st_tuesday;
        TextView _txt_train_st_wednesday;
        TextView _txt_train_st_thursday;
        TextView _txt_train_st_friday;
        TextView _txt_train_st_saturday;
    }

}
