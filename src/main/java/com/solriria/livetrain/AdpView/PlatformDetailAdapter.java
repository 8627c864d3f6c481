/*
 * Shows the station name, platform, arrival and departure for each row of a platform list, with a
 * filter on station name. The constructor keeps the caller's list as the displayed list and copies
 * its rows into a second list that serves as the unfiltered source. searchStation rebuilds the
 * displayed list from that copy and asks the list to redraw, and getView reads the displayed list
 * by position.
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
import java.util.HashMap;

public class PlatformDetailAdapter extends BaseAdapter {

    private Context _context;

    /**
     * The list being shown. It is the same object the caller passed in, so searchStation changes
     * the caller's list as well.
     */
    ArrayList<HashMap<String,String>> _platformData;

    /**
     * Snapshot of the rows taken at construction. Rows added to the caller's list later are not in
     * it and disappear at the next search.
     */
    ArrayList<HashMap<String,String>> _searchMap=new ArrayList<>();

    private LayoutInflater _inflater = null;

    public static class ViewHolder {

        public TextView _txt_station_name;

        public TextView _txt_platform_no;

        public TextView _txt_arr;

        public TextView _txt_dep;

    }

    public PlatformDetailAdapter(Context context, ArrayList<HashMap<String,String>> searchData) {

        this._context = context;

        this._platformData = searchData;

        this._searchMap.addAll(searchData);

    }

    @Override
    public int getCount() {

        return _platformData.size();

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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;

        if (convertView == null) {

            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = _inflater.inflate(R.layout.raw_platform_details, null);

            holder = new ViewHolder();

            holder._txt_station_name = convertView.findViewById(R.id._txt_station_name);

            holder._txt_platform_no = convertView.findViewById(R.id._txt_platform_no);

            holder._txt_arr = convertView.findViewById(R.id._txt_arr);

            holder._txt_dep = convertView.findViewById(R.id._txt_dep);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if(_platformData.size()>0){

            holder._txt_station_name.setText(_platformData.get(position).get("stationName"));

            holder._txt_platform_no.setText(_platformData.get(position).get("platform"));

            holder._txt_arr.setText(_platformData.get(position).get("arrivalTime"));

            holder._txt_dep.setText(_platformData.get(position).get("departureTime"));

        }

        return convertView;
    }

    public void searchStation(String charText) {
        // Removing the list from itself empties it, so the displayed rows are always rebuilt from
        // the snapshot rather than narrowed from the previous result.
        _platformData.removeAll(_platformData);
        // An empty query restores every row. Otherwise a row is kept when its stationName contains
        // the query, ignoring case, so "del" keeps "New Delhi". Each match is also printed to
        // standard output.
        if (charText.length() == 0) {
            
            _platformData.addAll(_searchMap);
            
        } 
        else
        {
            for (int i=0; i< _searchMap.size(); i++) {
                
                if (_searchMap.get(i).get("stationName").toLowerCase().contains(charText.toLowerCase())) {

                   _platformData.add(_searchMap.get(i));

                    System.out.println("MATCHED:: Numbers::"+_searchMap.get(i).get("stationName")+" matches "+charText);

                }
            }

        }

        // Redraws the list after the displayed rows change.
        notifyDataSetChanged();
    }
}
