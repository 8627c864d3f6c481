/*
 * Reads trains, stations and schedules from a SQLite file managed by LiveTrainDataHelper. Callers
 * call createDatabase, then open, which stores a readable database in _sqLiteDatabase. Every query
 * method reads that field and catches its own exceptions, returning an empty list or an empty
 * string instead of failing. _get_live_status_station_names closes the database when it finishes,
 * so open must be called again before any later query.
 */
package com.solriria.livetrain.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class LiveTrainDataAdapter {
    protected static final String TAG = "OfflineDataAdapter";

    private final Context _context;
    private LiveTrainDataHelper _liveTrainDataHelper;
    private SQLiteDatabase _sqLiteDatabase;

    public LiveTrainDataAdapter(Context context) {
        this._context = context;
        // The file name and version 138 are handed to LiveTrainDataHelper, which decides how they
        // are used.
        _liveTrainDataHelper = new LiveTrainDataHelper(context, "trains_and_stations_8.db", null, 138);
    }

    //CREATE DATABASE
    public LiveTrainDataAdapter createDatabase() throws SQLException {
        try {
            _liveTrainDataHelper.createDataBase();
        } catch (Exception e) {
            Log.e(TAG, e.toString() + "  UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * openDataBase runs and the helper is closed before getReadableDatabase is called. If any step
     * throws, _sqLiteDatabase keeps its earlier value, null if open never succeeded, and later
     * queries return empty results.
     */
    public LiveTrainDataAdapter open() throws SQLException {
        try {
            _liveTrainDataHelper.openDataBase();
            _liveTrainDataHelper.close();
            _sqLiteDatabase = _liveTrainDataHelper.getReadableDatabase();
        } catch (Exception mSQLException) {
            Log.e(TAG, "open >>" + mSQLException.toString());
        }
        return this;
    }

    public void close() {
        _liveTrainDataHelper.close();
    }

    //GET LIVE TRAIN NAME
    public ArrayList<String> _getLiveTrainName() {

        ArrayList<String> train_names = new ArrayList<String>();

        Cursor cursor;
        try {
            cursor = _sqLiteDatabase.rawQuery("SELECT * FROM trains", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Each row becomes "tname - tno" with both parts trimmed: " Express " and
                        // "101" give "Express - 101". A null column throws, and the rows collected
                        // before it are returned.
                        train_names.add(cursor.getString(cursor.getColumnIndex("tname")).trim() + " - " + cursor.getString(cursor.getColumnIndex("tno")).trim());
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return train_names;
        } catch (Exception mSQLException) {
            Log.e(TAG, "getTestData >>" + mSQLException.toString());
        }
        return train_names;
    }

    //GET LIVE STATION NAME BY STATION CODE
    public String _get_LiveStatus_Station_NameByCode(String _station_code) {
        Cursor cursor;
        try {
            String query = "SELECT sname FROM station where scode = ?";
            cursor = _sqLiteDatabase.rawQuery(query, new String[]{_station_code});
            if (cursor != null) {
                String sname = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("sname")).trim() : "";
                cursor.close();
                return sname;
            }
        } catch (Exception mSQLException) {
        }
        return "";
    }


    //GET LIVE STATUS TRAIN DETAILS
    public ArrayList<String> _get_live_status_train_details(String _train_number) {
        ArrayList<String> train_details = new ArrayList<String>();
        try {
            String query = "select * from trains where tno = ?";
            Cursor c = _sqLiteDatabase.rawQuery(query, new String[]{_train_number.trim()});
            c.moveToFirst();
            while (!c.isAfterLast()) {
                train_details.add(c.getString(c.getColumnIndex("tid")));//Train_id
                train_details.add(c.getString(c.getColumnIndex("tno")));//Train_No
                train_details.add(c.getString(c.getColumnIndex("tname")));//Train_name
                train_details.add(c.getString(c.getColumnIndex("ttype")));
                train_details.add(c.getString(c.getColumnIndex("day")));
                train_details.add(c.getString(c.getColumnIndex("class")));//class in train
                train_details.add(c.getString(c.getColumnIndex("istnid")));
                train_details.add(c.getString(c.getColumnIndex("istno")));
                c.moveToNext();
            }
            c.close();
        } catch (Exception mSQLException) {
            System.out.println("Catch2: " + mSQLException.toString());
        }
        return train_details;
    }

    //GET LIVE STATUS STATION NAME DETAILS
    public ArrayList<ArrayList<String>> _get_live_status_station_names() {
        ArrayList<ArrayList<String>> station_name = new ArrayList<ArrayList<String>>();
        try {
            // Rows with empty coordinates are skipped. A NULL lat or lng also fails the !=
            // comparison in SQL, so those rows are skipped too.
            String station_name_query = "SELECT * FROM station WHERE `lat` != '' AND `lng` != ''";
            Cursor cursor = _sqLiteDatabase.rawQuery(station_name_query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ArrayList<String> stationDetails = new ArrayList<String>();
                stationDetails.add(cursor.getString(cursor.getColumnIndex("sname")));   // STATION_NAME
                stationDetails.add(cursor.getString(cursor.getColumnIndex("scode")));   // STATION_CODE
                stationDetails.add(cursor.getString(cursor.getColumnIndex("lat")));     // LATITUDE
                stationDetails.add(cursor.getString(cursor.getColumnIndex("lng")));     // LONGITUDE
                // Each inner list holds exactly four values in the order name, code, latitude,
                // longitude.
                station_name.add(stationDetails);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception mSQLException) {

        } finally {
            // This runs on success and failure alike and leaves the adapter without an open
            // database.
            if (_sqLiteDatabase != null) {
                _sqLiteDatabase.close();
            }
        }
        return station_name;
    }

    //GET LIVE STATUS STATION ID AND TIME
    public ArrayList<ArrayList<String>> get_live_status_train_station_id_and_time(String train_id) {
        ArrayList<ArrayList<String>> station_ids = new ArrayList<ArrayList<String>>();
        try {
            String query = "select * from schedule where tid = ?";
            Cursor cursors = _sqLiteDatabase.rawQuery(query, new String[]{train_id});
            cursors.moveToFirst();
            while (!cursors.isAfterLast()) {
                ArrayList<String> tid_tra_details = new ArrayList<String>();
                tid_tra_details.add(cursors.getString(cursors.getColumnIndex("scode")));//station_code
                String Arrive = cursors.getString(cursors.getColumnIndex("arrive"));//arrive check
                if (Arrive == null || Arrive.isEmpty() || Arrive.equalsIgnoreCase("")) {
                    tid_tra_details.add("SRC");//source station, no arrival time
                    tid_tra_details.add(cursors.getString(cursors.getColumnIndex("distance")));//distance
                    station_ids.add(tid_tra_details);
                    cursors.moveToNext();
                } else {
                    tid_tra_details.add(cursors.getString(cursors.getColumnIndex("arrive")));//arrive time
                    tid_tra_details.add(cursors.getString(cursors.getColumnIndex("distance")));//distance
                    station_ids.add(tid_tra_details);
                    cursors.moveToNext();
                }
            }
            cursors.close();
        } catch (Exception e) {
            System.out.println("Catch1: " + e.toString());
        }
        return station_ids;
    }
}
