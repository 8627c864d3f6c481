/*
 * Feeds a station search drop-down where each entry is one string holding a station name and its
 * code separated by a final hyphen, shown in two text views. ListFilter snapshots the full list on
 * its first run and keeps entries containing the typed text in any case. publishResults then swaps
 * the shown list for the result and notifies the view.
 */
package com.solriria.livetrain.AdpView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.ArrayList;

public class TrainStationNameAutoCompleteAdapter extends ArrayAdapter {
    Context _context = null;
    private LayoutInflater _inflater = null;
    /**
     * The first list is the one shown and counted; the second is the full snapshot, null until the
     * first filtering.
     */
    ArrayList<String> _trainStationNameAutoCompleteData,_dataListAllItems;
    int resource;
    private ListFilter _listFilter = new ListFilter();

    public TrainStationNameAutoCompleteAdapter(Context context, int resource, ArrayList<String> trainStationNameAutoCompleteData) {
        // No data is handed to ArrayAdapter, so count and items come only from the overrides
        // below.
        super(context, resource);
        _context = context;
        _trainStationNameAutoCompleteData = trainStationNameAutoCompleteData;
        this.resource = resource;
    }


    public int getCount() {
        return _trainStationNameAutoCompleteData.size();
    }

    public String getItem(int position) {
        return _trainStationNameAutoCompleteData.get(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder _view_holder;
        if (convertView == null) {
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _inflater.inflate(resource, null);
            _view_holder = new ViewHolder();
            _view_holder._txt_code = convertView.findViewById(R.id._txt_code);
            _view_holder._txt_station = convertView.findViewById(R.id._txt_station);
            convertView.setTag(_view_holder);
        } else {
            _view_holder = (ViewHolder) convertView.getTag();
        }
        if (!_trainStationNameAutoCompleteData.isEmpty() || _trainStationNameAutoCompleteData.size() > 0) {
            // The code is the text after the last hyphen and the name the text before it, both
            // trimmed: "Pune Junction - PUNE" gives code "PUNE" and name "Pune Junction". An entry
            // without a hyphen makes substring(0, -1) throw.
            _view_holder._txt_code.setText(_trainStationNameAutoCompleteData.get(position).trim().substring(_trainStationNameAutoCompleteData.get(position).trim().lastIndexOf("-")+1,_trainStationNameAutoCompleteData.get(position).trim().length()).trim());
            _view_holder._txt_station.setText(_trainStationNameAutoCompleteData.get(position).trim().substring(0,_trainStationNameAutoCompleteData.get(position).trim().lastIndexOf("-")).trim());
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView _txt_code ;
        public TextView _txt_station ;

    }

    @Override
    public Filter getFilter() {
        return _listFilter;
    }

    public class ListFilter extends Filter {
        private Object lock = new Object();

        public FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults _filterResults = new Filter.FilterResults();
            // The snapshot is taken from whatever list is shown at the first filtering; later runs
            // search the snapshot, so erasing typed text brings back entries dropped earlier.
            if (_dataListAllItems == null) {
                synchronized (lock) {
                    _dataListAllItems = new ArrayList<String>(_trainStationNameAutoCompleteData);
                }
            }

            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    _filterResults.values = _dataListAllItems;
                    _filterResults.count = _dataListAllItems.size();
                }
            } else {
                // Matching is by substring anywhere, with both sides lower-cased: "jun" keeps
                // "Pune Junction - PUNE".
                String prefixString = prefix.toString().toLowerCase();


                ArrayList<String> filteredItems = new ArrayList<String>();


                for (String _station_name : _dataListAllItems) {
                    if (_station_name.toLowerCase().contains(prefixString)) {
                        filteredItems.add(_station_name);
                    }
                }

                _filterResults.values = filteredItems;
                _filterResults.count = filteredItems.size();
            }

            return _filterResults;
        }

        public void publishResults(CharSequence constraint, FilterResults results) {

            if (results.values != null) {
                // For empty text the shown list becomes the snapshot object itself, not a copy.
                _trainStationNameAutoCompleteData  = (ArrayList<String>) results.values;
            } else {
                _trainStationNameAutoCompleteData = null;
            }

            // No results invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
