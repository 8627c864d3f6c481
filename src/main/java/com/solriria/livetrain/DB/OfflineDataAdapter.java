/*
 * Reads the offline train, station and schedule tables from the bundled SQLite copy and turns rows
 * into lists of strings or maps. createDatabase makes sure the asset file is in place, and open
 * then stores a readable handle that every query method uses, so both must run first. Train rows
 * become seven strings in a fixed column order: tid, tno, tname, ttype, day, class, istnid. Most
 * query methods catch any exception and return what they collected so far, so an empty list can
 * mean either no match or a failed query.
 */
package com.solriria.livetrain.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class OfflineDataAdapter {
    private final Context _context;
    protected static final String TAG = "OfflineDataAdapter";
    private OfflineDataHelper _offlineDataHelper;
    private SQLiteDatabase _sqLiteDatabase;

    public OfflineDataAdapter(Context context) {
        this._context = context;
        // The helper only locates and prepares the file; no database connection is opened here.
        _offlineDataHelper = new OfflineDataHelper(context, "trains_and_stations_8.db", null, 138);
    }

    /**
     * The helper turns an IOException from copying into an Error, which this Exception handler
     * does not catch, so that case still reaches the caller; other failures are only logged and
     * this adapter is returned either way.
     */
    public OfflineDataAdapter createDatabase() throws SQLException {
        try{
            _offlineDataHelper.createDataBase();
        }catch (Exception mIOException) {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
        }
        return this;
    }

    public void close() {
        _offlineDataHelper.close();
    }

    /**
     * openDataBase opens the file with CREATE_IF_NECESSARY, close then shuts that handle and the
     * helper's own, and getReadableDatabase opens the handle kept for queries; on any failure the
     * old value, null on a first call, is left in place.
     */
    public OfflineDataAdapter open() throws SQLException {
        try {
            _offlineDataHelper.openDataBase();
            _offlineDataHelper.close();
            _sqLiteDatabase = _offlineDataHelper.getReadableDatabase();
        } catch (Exception mSQLException) {
            Log.e(TAG, "open >>" + mSQLException.toString());
        }
        return this;
    }
    public ArrayList<String> _get_offline_stations(){
        // Each entry is "scode - sname", so code ABC with name Alpha gives "ABC - Alpha".
        ArrayList<String> _stations_list = new ArrayList<String>();

        try{

            Cursor cursor = this._sqLiteDatabase.rawQuery("select scode,sname from station", null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _stations_list.add(cursor.getString(cursor.getColumnIndex("scode")) +" - " + cursor.getString(cursor.getColumnIndex("sname")));
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch1: "+e.toString());
        }
        return _stations_list;
    }
    public ArrayList<String> _get_offline_train_details(String train_no){
        // Every row whose tno matches is appended to this one flat list, seven strings per row, so
        // two trains sharing a number give fourteen entries and callers must step by seven.
        ArrayList<String> _train_details_arraylist = new ArrayList<String>();
        try{
            String _query = "select * from trains where tno = ?";
            System.out.println("DATA--=-=-=-= "+_query);
            Cursor cursor = this._sqLiteDatabase.rawQuery(_query, new String[]{train_no});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("tid")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("tno")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("tname")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("ttype")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("day")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("class")));
                _train_details_arraylist.add(cursor.getString(cursor.getColumnIndex("istnid")));
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch1: "+e.toString());
        }
        return _train_details_arraylist;
    }

    public ArrayList<ArrayList<String>> _get_offline_trains_by_search(String search){
        ArrayList<ArrayList<String>> _trains = new ArrayList<ArrayList<String>>();
        try{
            String _query = "select * from trains where tno like ? OR tname like ?";
            // Matches the text anywhere in the number or the name: "12" finds tno 12345 and any
            // name containing 12. An empty search gives "%%", which matches every non-null value,
            // and a null search becomes the literal text "null".
            String _pattern = "%" + search + "%";
            Cursor cursor = this._sqLiteDatabase.rawQuery(_query, new String[]{_pattern, _pattern});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Unlike the lookups by number and id, each row gets its own seven-string list
                // here.
                ArrayList<String> _train = new ArrayList<String>();

                _train.add(cursor.getString(cursor.getColumnIndex("tid")));
                _train.add(cursor.getString(cursor.getColumnIndex("tno")));
                _train.add(cursor.getString(cursor.getColumnIndex("tname")));
                _train.add(cursor.getString(cursor.getColumnIndex("ttype")));
                _train.add(cursor.getString(cursor.getColumnIndex("day")));
                _train.add(cursor.getString(cursor.getColumnIndex("class")));
                _train.add(cursor.getString(cursor.getColumnIndex("istnid")));

                _trains.add(_train);

                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch2: "+e.toString());
        }
        return _trains;
    }
    public ArrayList<String> _get_offline_station_name_by_code(String scode){
        // A matching code yields [scode, sname]; an unknown code yields an empty list, and
        // duplicate codes would append further pairs.
        ArrayList<String> _station_details = new ArrayList<String>();
        try{
            String _query = "select scode,sname from station where scode = ?";
            Cursor cursor = this._sqLiteDatabase.rawQuery(_query, new String[]{scode});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _station_details.add(cursor.getString(cursor.getColumnIndex("scode")));
                _station_details.add(cursor.getString(cursor.getColumnIndex("sname")));
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch1: "+e.toString());
        }
        return _station_details;
    }

    public ArrayList<String> _get_offline_trainDetails(String tId){
        // Looks the train up by tid rather than by number, with the same flat seven-column layout.
        ArrayList<String> _trainDetailsArrayList = new ArrayList<String>();
        try{

            Cursor cursor = this._sqLiteDatabase.rawQuery("select * from trains where tid = ?", new String[]{tId});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("tid")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("tno")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("tname")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("ttype")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("day")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("class")));
                _trainDetailsArrayList.add(cursor.getString(cursor.getColumnIndex("istnid")));
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch2: "+e.toString());
        }
        return _trainDetailsArrayList;
    }


    // Each entry holds the train id and its arrival time, or "SRC" where the train starts at this station
    public ArrayList<ArrayList<String>> _get_offline_trainidAndTime(String scode) {
        ArrayList<ArrayList<String>> _train_arr_id_and_time = new ArrayList<ArrayList<String>>();
        try{
            // The code is trimmed, so " ABC " finds rows for "ABC"; a null code throws inside the
            // try and gives an empty list.
            Cursor cursor = this._sqLiteDatabase.rawQuery("select tid,arrive from schedule where scode = ?", new String[]{scode.trim()});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ArrayList<String> _train_arr_and_time = new ArrayList<String>();
                _train_arr_and_time.add(cursor.getString(cursor.getColumnIndex("tid")));
                String arrive = cursor.getString(cursor.getColumnIndex("arrive"));
                // A non-empty arrive time is stored as read; both this path and the "SRC" path
                // advance the cursor exactly once per row.
                if(arrive!=null && !arrive.isEmpty() && !arrive.equalsIgnoreCase("") ){
                    _train_arr_and_time.add(cursor.getString(cursor.getColumnIndex("arrive")));
                    _train_arr_id_and_time.add(_train_arr_and_time);
                    cursor.moveToNext();
                    continue;
                }
                _train_arr_and_time.add("SRC");
                _train_arr_id_and_time.add(_train_arr_and_time);
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch1: "+e.toString());
        }
        return _train_arr_id_and_time;
    }


    public ArrayList<ArrayList<String>> _get_offline_train_station_id_and_time(String tid) {
        ArrayList<ArrayList<String>> _train_station_id_and_time = new ArrayList<ArrayList<String>>();
        // This query sits outside any try, so a missing handle or a failing query reaches the
        // caller instead of giving an empty list.
        Cursor cursor = this._sqLiteDatabase.rawQuery("select * from schedule where tid = ?", new String[]{String.valueOf(tid)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ArrayList<String> _train_arr_and_time = new ArrayList<String>();
            // The stop code is added before the inner try, so it is the first of the five values
            // in each entry.
            _train_arr_and_time.add(cursor.getString(cursor.getColumnIndex("scode")));

            try{

                // One entry per stop: scode, arrive ("SRC" if null or ''), day, depart ("DST" if
                // null or ''), distance.
                _train_arr_and_time.add(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("arrive"))) ? "SRC" : cursor.getString(cursor.getColumnIndex("arrive")));
                _train_arr_and_time.add(cursor.getString(cursor.getColumnIndex("day")));
                _train_arr_and_time.add(TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("depart"))) ? "DST" : cursor.getString(cursor.getColumnIndex("depart")));
                _train_arr_and_time.add(cursor.getString(cursor.getColumnIndex("distance")));
                _train_station_id_and_time.add(_train_arr_and_time);
                cursor.moveToNext();

            }catch(Exception e){
                System.out.println("Catch1: "+e.toString());
            }


        }
        cursor.close();

        return _train_station_id_and_time;
    }
    public ArrayList<String> _get_offline_trains_list(){
        // Each entry is "tno - tname", built the same way as the station list.
        ArrayList<String> _train_list = new ArrayList<String>();

        try{

            Cursor cursor = this._sqLiteDatabase.rawQuery("select tno,tname from trains", null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                _train_list.add(cursor.getString(cursor.getColumnIndex("tno")) +" - " + cursor.getString(cursor.getColumnIndex("tname")));
                cursor.moveToNext();
            }
            cursor.close();

        }catch(Exception e){
            System.out.println("Catch1: "+e.toString());
        }
        return _train_list;
    }




    // searchtrain between src and dest
    public ArrayList<HashMap<String, String>> get_trainIdsBySrcDest(String src_scode, String dest_scode) {
        ArrayList<HashMap<String, String>> _train_id_list = new ArrayList<HashMap<String, String>>();

        try {
            // Bound three times: the source code, the destination code, and the source again for
            // the HAVING clause. SQLite gives the bare scode there from the group's first row in
            // stop order, so only trains that reach the source before the destination are kept.
            String _query = "select `tid` from schedule where scode = ? OR scode = ? GROUP BY tid HAVING COUNT(*) > 1 AND scode = ?";
            // Each tid found here costs two more queries below, so n matching trains mean 1 + 2n
            // queries.
            Cursor cursor = this._sqLiteDatabase.rawQuery(_query, new String[]{src_scode, dest_scode, src_scode});

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String tid = cursor.getString(cursor.getColumnIndex("tid"));
                // Both lookups rethrow SQLException; the outer catch then stops the loop and
                // returns the maps built so far.
                String src_dept_time = this.get_src_dep_time(tid, src_scode);
                String dest_arr_time = this.get_dst_arr_time(tid, dest_scode);
                // Each map has the keys tid, src_dep_time and dst_arr_time; a time is null when no
                // schedule row matched.
                HashMap<String, String> _train_id_sd_da = new HashMap<String, String>();
                _train_id_sd_da.put("tid", tid);
                _train_id_sd_da.put("src_dep_time", src_dept_time);
                _train_id_sd_da.put("dst_arr_time", dest_arr_time);
                _train_id_list.add(_train_id_sd_da);
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception e){
            System.out.println("Catch1: "+e.toString());
        }

        return _train_id_list;

    }


    public String get_src_dep_time(String tid, String src_scode) {
        // If several rows match, the last one read wins; no match leaves null.
        String src_dep_time = null;
        try {
            String query = "select `depart` from schedule where tid = ? AND scode = ?";
            Cursor cursor = this._sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(tid), String.valueOf(src_scode)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                src_dep_time = cursor.getString(cursor.getColumnIndex("depart"));
                cursor.moveToNext();
            }
            cursor.close();

        } catch (SQLException mSQLException) {
            System.out.println("Catch2: " + mSQLException.toString());
            throw mSQLException;
        }
        return src_dep_time;
    }

    public String get_dst_arr_time(String tid, String dest_scode) {
        // Same lookup as get_src_dep_time but reads the arrive column at the destination stop.
        String dest_arr_time = null;
        try {
            String query = "select `arrive` from schedule where tid = ? AND scode = ?";
            Cursor cursor = this._sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(tid), String.valueOf(dest_scode)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                dest_arr_time = cursor.getString(cursor.getColumnIndex("arrive"));
                cursor.moveToNext();
            }
            cursor.close();

        } catch (SQLException mSQLException) {
            System.out.println("Catch2: " + mSQLException.toString());
            throw mSQLException;
        }
        return dest_arr_time;
    }


}
