/*
 * Keeps a recent-history list of train name/number strings in the route_schedule table of the
 * shared HistoryDB SQLite file. When an entry is repeated, _ifRouteAlreadyExists deletes its row
 * and inserts the value again, so it gets a new, higher sno. That moves it to the front of
 * _getRouteAllData, which defines "recent" as the ten highest sno values. _addRouteData closes the
 * database after inserting, and later calls reopen it through the helper.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class RouteScheduleRecentHelper extends SQLiteOpenHelper {

    //------------- * SAVE HISTORY * -------------//

    private static final String _DB_NAME="HistoryDB";
    private static final String _TABLE_NAME="route_schedule";
    private static final String _S_NO="sno";
    private static final String _TRAIN_NAME_NUMBER ="train_name_number";

    /**
     * The database name and version 5 match the other history helpers, so they all open one file,
     * but onCreate here creates only route_schedule.
     */
    public RouteScheduleRecentHelper(Context context) {
        super(context,_DB_NAME,null,5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS " + _TABLE_NAME + " ("+

                _S_NO + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                _TRAIN_NAME_NUMBER + " text" +

                ")");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every saved route entry when the version
        // changes, while other tables in the file are left as they are.
        db.execSQL("DROP TABLE IF EXISTS "+_TABLE_NAME);
        onCreate(db);
    }

    //--------------------------------------------------------------------------------------------//


    public boolean _ifRouteAlreadyExists(String trainNameNumber){

        try {
            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery("select * from " + _TABLE_NAME + " where "+_TRAIN_NAME_NUMBER+"=?",
                    new String[]{String.valueOf(trainNameNumber)});

            cursor.moveToFirst();

            // With no match, moveToFirst leaves the cursor after the last row, so false is
            // returned without changing the table.
            if (cursor.isAfterLast()) {
                cursor.close();
                return false;
            }

            // Only the first matching row is moved. Example: with rows (3,"A") and (7,"B"),
            // calling with "A" deletes sno 3, and the insert below gives "A" sno 8, since
            // AUTOINCREMENT never reuses a key, so the list reads A, B.
            boolean result = _deleteRouteData(cursor.getString(cursor.getColumnIndex(_S_NO)));
            cursor.close();

            // A failed delete still reports the entry as existing, but the insert is skipped so a
            // second copy is not added.
            if(!result){
                return true;
            }

            _addRouteData(trainNameNumber);

            return true;
        }
        catch (Exception e){

        }

        // Reached when anything above throws, including the declared JSONException of
        // _addRouteData, so the caller sees the same false as for a missing entry.
        return false;
    }

    //...... * ADD ROUTE DATA QUERY * ......//

    public boolean _addRouteData(String trainNameNumber) throws JSONException{
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();

            contentValues.put(_TRAIN_NAME_NUMBER, trainNameNumber);

            // true is returned once insert returns without throwing; the row id it gives back is
            // not checked.
            sqLiteDatabase.insert(_TABLE_NAME, null, contentValues);
            sqLiteDatabase.close();
            return true;
        }
        catch (Exception e){
            System.out.println("Exception::: "+e.getMessage());
            return false;
        }

    }

    //...... * GET ROUTE ALL DATA * ......//

    public ArrayList<String> _getRouteAllData(){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        ArrayList<String> list = new ArrayList<>();

        // Rows come newest first because sno only grows; at most ten are returned, an empty table
        // gives an empty list, and with no try here a database error reaches the caller.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+_TABLE_NAME+" ORDER BY "+_S_NO+" DESC LIMIT 10",null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            list.add(cursor.getString(cursor.getColumnIndex(_TRAIN_NAME_NUMBER)));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    //...... * DELETE ROUTE DATA * ......//

    public boolean _deleteRouteData(String sno){
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // sno is written into the statement as text, so it is expected to be the key string
            // read from the sno column; a value that does not form valid SQL throws and yields
            // false.
            db.execSQL("delete from "+_TABLE_NAME+" where "+_S_NO+" = "+sno);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }

    //...... * DELETE ROUTE ALL DATA * ......//

    public boolean _deleteRouteAllData(){
        try {
            SQLiteDatabase db=this.getReadableDatabase();
            // Every row is removed, but a DELETE does not reset the AUTOINCREMENT counter, so
            // later entries continue above the previous highest sno.
            db.execSQL("delete from "+_TABLE_NAME);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }
}
