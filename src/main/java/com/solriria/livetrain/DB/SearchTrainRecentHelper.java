/*
 * Stores recent between-station searches (source, destination, day, month, year) in the
 * search_train_btw_stations table of the shared HistoryDB file. It keeps the same order as the
 * other history helpers: a repeated search is deleted and inserted again so its sno becomes the
 * highest, and listing returns the ten highest sno values. It also has methods that create more
 * history tables in the same file, each keyed by an autoincrement sno and built with CREATE TABLE
 * IF NOT EXISTS, so calling one again leaves an existing table as it is. Two of these, time_table
 * and route_schedule, use the same columns that TimeTableRecentHelper and
 * RouteScheduleRecentHelper give them, so whichever class creates the table first, its schema is
 * the same.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class SearchTrainRecentHelper extends SQLiteOpenHelper {

    //------------- * SAVE HISTORY * -------------//

    private static final String _DB_NAME="HistoryDB";
    private static final String _TABLE_NAME="search_train_btw_stations";
    private static final String _SNO="sno";
    private static final String _SRC="src";
    private static final String _DST="dst";
    private static final String _DAY="day";
    private static final String _MONTH="month";
    private static final String _YEAR="year";

    public SearchTrainRecentHelper(Context context) {
        // All three helpers share this name and version, so onCreate and onUpgrade here act only
        // on search_train_btw_stations within a file the others also use.
        super(context,_DB_NAME,null,5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS " + _TABLE_NAME + " ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                _SRC + " text, " +
                _DST + " text, " +
                _DAY + " text, " +
                _MONTH + " text, " +
                _YEAR + " text" +

                ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops only this table, so saved searches are lost while the other
        // history tables remain.
        db.execSQL("DROP TABLE IF EXISTS "+_TABLE_NAME);
        onCreate(db);
    }

    //--------------------------------------------------------------------------------------------//


    public boolean _ifSearchTrainAlreadyExists(String src, String dst, String day, String month, String year){

        // Unlike RouteScheduleRecentHelper, this method has no outer try, so an error from opening
        // or querying reaches the caller.
        SQLiteDatabase db = this.getReadableDatabase();

        // All five fields must match exactly as text. String.valueOf turns a null argument into
        // the string "null", so a null day is compared with the literal text "null".
        Cursor cursor = db.rawQuery("select * from " + _TABLE_NAME + " where "+_SRC+"=? AND "+_DST+"=? AND "+_DAY+"=? AND "+_MONTH+"=? AND "+_YEAR+"=?",
                new String[]{String.valueOf(src), String.valueOf(dst), String.valueOf(day), String.valueOf(month), String.valueOf(year)});

        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            return false;
        }

        // Example: rows (4, "X","Y","1","2","2024") and (9, "P","Q",…); repeating the X to Y
        // search deletes sno 4 and inserts it again as sno 10, so it is listed first.
        boolean result = _deleteSearchTrainData(cursor.getString(cursor.getColumnIndex(_SNO)));
        cursor.close();

        // If the delete fails, true is still returned but no insert follows, so the search is not
        // stored twice.
        if(!result){
            return true;
        }
        // The catch is required by the checked JSONException that _addSearchTrainData declares,
        // and it means a failed insert still returns true even though the old row is already
        // deleted.
        try {
            _addSearchTrainData(src, dst, day, month, year);
        }catch (Exception e){

        }
        return true;
    }

    //...... * ADD SEARCH TRAIN DATA QUERY * ......//

    public boolean _addSearchTrainData(String src, String dst, String day, String month, String year) throws JSONException{
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();

            contentValues.put(_SRC, src);
            contentValues.put(_DST, dst);
            contentValues.put(_DAY, day);
            contentValues.put(_MONTH, month);
            contentValues.put(_YEAR, year);

            // true is returned once insert returns without throwing; the row id is not checked,
            // and the database is closed until the next call reopens it.
            sqLiteDatabase.insert(_TABLE_NAME, null, contentValues);
            sqLiteDatabase.close();
            return true;
        }catch (Exception e){
            System.out.println("Exception::: "+e.getMessage());
            return false;
        }

    }

    //...... * GET SEARCH TRAIN ALL DATA * ......//

    public ArrayList<ArrayList<String>> _getSearchTrainAllData(){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        ArrayList<ArrayList<String>> list = new ArrayList<>();

        // The table is read newest first and capped at ten rows, and an empty table gives an empty
        // outer list.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+_TABLE_NAME+" ORDER BY "+_SNO+" DESC LIMIT 10",null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ArrayList<String> arrayList=new ArrayList<>();

            // Each inner list always has six strings in the order sno, src, dst, day, month, year,
            // so callers read them by index 0 to 5.
            arrayList.add(cursor.getString(cursor.getColumnIndex(_SNO)));
            arrayList.add(cursor.getString(cursor.getColumnIndex(_SRC)));
            arrayList.add(cursor.getString(cursor.getColumnIndex(_DST)));
            arrayList.add(cursor.getString(cursor.getColumnIndex(_DAY)));
            arrayList.add(cursor.getString(cursor.getColumnIndex(_MONTH)));
            arrayList.add(cursor.getString(cursor.getColumnIndex(_YEAR)));

            list.add(arrayList);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    //...... * DELETE SEARCH TRAIN DATA * ......//

    public boolean _deleteSearchTrainData(String sno){
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // sno is joined into the statement as text and is expected to be the key string read
            // from the sno column; anything that breaks the SQL throws and returns false.
            db.execSQL("delete from "+_TABLE_NAME+" where "+_SNO+" = "+sno);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }

    //...... * DELETE SEARCH TRAIN ALL DATA * ......//

    public boolean _deleteSearchTrainAllData(){
        try {
            SQLiteDatabase db=this.getReadableDatabase();
            // This clears the search history, but the AUTOINCREMENT counter keeps counting up from
            // the previous highest sno.
            db.execSQL("delete from "+_TABLE_NAME);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }

    //------------- * SEAT AVAILABILITY HISTORY * -------------//

    public void _createSeatAvailableTable(){

        // The seat_availability table repeats the five search columns and adds train, quota and
        // class, so one row records a full availability query.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.execSQL("create table IF NOT EXISTS seat_availability ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                _SRC + " text, " +
                _DST + " text, " +
                _DAY + " text, " +
                _MONTH + " text, " +
                _YEAR + " text, " +
                "train_name_number text, " +
                "quota text, " +
                "class text" +

                ")");
    }

    //------------- * TIME TABLE HISTORY * -------------//

    public void _createTimeTable(){

        // This schema matches the one TimeTableRecentHelper.onCreate uses, so either path leaves
        // time_table with the same columns.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.execSQL("create table IF NOT EXISTS time_table ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +

                "train_name_number text" +

                ")");
    }

    //------------- * LIVE STATUS HISTORY * -------------//

    public void _createLiveStatusTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // live_status1 holds only a train name/number per row, keyed by sno like the rest.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS live_status1 ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +

                "train_name_number text" +

                ")");
    }

    //------------- * PNR HISTORY * -------------//

    public void _createPnrTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // pnr_status stores the PNR as text, one value per row.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS pnr_status ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +

                "pnr text" +

                ")");
    }

    //------------- * FARE ENQUIRY HISTORY * -------------//

    public void _createFareTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // fare_enquiry stores source and destination alongside the train, unlike the single-column
        // tables.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS fare_enquiry ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "src text, " +
                "dst text, " +
                "train_name_number text" +

                ")");
    }

    //------------- * STATION HISTORY * -------------//

    public void _createStationTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.execSQL("create table IF NOT EXISTS station_status ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "station_name text" +

                ")");
    }

    //------------- * ROUTE HISTORY * -------------//

    public void _createRouteTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // This schema matches the one RouteScheduleRecentHelper.onCreate uses, and IF NOT EXISTS
        // keeps an already created table and its rows.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS route_schedule ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "train_name_number text" +

                ")");
    }

    //------------- * COACH LOCATOR HISTORY * -------------//

    public void _createCoachLookTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        sqLiteDatabase.execSQL("create table IF NOT EXISTS coach_loactor ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "train_name_number text" +

                ")");
    }

    //------------- * PLATFORM ENQUIRY HISTORY * -------------//

    public void _createPlatformTable(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

        // This table, like the others created here, is only created and not read or written by
        // this class.
        sqLiteDatabase.execSQL("create table IF NOT EXISTS platform_enquiry ("+

                _SNO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "train_name_number text" +

                ")");
    }
}
