/*
 * Binds a list of per-station live running rows, each a string map, into the rows of a train's
 * timeline list. getView reuses inflated rows through a ViewHolder kept in the view tag. It then
 * fills the day header, scheduled and actual times, delay, distance, platform and station name for
 * the row's position. Station names come from the offline database opened in the constructor, so
 * close has to be called once the list is done with it. The row whose position equals the
 * current-station index gets a pulsing pointer, and other rows alternate their background by even
 * or odd position.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solriria.livetrain.DB.OfflineDataAdapter;
import com.solriria.livetrain.R;

import coms.alorma.timeline.RoundTimelineView;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTrainDetailAdapter extends BaseAdapter {

    Activity _activity;

    /**
     * Rows in display order, held by reference. getView trims the values under dayCnt, schArrTime,
     * schDepTime, actArr, actDep, delayDep, distance, stnCode and pfNo, and parses dayCnt and
     * delayDep as integers, so every row needs all of these keys.
     */
    ArrayList<HashMap<String,String>> _trainLiveData;

    private LayoutInflater _inflater = null;

    /**
     * Position of the highlighted row, compared directly with getView's position argument rather
     * than with any station code.
     */
    int _int_currStnID=0;

    SharedPreferences _prefs;

    OfflineDataAdapter _offlineDataAdapter=null;

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups; it is
     * attached to the row view with setTag and read back with getTag.
     */
    public static class ViewHolder {

        View _v_divider;

        LinearLayout _ll_day;

        LinearLayout _ll_data;

        TextView _txt_station;

        TextView _txt_days;

        TextView _txt_sch_arr;

        TextView _txt_sch_dep;

        TextView _txt_act_arr;

        TextView _txt_act_dep;

        TextView _txt_delay_dep;

        TextView _txt_dist;

        TextView _txt_platform;

        public ImageView _img_pointer;

        RoundTimelineView _rt_img_timeline;
    }

    /**
     * Building the adapter also creates and opens the offline station database, which getView reads
     * until close is called. currStnID is a row position: it is matched against position to pick
     * the highlighted row.
     */
    public LiveTrainDetailAdapter(Activity activity, ArrayList<HashMap<String,String>> trainLiveData,int currStnID){

        this._trainLiveData=trainLiveData;

        this._activity=activity;

        this._int_currStnID=currStnID;

        // Each adapter creates and opens its own database handle here, and it stays open until
        // close is called.
        this._offlineDataAdapter=new OfflineDataAdapter(_activity);
        this._offlineDataAdapter.createDatabase();
        this._offlineDataAdapter.open();

        this._prefs=_activity.getSharedPreferences("com.hsalf.smilerating", Context.MODE_PRIVATE);

    }

    /**
     * Closes the offline station database, for the screen to call once the list no longer shows
     * this adapter.
     */
    public void close(){

        this._offlineDataAdapter.close();

    }

    @Override
    public int getCount() {

        return this._trainLiveData.size();

    }

    @Override
    public Object getItem(int i) {

        // Returns the position itself, boxed, not the row map at that position.
        return i;

    }

    @Override
    public long getItemId(int i) {

        return i;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder attached. Otherwise the holder from an earlier inflate is reused, and every field
        // below must be set again because the view still shows another row's values.
        if (convertView == null) {

            _inflater = (LayoutInflater) _activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            convertView = _inflater.inflate(R.layout.raw_live_train_detail, null);

            holder = new ViewHolder();

            holder._v_divider = convertView.findViewById(R.id._v_divider);

            holder._ll_day = convertView.findViewById(R.id._ll_day);

            holder._ll_data = convertView.findViewById(R.id._ll_data);

            holder._txt_station = convertView.findViewById(R.id._txt_station);

            holder._txt_sch_arr = convertView.findViewById(R.id._txt_sch_arr);

            holder._txt_sch_dep = convertView.findViewById(R.id._txt_sch_dep);

            holder._txt_act_arr = convertView.findViewById(R.id._txt_act_arr);

            holder._txt_act_dep = convertView.findViewById(R.id._txt_act_dep);

            holder._txt_delay_dep = convertView.findViewById(R.id._txt_delay_dep);

            holder._txt_dist = convertView.findViewById(R.id._txt_dist);

            holder._txt_platform = convertView.findViewById(R.id._txt_platform);

            holder._txt_days = convertView.findViewById(R.id._txt_days);

            holder._rt_img_timeline = convertView.findViewById(R.id._rt_img_timeline);

            holder._img_pointer = convertView.findViewById(R.id._img_pointer);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if(_trainLiveData.size()>0){

            int dayCnt=Integer.parseInt(_trainLiveData.get(position).get("dayCnt").trim());

            // dayCnt counts from zero, so a value of 0 shows "Day 1" and a value of 2 shows "Day
            // 3".
            holder._txt_days.setText("Day "+(String.valueOf(dayCnt+1)));

            // The day header shows on the first row and on any row whose dayCnt is higher than the
            // row above it. For example, dayCnt values 0, 0, 1 show headers on rows 0 and 2 only.
            // The GONE branch is needed so a recycled row does not keep an earlier header.
            if(position<=0){

                holder._ll_day.setVisibility(View.VISIBLE);

            }else{

                int currDay=Integer.parseInt(_trainLiveData.get(position).get("dayCnt").trim());

                int prevDay=Integer.parseInt(_trainLiveData.get(position-1).get("dayCnt").trim());

                if(currDay>prevDay) {

                    holder._ll_day.setVisibility(View.VISIBLE);

                }else{

                    holder._ll_day.setVisibility(View.GONE);

                }
            }

            // last row ends the timeline, all others are in-between segments
            if(position==_trainLiveData.size()-1){

                holder._rt_img_timeline.setTimelineType(3);

            }else{

                holder._rt_img_timeline.setTimelineType(1);

            }

            // A scheduled arrival of "00:00" is shown as "SRC" and a scheduled departure of
            // "00:00" as "DST". The actual times below follow the same rule.
            if(_trainLiveData.get(position).get("schArrTime").trim().equalsIgnoreCase("00:00")){

                holder._txt_sch_arr.setText("SRC");

            }else{

                holder._txt_sch_arr.setText(_trainLiveData.get(position).get("schArrTime").trim());

            }

            if(_trainLiveData.get(position).get("schDepTime").trim().equalsIgnoreCase("00:00")){

                holder._txt_sch_dep.setText("DST");

            }else{

                holder._txt_sch_dep.setText(_trainLiveData.get(position).get("schDepTime").trim());

            }

            if(_trainLiveData.get(position).get("actArr").trim().equalsIgnoreCase("00:00")){

                holder._txt_act_arr.setText("SRC");

            }else{

                holder._txt_act_arr.setText(_trainLiveData.get(position).get("actArr").trim());

            }

            if(_trainLiveData.get(position).get("actDep").trim().equalsIgnoreCase("00:00")){

                holder._txt_act_dep.setText("DST");

            }else{

                holder._txt_act_dep.setText(_trainLiveData.get(position).get("actDep").trim());

            }

            // delayDep is a count of minutes that is split into zero-padded hours and minutes. A
            // value with a minus sign is shown in green with a "+", so "-75" gives 1 hour 15
            // minutes, "+01:15". A value without one is shown in red with a "-", so "130" gives
            // "-02:10". Exactly "0" shows "-" in black.
            String delay=_trainLiveData.get(position).get("delayDep").trim();

            if(delay.equalsIgnoreCase("0")){

                holder._txt_delay_dep.setText("-");

                holder._txt_delay_dep.setTextColor(ContextCompat.getColor(_activity,R.color.black));

            }else if(delay.contains("-")) {

                // Every minus sign is stripped before parsing, so only the magnitude is formatted.
                // Hours of 10 or more are shown unpadded.
                int early=Integer.parseInt(delay.replace("-", ""));

                int hours=early/60;

                int mins=early%60;

                String strHour=String.valueOf(hours);

                String strMin=String.valueOf(mins);

                if(hours<10){

                    strHour="0"+strHour;

                }

                if(mins<10){

                    strMin="0"+strMin;
                }

                holder._txt_delay_dep.setText("+"+strHour+":"+strMin);

                holder._txt_delay_dep.setTextColor(ContextCompat.getColor(_activity,R.color.green));

            }else{

                int late=Integer.parseInt(delay);

                int hours=late/60;

                int mins=late%60;

                String strHour=String.valueOf(hours);

                String strMin=String.valueOf(mins);

                if(hours<10){

                    strHour="0"+strHour;

                }

                if(mins<10){

                    strMin="0"+strMin;
                }

                holder._txt_delay_dep.setText("-"+strHour+":"+strMin);

                holder._txt_delay_dep.setTextColor(ContextCompat.getColor(_activity,R.color.red));


            }

            holder._txt_dist.setText(_trainLiveData.get(position).get("distance").trim()+" Kms");

            // The station name is the second element the offline lookup returns for the station
            // code, followed by the code in brackets. Any exception from the lookup or the
            // indexing falls back to showing the bare code.
            try {

                holder._txt_station.setText(_offlineDataAdapter._get_offline_station_name_by_code(_trainLiveData.get(position).get("stnCode").trim()).get(1)+" (" + _trainLiveData.get(position).get("stnCode").trim()+")");

            }catch (Exception e){

                holder._txt_station.setText( _trainLiveData.get(position).get("stnCode").trim());
            }

            String platformNo=String.valueOf(_trainLiveData.get(position).get("pfNo").trim());

            // A platform of "0" is shown as "PF -", and any other value is shown after "PF ".
            if(platformNo.equalsIgnoreCase("0")){

                holder._txt_platform.setText("PF -");

            }else{

                holder._txt_platform.setText("PF "+platformNo);

            }

            // Both branches set the pointer, divider and background, so a recycled row does not
            // keep the highlight or pulse of a row it showed before.
            if(position==_int_currStnID){

                // A failure to load or start the pulse animation is ignored, and the pointer is
                // still made visible.
                try {
                    Animation animation = AnimationUtils.loadAnimation(_activity, R.anim.pulse);
                    holder._img_pointer.startAnimation(animation);
                }catch (Exception e){}

                holder._img_pointer.setVisibility(View.VISIBLE);
                holder._v_divider.setBackgroundColor(_activity.getResources().getColor(android.R.color.white));
                holder._ll_data.setBackgroundColor(_activity.getResources().getColor(R.color.vlightBlue));

            }else{

                try {
                    // Stops any pulse left on a recycled row before the pointer is hidden.
                    holder._img_pointer.clearAnimation();
                }catch (Exception e){}

                holder._img_pointer.setVisibility(View.GONE);

                // Rows other than the current one alternate. Even positions get a transparent
                // background and odd positions a light gray one, each with its own divider color.
                if (position%2==0){

                    holder._ll_data.setBackgroundColor(Color.TRANSPARENT);
                    holder._v_divider.setBackgroundColor(_activity.getResources().getColor(R.color.ultraLightGray_UltraLowlight));

                }else{

                    holder._ll_data.setBackgroundColor(_activity.getResources().getColor(R.color.ultraUltraLightGray));
                    holder._v_divider.setBackgroundColor(_activity.getResources().getColor(android.R.color.white));

                }

            }

        }

        return convertView;

    }
}
