/*
 * Lists earlier train searches, where each row is a list of strings, showing an optional date and
 * a "source to destination" line. getView reuses rows through a ViewHolder stored in the view tag
 * and reads fixed indices from the row's list.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriria.livetrain.R;

import java.util.ArrayList;

public class SearchTrainAdapter extends BaseAdapter {

    private Activity _activity;

    /**
     * Each inner list is read by index: 1 and 2 form the route text, and 3, 4 and 5 are the date
     * parts. Index 0 is not read here.
     */
    private ArrayList<ArrayList<String>> _searchTrainData;

    private LayoutInflater _inflater = null;

    public static class ViewHolder {

        public TextView _txt_date;

        public TextView _txt_src_dst;

    }

    public SearchTrainAdapter(Activity activity, ArrayList<ArrayList<String>> searchData) {

        this._activity = activity;

        this._searchTrainData = searchData;

    }

    @Override
    public int getCount() {

        return _searchTrainData.size();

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

            _inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            convertView = _inflater.inflate(R.layout.raw_search_train, null);

            holder = new ViewHolder();

            holder._txt_date = convertView.findViewById(R.id._txt_date);
            holder._txt_src_dst = convertView.findViewById(R.id._txt_src_dst);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if(_searchTrainData.size()>0){

            String d=_searchTrainData.get(position).get(3);

            String m=_searchTrainData.get(position).get(4);

            String y=_searchTrainData.get(position).get(5);

            // A first date part of "ZZ" marks a row without a date and hides the date view.
            // Otherwise the three parts are joined with hyphens, and the VISIBLE call restores a
            // view hidden while it showed an earlier row.
            if(d.equalsIgnoreCase("ZZ")){

                holder._txt_date.setVisibility(View.GONE);

            }else{

                holder._txt_date.setVisibility(View.VISIBLE);

                holder._txt_date.setText(d + "-" + m + "-" + y);

            }

            // Route parts "A" and "B" give "A to B".
            holder._txt_src_dst.setText(_searchTrainData.get(position).get(1) + " to " + _searchTrainData.get(position).get(2));

        }

        return convertView;
    }
}
