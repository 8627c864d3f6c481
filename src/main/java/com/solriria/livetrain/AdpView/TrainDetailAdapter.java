/*
 * Renders a list of train records, each a map of string keys to string values, as rows showing the
 * train name and code, the days it runs, departure and arrival, speed, distance, travel time, a
 * pantry icon and a fare selector per travel class. _trainDetailData holds the rows on screen.
 * filter replaces it outright, and search narrows it against a snapshot kept in _storeValuesData.
 * getView binds every row from the map at its position and wires click handlers. Those handlers
 * read the row again when clicked, write train name and code into SharedPreferences, and start the
 * schedule, live status, coach or platform screens. The "link_search_train" preference decides how
 * each row's comma-separated fares map onto the classes.
 */
package com.solriria.livetrain.AdpView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.solriria.livetrain.CommonUtil.HighLightedRadioGroup;
import com.solriria.livetrain.LiveActView.CoachLookDetailsAct;
import com.solriria.livetrain.LiveActView.LiveTrainAct;
import com.solriria.livetrain.LiveActView.PlatformInquiryDetailAct;
import com.solriria.livetrain.LiveActView.TrainRouteScheduleDetailAct;
import com.solriria.livetrain.R;
import com.solriria.livetrain.ads.AdsCommon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TrainDetailAdapter extends BaseAdapter {
    /**
     * Host activity, used for inflation, preferences, resources, dialogs and every startActivity
     * call made from row clicks.
     */
    Activity _activity;
    private LayoutInflater _inflater = null;
    /**
     * Rows currently shown. getView and every click handler index into it by position, and filter
     * and search replace its contents in place.
     */
    List<HashMap<String, String>> _trainDetailData = new ArrayList<>();
    /**
     * Scratch list that search clears and refills with the matching rows before they are copied
     * into _trainDetailData.
     */
    List<HashMap<String, String>> _searchValuesData = new ArrayList<>();
    /**
     * Snapshot of the rows shown when search is first called. That call and every later one match
     * against this snapshot, not against _trainDetailData.
     */
    List<HashMap<String, String>> _storeValuesData = new ArrayList<>();
    /**
     * Shared by every row: each options dialog entry overwrites it before starting, or handing
     * off, the activity it built.
     */
    Intent _intent;
    FragmentManager _fragmentManager;
     /**
      * Row maps carry the train name under this key. Together with the train code it forms the
      * "name - code" text used for display, search and the stored preference values.
      */
     static final String _KEY_TRAIN_NAME = "stationname";
    /**
     * Day keys: a value of exactly "green" highlights that day in the row, and any other value
     * greys it out. A missing key throws and stops the row's binding.
     */
    static final String _KEY_MON_COLOR = "Mon";
    static final String _KEY_WED_COLOR = "Wed";
    static final String _KEY_THU_COLOR = "Thu";
    static final String _KEY_SUT_COLOR = "Sat";
    static final String _KEY_SUN_COLOR = "Sun";
    static final String _KEY_FRI_COLOR = "Fri";
    static final String _KEY_TUE_COLOR = "Tue";
     static final String _KEY_TRAIN_SRCCODE = "srccode";
    static final String _KEY_TRAIN_DSTCODE = "dstcode";
     static final String _KEY_TRAIN_CODE = "traincode";
    static final String _KEY_DEP = "departure";
    static final String _KEY_ARR = "arrivel";
    /**
     * Class keys: a value of "green" hides that class's fare button, and any other value shows it.
     * The visible classes decide which fares are read when the api layout is in use.
     */
    static final String _KEY_1A_COLOR= "color_1a";
    static final String _KEY_2A_COLOR = "color_2a";
    static final String _KEY_3A_COLOR = "color_3a";
    static final String _KEY_3E_COLOR = "color_3e";
     static final String _KEY_CC_COLOR = "color_cc";
    static final String _KEY_FC_COLOR = "color_fc";
    static final String _KEY_SL_COLOR = "color_sl";
     static final String _KEY_2S_COLOR = "color_2s";
    /**
     * Speed, distance and time values are shown with a unit appended, and time has each "." turned
     * into ":".
     */
    static final String _KEY_SPEED = "speed";
     static final String _KEY_DISTANCE = "distance_str";
    static final String _KEY_TIME= "time";
    /**
     * Fares are one comma-separated string per row, split in getView into the per-class fare
     * strings.
     */
    static final String _KEY_FARES= "fares";
     /**
      * The value "1" shows the pantry icon, and anything else shows the no-pantry icon.
      */
     static final String _KEY_PANTRY="pantry";
    /**
     * Stays true until the first search call takes the snapshot, then remains false for the
     * adapter's lifetime.
     */
    Boolean _bln_flag = true;
     /**
      * Set to 1, 2 or 3 when the schedule, coach locator or platform entry of the options dialog
      * is chosen.
      */
     int _int_check;
    /**
     * Private preferences file named after the app package. Click handlers write "traincode" and
     * "src5" here, and getView reads "link_search_train".
     */
    SharedPreferences _prefs;

    /**
     * Any exception during setup is swallowed, so a failed call leaves the fields at their
     * defaults (null inflater or prefs) instead of throwing to the caller.
     */
    public TrainDetailAdapter(Activity activity, List<HashMap<String, String>> train_data, FragmentManager fragmentManager) {
         try {
            this._activity = activity;
            // The caller's list is copied, so later changes to it show only after filter is
            // called. The row maps themselves are shared, not copied.
            this._trainDetailData.addAll(train_data);
            this._fragmentManager =fragmentManager;
            // Inflater used by getView to create each row view.
            this._inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            _prefs = _activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);

        }catch (Exception e){

        }
    }

    /**
     * No row is recycled, so ListView never hands a row's view to another position, whatever the
     * number of rows. The holder's fares, listeners and the position 0 native container never
     * carry over to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * One type, read by ListView when the adapter is set, so an empty or later longer list is
     * taken too.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Row count follows _trainDetailData, so it changes right after filter or search.
     */
    @Override
    public int getCount() {
        return _trainDetailData.size();
    }

    /**
     * Returns the position boxed as an Integer, not the row map. Callers wanting the data must
     * index into the adapter's list themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

   /**
    * Replaces every shown row with filterval and redraws. _storeValuesData is left as it is, so a
    * later search still matches against the snapshot taken on the first search.
    */
   public void filter(List<HashMap<String, String>> filterval) {
       // Removing a list's own elements empties it before the new rows are added.
       _trainDetailData.removeAll(_trainDetailData);
       _trainDetailData.addAll(filterval);
       System.out.println("DATA:=- :: " + _trainDetailData.size()+" = "+filterval.size());

       // Tells the ListView that the count and contents changed, so visible rows are rebuilt.
       notifyDataSetChanged();
   }
    /**
     * Rows are matched as "name - code", lowercased, for example "rajdhani exp - 12301", and
     * search_text is lowercased too. An empty search_text keeps every stored row.
     */
    public void search(String search_text){
        // On the first call only, the current rows are copied as the searchable base. Rows given
        // to filter after that point are never searched.
        if (_bln_flag){
            _storeValuesData.addAll(_trainDetailData);
            _bln_flag = false;
        }else {
            _trainDetailData.addAll(_storeValuesData);
        }
        int text_length = search_text.length();
        _searchValuesData.removeAll(_searchValuesData);
        for (int i=0; i<_storeValuesData.size(); i++){
            // Each stored row is turned into its match text. A missing name or code key shows up
            // as the text "null" through string concatenation.
            String name = (_storeValuesData.get(i).get(_KEY_TRAIN_NAME)+" - "+_storeValuesData.get(i).get(_KEY_TRAIN_CODE)).trim().toLowerCase();

             // A query longer than the row's text can never be contained in it, so the row is
             // skipped before the contains check.
             if (text_length <= name.length()) {
                if (name.contains(search_text.toLowerCase())) {
                    _searchValuesData.add(_storeValuesData.get(i));
                }
            }
        }
       // The shown rows become exactly the matches, in snapshot order. With no matches the list is
       // empty and getCount returns 0.
       _trainDetailData.removeAll(_trainDetailData);
        _trainDetailData.addAll(_searchValuesData);
        notifyDataSetChanged();
    }
    /**
     * Per-row holder kept in the row view's tag. Besides the views, it stores the fare string for
     * each class, which the radio group listener reads whenever the user picks a class.
     */
    public static class ViewHolder{
        public HighLightedRadioGroup _highLightedRadioGroup;
        public RadioButton _rb_seg_1a;
        public RadioButton _rb_seg_2a;
        public RadioButton _rb_seg_3a;
        public RadioButton _rb_seg_3e;
        public RadioButton _rb_seg_cc;
        public RadioButton _rb_seg_fc;
        public RadioButton _rb_seg_sl;
        public RadioButton _rb_seg_2s;
        public TextView _txt_fare;
        public LinearLayout _ll_fare;
        public ImageView _img_pantry;
        public LinearLayout _ll_more_options;
        /**
         * Fare text per class, filled in getView from _arr_fares either by fixed index or in
         * visiting order, depending on the fare layout.
         */
        public String _str_fare_1A;
        public String _str_fare_2A;
        public String _str_fare_3a;
        public String _str_fare_3e;
        public String _str_fare_cc;
        public String _str_fare_fc;
        public String _str_fare_sl;
        public String _str_fare_2s;
        /**
         * Fares from the row's "fares" value, split on commas. Replaced on every bind.
         */
        public  ArrayList<String> _arr_fares = new ArrayList<String>();
        RelativeLayout _rel_native;

    }

    /**
     * Binds one row: it creates the view and holder if none is given, then sets the name, days,
     * stations, fare buttons, speed, distance, time and pantry icon, and attaches click handlers.
     * Any exception during binding ends it early and returns the view as bound so far.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        TrainDetailAdapter.ViewHolder holder;
        // A null view means a new row: inflate it, build the holder, and store the holder as the
        // tag so a given view can return it later.
        if (view == null){
            try {
                // Inflating with a null root means no parent is attached, so the layout's root
                // layout_ attributes are not applied from a parent.
                view = _inflater.inflate(R.layout.raw_trains_details, null);
            }catch (Exception e){
                // If inflation throws, view is still null here, so null is returned to the
                // ListView.
                return view;
            }

            try {
                holder = new TrainDetailAdapter.ViewHolder();
                holder._ll_fare = view.findViewById(R.id._ll_fare);
                holder._ll_more_options = view.findViewById(R.id._ll_more_options);
                holder._img_pantry = view.findViewById(R.id._img_pantry);
                holder._highLightedRadioGroup = view.findViewById(R.id._highLightedRadioGroup);
                holder._rb_seg_1a = view.findViewById(R.id._rb_seg_1a);
                holder._rb_seg_2a = view.findViewById(R.id._rb_seg_2a);
                holder._rb_seg_3a = view.findViewById(R.id._rb_seg_3a);
                holder._rb_seg_3e = view.findViewById(R.id._rb_seg_3e);
                holder._rb_seg_cc = view.findViewById(R.id._rb_seg_cc);
                holder._rb_seg_fc = view.findViewById(R.id._rb_seg_fc);
                holder._rb_seg_sl = view.findViewById(R.id._rb_seg_sl);
                holder._rb_seg_2s = view.findViewById(R.id._rb_seg_2s);
                holder._txt_fare = view.findViewById(R.id._txt_fare);
                holder._rel_native = view.findViewById(R.id._rel_native);
                view.setTag(holder);
                // This runs only when the view is first created. Since no row is recycled, the
                // view made at position 0 keeps the native container visible and never appears at
                // another position.
                if (position == 0) {
                    holder._rel_native.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                return view;
            }
        }else {
            // A supplied view already carries the holder set when it was created.
            holder = (TrainDetailAdapter.ViewHolder)view.getTag();
        }


        TextView _txt_train_name, _txt_mon,_txt_tue,_txt_wed,_txt_thu,_txt_fri,_txt_sat;
        TextView   _txt_dep,_txt_arr,_txt_arr_code,_txt_dep_code,_txt_sun;
        TextView _txt_speed, _txt_distance, _txt_time;
        TextView _txt_route;
        LinearLayout _ll_dts;
        TextView _live_status ;

        // These views are looked up on every bind, not cached in the holder. A failed lookup
        // returns the view unbound.
        try {
            _txt_train_name = view.findViewById(R.id._txt_train_name);
            _txt_mon = view.findViewById(R.id._txt_mon);
            _txt_tue = view.findViewById(R.id._txt_tue);
            _txt_wed = view.findViewById(R.id._txt_wed);
            _txt_thu = view.findViewById(R.id._txt_thu);
            _txt_fri = view.findViewById(R.id._txt_fri);
            _txt_sat = view.findViewById(R.id._txt_sat);
            _txt_route=  view.findViewById(R.id._txt_route);
            _ll_dts=view.findViewById(R.id._ll_dts);
            _txt_arr=view.findViewById(R.id._txt_arr);
            _txt_dep= view.findViewById(R.id._txt_dep);
            _txt_arr_code= view.findViewById(R.id._txt_arr_code);
            _txt_sun = view.findViewById(R.id._txt_sun);
            _txt_dep_code = view.findViewById(R.id._txt_dep_code);
            _txt_speed = view.findViewById(R.id._txt_speed);
            _txt_distance =view.findViewById(R.id._txt_distance);
            _txt_time= view.findViewById(R.id._txt_time);
            _live_status= view.findViewById(R.id.Live_Status);


        } catch (Exception e) {
            return view;
        }

        try {

            // Opens the live status screen for this row. The row is read at click time, so the
            // handler uses whatever row sits at this position when tapped.
            _live_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final SimpleDateFormat sim = new SimpleDateFormat("dd MMM yyyy");
                    Intent to = new Intent(_activity, LiveTrainAct.class);
                    // Only the train code is passed, under the extra name "src".
                    to.putExtra("src",_trainDetailData.get(position).get(_KEY_TRAIN_CODE));
                    _activity.startActivity(to);

                }

            });

            // Opens the route schedule screen. The train is handed over through the "traincode"
            // preference, not as an intent extra.
            _txt_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent to = new Intent(_activity, TrainRouteScheduleDetailAct.class);
                    // Stored as name and code joined by "-" without spaces. commit writes
                    // synchronously, so the value is saved before startActivity runs.
                    _prefs.edit().putString("traincode",_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+"-"+_trainDetailData.get(position).get(_KEY_TRAIN_CODE)).commit();

                    System.out.println("tranin;;;;;;;;;;;;;;"+_trainDetailData.get(position).get(_KEY_TRAIN_CODE));
                   _activity.startActivity(to);
                }
            });

            // For example, name "Rajdhani Exp" and code "12301" show as "Rajdhani Exp - 12301".
            _txt_train_name.setText(_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE));
            Log.e("TAG", "getView: "+_txt_train_name.getText().toString() );

            // Each of the seven days is styled the same way: "green" gives white text on the
            // highlight drawable, and anything else gives light grey text on a transparent
            // background.
            if (_trainDetailData.get(position).get(_KEY_MON_COLOR).equals("green")){
                _txt_mon.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_mon.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_mon.setTextColor(Color.LTGRAY);
                _txt_mon.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_TUE_COLOR).equals("green")){
                _txt_tue.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_tue.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_tue.setTextColor(Color.LTGRAY);
                _txt_tue.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_WED_COLOR).equals("green")){
                _txt_wed.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_wed.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_wed.setTextColor(Color.LTGRAY);
                _txt_wed.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_THU_COLOR).equals("green")){
                _txt_thu.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_thu.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_thu.setTextColor(Color.LTGRAY);
                _txt_thu.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_FRI_COLOR).equals("green")){
                _txt_fri.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_fri.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_fri.setTextColor(Color.LTGRAY);
                _txt_fri.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_SUT_COLOR).equals("green")){
                _txt_sat.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_sat.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_sat.setTextColor(Color.LTGRAY);
                _txt_sat.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            if (_trainDetailData.get(position).get(_KEY_SUN_COLOR).equals("green")){
                _txt_sun.setTextColor(_activity.getResources().getColor(R.color.white));
                _txt_sun.setBackground(_activity.getDrawable(R.drawable.live_train_text_bg));

            }else{
                _txt_sun.setTextColor(Color.LTGRAY);
                _txt_sun.setBackgroundColor(_activity.getResources().getColor(R.color.transparent));

            }

            _txt_dep.setText(_trainDetailData.get(position).get(_KEY_DEP));
            _txt_arr.setText(_trainDetailData.get(position).get(_KEY_ARR));
            _txt_dep_code.setText(_trainDetailData.get(position).get(_KEY_TRAIN_DSTCODE));
            _txt_arr_code.setText(_trainDetailData.get(position).get(_KEY_TRAIN_SRCCODE));

            // The split regex also removes spaces around commas, so "500 , 800,1200" gives ["500",
            // "800", "1200"]. A missing fares key throws and ends the binding.
            holder._arr_fares = new ArrayList<String>(Arrays.asList(_trainDetailData.get(position).get(_KEY_FARES).split("\\s*,\\s*")));

            if (holder._arr_fares.size() == 0 || holder._arr_fares == null){

                _ll_dts.setVisibility(View.INVISIBLE);
                holder._ll_more_options.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final  Dialog dialog = new Dialog(_activity);
                        dialog.setContentView(R.layout.dialog_train_result_options);
                        TextView title = dialog.findViewById(R.id.title);
                        title.setText(_activity.getResources().getString(R.string.more_options));
                        LinearLayout dialog_schedule = dialog.findViewById(R.id.dialog_schedule);
                        dialog_schedule.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                _int_check = 1;
                                _intent = new Intent(_activity, TrainRouteScheduleDetailAct.class);
                                _intent.putExtra("Inter","false");
                                _prefs.edit().putString("src5",_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE)).commit();
                                _prefs.edit().putString("traincode",_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE)).commit();

                                        AdsCommon.InterstitialAd(_activity, _intent);

                            }
                        });
                        LinearLayout dialog_coach_locator = dialog.findViewById(R.id.dialog_coach_locator);
                        dialog_coach_locator.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                _int_check = 2;
                                String src =_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE);
                                int index = src.lastIndexOf("-");
                                String train_no = src.substring(index+1, src.length());
                                _intent = new Intent(_activity, CoachLookDetailsAct.class);

                                _intent.putExtra("coach_no", train_no.trim());
                                _intent.putExtra("coach_name", src.trim());
                                AdsCommon.InterstitialAd(_activity, _intent);

                            }
                        });
                        LinearLayout dialog_platforn = dialog.findViewById(R.id.dialog_platforn);
                        dialog_platforn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                _int_check = 3;
                                try{
                                    _intent = new Intent(_activity, PlatformInquiryDetailAct.class);
                                    _intent.putExtra("train_no", _trainDetailData.get(position).get(_KEY_TRAIN_CODE).trim());
                                    _intent.putExtra("train_name",_trainDetailData.get(position).get(_KEY_TRAIN_NAME).trim());
                                }catch(Exception exception){

                                }
                                AdsCommon.InterstitialAd(_activity, _intent);

                            }
                        });
                        dialog.show();

                    }
                });

                _prefs.getString("link_search_train","").contains("api.indianrails.in");
                _trainDetailData.get(position).get(_KEY_1A_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_2A_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_3A_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_CC_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_FC_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_SL_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_2S_COLOR).equals("green");
                _trainDetailData.get(position).get(_KEY_3E_COLOR).equals("green");

                holder._highLightedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (radioGroup == holder._highLightedRadioGroup) {
                            if (i == R.id._rb_seg_1a) {
                                holder._txt_fare.setText(holder._str_fare_1A);
                                holder._rb_seg_1a.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_1a.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_2a) {
                                holder._txt_fare.setText(holder._str_fare_2A);
                                holder._rb_seg_2a.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_2a.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_3a) {
                                holder._txt_fare.setText(holder._str_fare_3a);
                                holder._rb_seg_3a.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_3a.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_3e) {
                                holder._txt_fare.setText(holder._str_fare_3e);
                                holder._rb_seg_3e.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_3e.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_cc) {
                                holder._txt_fare.setText(holder._str_fare_cc);
                                holder._rb_seg_cc.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_cc.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_fc) {
                                holder._txt_fare.setText(holder._str_fare_fc);
                                holder._rb_seg_fc.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_fc.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_sl) {
                                holder._txt_fare.setText(holder._str_fare_sl);
                                holder._rb_seg_sl.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_sl.setTextColor(Color.DKGRAY);
                            }

                            if (i == R.id._rb_seg_2s) {
                                holder._txt_fare.setText(holder._str_fare_2s);
                                holder._rb_seg_2s.setTextColor(Color.WHITE);
                            } else {
                                holder._rb_seg_2s.setTextColor(Color.DKGRAY);
                            }

                        }
                    }
                });

                _txt_speed.setText((_trainDetailData.get(position).get(_KEY_SPEED).concat(" Km/hr")).trim());
                _txt_distance.setText((_trainDetailData.get(position).get(_KEY_DISTANCE).concat(" Km")).trim());
                _txt_time.setText((_trainDetailData.get(position).get(_KEY_TIME).replace(".",":").concat(" Hrs")).trim());

                _trainDetailData.get(position).get(_KEY_PANTRY).equals("1");
                return view;
            }

            if (holder._arr_fares.isEmpty() && _trainDetailData.get(position).get(_KEY_SPEED).equals("")
                    && _trainDetailData.get(position).get(_KEY_DISTANCE).equals("")) {
                _trainDetailData.get(position).get(_KEY_TIME).equals("");
            }

            // Opens an options dialog with schedule, coach locator and platform entries. Each
            // entry dismisses the dialog, records its choice in _int_check and starts its activity
            // directly.
            holder._ll_more_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(_activity, R.style.CustomAlertDialog);
                    dialog.setContentView(R.layout.dialog_train_result_options);
                    TextView title = dialog.findViewById(R.id.title);
                    title.setText(_activity.getResources().getString(R.string.more_options));
                   LinearLayout dialog_schedule = dialog.findViewById(R.id.dialog_schedule);
                    dialog_schedule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           dialog.dismiss();
                            _int_check = 1;
                            _intent = new Intent(_activity, TrainRouteScheduleDetailAct.class);
                            // Both keys get the same "name - code" text, with spaces around the
                            // dash, unlike the route click handler above.
                            _prefs.edit().putString("src5",_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE)).commit();
                            _prefs.edit().putString("traincode",_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE)).commit();

                            _activity.startActivity(_intent);

                        }
                    });
                    LinearLayout dialog_coach_locator = dialog.findViewById(R.id.dialog_coach_locator);
                    dialog_coach_locator.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            _int_check = 2;
                            // The code is taken after the last dash, so a dash inside the name
                            // does no harm. For example, "Exp-A - 12301" gives " 12301", trimmed
                            // to "12301".
                            String src =_trainDetailData.get(position).get(_KEY_TRAIN_NAME)+" - "+_trainDetailData.get(position).get(_KEY_TRAIN_CODE);
                            int index = src.lastIndexOf("-");
                                String train_no = src.substring(index + 1, src.length());
                                _intent = new Intent(_activity, CoachLookDetailsAct.class);
                                _intent.putExtra("Inter", "false");
                                _intent.putExtra("coach_no", train_no.trim());
                                _intent.putExtra("coach_name", src.trim());
                                _activity.startActivity(_intent);
                        }
                    });
                    LinearLayout dialog_platforn = dialog.findViewById(R.id.dialog_platforn);
                    dialog_platforn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            _int_check = 3;
                            // If a key is missing, the exception is swallowed and the intent
                            // already built is started anyway, without the extras after the
                            // failing call.
                            try {
                                _intent = new Intent(_activity, PlatformInquiryDetailAct.class);
                                _intent.putExtra("train_no", _trainDetailData.get(position).get(_KEY_TRAIN_CODE).trim());
                                _intent.putExtra("train_name", _trainDetailData.get(position).get(_KEY_TRAIN_NAME).trim());
                            } catch (Exception exception) {

                            }
                            _activity.startActivity(_intent);
                        }
                    });
                    dialog.show();

                }
            });

            // api_fares is 1 when the stored search link names the api host. It selects which of
            // the two fare layouts below is read.
            int api_fares=0;
            // When the preference is missing or does not name the host, the fixed layout is used
            // and the fares are read by position.
            if(_prefs.getString("link_search_train","").contains("api.indianrails.in"))
            {
                api_fares=1;
            }else {
                // Fixed layout: indexes 0 to 7 hold 1A, 2A, 3A, CC, FC, SL, 2S, 3E. A fares list
                // with fewer than eight entries throws here, and the rest of the row stays
                // unbound.
                holder._str_fare_1A = holder._arr_fares.get(0);
                holder._str_fare_2A = holder._arr_fares.get(1);
                holder._str_fare_3a = holder._arr_fares.get(2);
                holder._str_fare_3e = holder._arr_fares.get(7);
                holder._str_fare_cc = holder._arr_fares.get(3);
                holder._str_fare_fc = holder._arr_fares.get(4);
                holder._str_fare_sl = holder._arr_fares.get(5);
                holder._str_fare_2s = holder._arr_fares.get(6);
            }

            // api fares are read in order, one per shown class; the first shown class gets checked
            int fare_pos = 0;
            // Stays true until a visible class becomes the checked one. Only the first visible
            // class, in the order 1A, 2A, 3A, CC, FC, SL, 2S, 3E, is checked and shows its fare.
            boolean none_checked = true;

            // 1A is visited first, so when visible it is always the checked class.
            if(_trainDetailData .get(position).get(_KEY_1A_COLOR).equals("green")){

                holder._rb_seg_1a.setVisibility(View.GONE);
            }else {
                holder._rb_seg_1a.setVisibility(View.VISIBLE);
                if(api_fares==1){
                    // In the api layout, the first visible class takes index 0. For example, with
                    // 1A hidden and 2A and 3A visible, "500,800" gives 2A 500 and 3A 800, and 2A
                    // is checked.
                    holder._str_fare_1A=holder._arr_fares.get(0);
                    fare_pos = 1;
                }
                holder._rb_seg_1a.setChecked(true);
                holder._rb_seg_1a.setTextColor(Color.WHITE);
                holder._txt_fare.setText(holder._str_fare_1A);
                none_checked = false;

            }

            if(_trainDetailData .get(position).get(_KEY_2A_COLOR).equals("green")){
                holder._rb_seg_2a.setVisibility(View.GONE);
            }else {

                holder._rb_seg_2a.setVisibility(View.VISIBLE);

                if(api_fares==1){
                    // Later classes take the next unread fare. A list with fewer entries than
                    // visible classes throws and leaves the row partly bound.
                    holder._str_fare_2A=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }
                if(none_checked){
                    holder._rb_seg_2a.setChecked(true);
                    holder._rb_seg_2a.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_2A);
                    none_checked = false;
                }else{
                    holder._rb_seg_2a.setTextColor(Color.DKGRAY);
                }

            }

            if(_trainDetailData .get(position).get(_KEY_3A_COLOR).equals("green")){

                holder._rb_seg_3a.setVisibility(View.GONE);
            }else {
                holder._rb_seg_3a.setVisibility(View.VISIBLE);

                if(api_fares==1){
                    holder._str_fare_3a=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }

                if(none_checked){
                    holder._rb_seg_3a.setChecked(true);
                    holder._rb_seg_3a.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_3a);
                    none_checked = false;

                }else{
                    holder._rb_seg_3a.setTextColor(Color.DKGRAY);
                }

            }

            if(_trainDetailData .get(position).get(_KEY_CC_COLOR).equals("green")){

                holder._rb_seg_cc.setVisibility(View.GONE);

            }else {
                holder._rb_seg_cc.setVisibility(View.VISIBLE);

               if(api_fares==1){
                    holder._str_fare_cc=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }

                if(none_checked){
                    holder._rb_seg_cc.setChecked(true);
                    holder._rb_seg_cc.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_cc);
                    none_checked = false;

                }else{
                    holder._rb_seg_cc.setTextColor(Color.DKGRAY);
                }

            }

            if(_trainDetailData .get(position).get(_KEY_FC_COLOR).equals("green")){
                holder._rb_seg_fc.setVisibility(View.GONE);
            }else{
                holder._rb_seg_fc.setVisibility(View.VISIBLE);

               if(api_fares==1){
                    holder._str_fare_fc=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }

                if(none_checked){
                    holder._rb_seg_fc.setChecked(true);
                    holder._rb_seg_fc.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_fc);
                    none_checked = false;
                }else{
                    holder._rb_seg_fc.setTextColor(Color.DKGRAY);


                }



            }

            if(_trainDetailData .get(position).get(_KEY_SL_COLOR).equals("green")){
                holder._rb_seg_sl.setVisibility(View.GONE);
            }else {
                holder._rb_seg_sl.setVisibility(View.VISIBLE);

               if(api_fares==1){
                    holder._str_fare_sl=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }

                if(none_checked){
                    holder._rb_seg_sl.setChecked(true);
                    holder._rb_seg_sl.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_sl);
                    none_checked = false;
                }else{
                    holder._rb_seg_sl.setTextColor(Color.DKGRAY);

                }

            }

            if(_trainDetailData .get(position).get(_KEY_2S_COLOR).equals("green")){
                holder._rb_seg_2s.setVisibility(View.GONE);
            }else {
                holder._rb_seg_2s.setVisibility(View.VISIBLE);

               if(api_fares==1){
                    holder._str_fare_2s=holder._arr_fares.get(fare_pos);
                    fare_pos++;
                }

                if(none_checked){
                    holder._rb_seg_2s.setChecked(true);
                    holder._rb_seg_2s.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_2s);
                    none_checked = false;
                }else{
                    holder._rb_seg_2s.setTextColor(Color.DKGRAY);


                }


            }

            if(_trainDetailData .get(position).get(_KEY_3E_COLOR).equals("green")){
                holder._rb_seg_3e.setVisibility(View.GONE);
            }else {
                holder._rb_seg_3e.setVisibility(View.VISIBLE);
                if(api_fares==1){
                    // 3E is visited last, so fare_pos is not advanced after it.
                    holder._str_fare_3e=holder._arr_fares.get(fare_pos);
                }
                if(none_checked){
                    holder._rb_seg_3e.setChecked(true);
                    holder._rb_seg_3e.setTextColor(Color.WHITE);
                    holder._txt_fare.setText(holder._str_fare_3e);
                    none_checked = false;

                }else{
                    holder._rb_seg_3e.setTextColor(Color.DKGRAY);

                }
            }





            // The fare layout is hidden once any class has been checked, and shown only when every
            // class button is hidden.
            if(!none_checked){
                holder._ll_fare.setVisibility(View.GONE);



            }else{
                holder._ll_fare.setVisibility(View.VISIBLE);


            }

            // Attached after the initial checks. Each change sets the chosen class's fare text in
            // white and greys every other button, reading the holder's fare strings at the moment
            // of the change.
            holder._highLightedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (radioGroup == holder._highLightedRadioGroup) {
                        // The eight checks run in turn, so exactly one button can turn white, the
                        // one whose id matches i. Ids from other views grey all eight.
                        if (i == R.id._rb_seg_1a) {
                            holder._txt_fare.setText(holder._str_fare_1A);
                            holder._rb_seg_1a.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_1a.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_2a) {
                            holder._txt_fare.setText(holder._str_fare_2A);
                            holder._rb_seg_2a.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_2a.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_3a) {
                            holder._txt_fare.setText(holder._str_fare_3a);
                            holder._rb_seg_3a.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_3a.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_3e) {
                            holder._txt_fare.setText(holder._str_fare_3e);
                            holder._rb_seg_3e.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_3e.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_cc) {
                            holder._txt_fare.setText(holder._str_fare_cc);
                            holder._rb_seg_cc.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_cc.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_fc) {
                            holder._txt_fare.setText(holder._str_fare_fc);
                            holder._rb_seg_fc.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_fc.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_sl) {
                            holder._txt_fare.setText(holder._str_fare_sl);
                            holder._rb_seg_sl.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_sl.setTextColor(Color.DKGRAY);
                        }

                        if (i == R.id._rb_seg_2s) {
                            holder._txt_fare.setText(holder._str_fare_2s);
                            holder._rb_seg_2s.setTextColor(Color.WHITE);
                        } else {
                            holder._rb_seg_2s.setTextColor(Color.DKGRAY);
                        }

                    }
                }
            });



            // For example, "65" becomes "65 Km/hr". An empty value leaves just "Km/hr", because of
            // the trim.
            String str_speed = ((_trainDetailData.get(position).get(_KEY_SPEED).concat(" Km/hr")).trim());
            _txt_speed.setText(str_speed);

            String str_distance = ((_trainDetailData.get(position).get(_KEY_DISTANCE).concat(" Km")).trim());
            _txt_distance.setText(str_distance);

            // For example, "5.30" becomes "5:30 Hrs".
            String str_time = ((_trainDetailData.get(position).get(_KEY_TIME).replace(".",":").concat(" Hrs")).trim());
            _txt_time.setText(str_time);

            // Pantry icon: "1" shows the pantry drawable, and any other value shows no_pantry. A
            // missing key throws here, leaving the icon as last set.
            if (!_trainDetailData.get(position).get(_KEY_PANTRY).equals("1"))
            {
                holder._img_pantry.setImageResource(R.drawable.no_pantry);
            }else {
                holder._img_pantry.setImageResource(R.drawable.pantry);

            }

        }catch (Exception e){

        }

        // Reached after a full bind or after a swallowed exception. In the second case, the parts
        // not yet set keep whatever the view held before.
        return view;
    }
}
