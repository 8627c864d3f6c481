/*
 * Keeps a recent-history list of train name/number strings in the time_table table of the shared
 * HistoryDB SQLite file. When a train is repeated, _ifTimeTableAlreadyExists deletes its row and
 * inserts it again so it gets a higher sno. _getTimeTableAllData lists the ten highest sno values
 * first, so the repeated train moves to the top. _addTimeTableData closes the database after
 * inserting, and later calls reopen it through the helper.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class TimeTableRecentHelper extends SQLiteOpenHelper {

    //------------- * SAVE HISTORY * -------------//

    private static final String _DB_NAME="HistoryDB";
    private static final String _TABLE_NAME="time_table";
    private static final String _S_NO="sno";
    private static final String _TRAIN_NAME_NUMBER ="train_name_number";

    /**
     * The same name and version 5 as the other history helpers mean one shared file, but onCreate
     * here creates only time_table.
     */
    public TimeTableRecentHelper(Context context) {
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
        // A version change drops and recreates only this table, so saved time-table entries are
        // lost.
        db.execSQL("DROP TABLE IF EXISTS "+_TABLE_NAME);
        onCreate(db);
    }

    //--------------------------------------------------------------------------------------------//


    public boolean _ifTimeTableAlreadyExists(String trainNameNumber){

        // There is no outer try here, so an error from opening or querying reaches the caller
        // instead of returning false.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from " + _TABLE_NAME + " where "+_TRAIN_NAME_NUMBER+"=?",
                new String[]{String.valueOf(trainNameNumber)});

        cursor.moveToFirst();

        // With no match, the cursor is already after the last row, and false is returned without
        // changing the table.
        if (cursor.isAfterLast()) {
            cursor.close();
            return false;
        }

        // Only the first matching row is moved. Example: with rows (2,"T1") and (5,"T2"),
        // repeating "T1" deletes sno 2 and inserts it again as sno 6, giving the order T1, T2.
        boolean result = _deleteTimeTableData(cursor.getString(cursor.getColumnIndex(_S_NO)));
        cursor.close();

        // A failed delete still reports the entry as present but skips the insert, so no duplicate
        // is added.
        if(!result){
            return true;
        }
        // The catch covers the checked JSONException declared by _addTimeTableData, so a failed
        // insert after a successful delete still returns true.
        try {
            _addTimeTableData(trainNameNumber);
        }catch (Exception e){

        }
        return true;
    }

    //...... * ADD TIME TABLE DATA QUERY * ......//

    public boolean _addTimeTableData(String trainNameNumber) throws JSONException{
        try {
            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();

            contentValues.put(_TRAIN_NAME_NUMBER, trainNameNumber);

            // true is returned once insert returns without throwing; the row id it returns is not
            // checked.
            sqLiteDatabase.insert(_TABLE_NAME, null, contentValues);
            sqLiteDatabase.close();
            return true;
        }catch (Exception e){
            System.out.println("Exception::: "+e.getMessage());
            return false;
        }

    }

    //...... * GET TIME TABLE ALL DATA * ......//

    public ArrayList<String> _getTimeTableAllData(){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

        ArrayList<String> list = new ArrayList<>();

        // Rows come newest first and are capped at ten, and an empty table yields an empty list.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from "+_TABLE_NAME+" ORDER BY "+_S_NO+" DESC LIMIT 10",null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            list.add(cursor.getString(cursor.getColumnIndex(_TRAIN_NAME_NUMBER)));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    //...... * DELETE TIME TABLE DATA * ......//

    public boolean _deleteTimeTableData(String sno){
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // sno is joined into the statement as text, so it is expected to be the key string
            // read from the sno column; invalid SQL throws and returns false.
            db.execSQL("delete from "+_TABLE_NAME+" where "+_S_NO+" = "+sno);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }

    //...... * DELETE TIME TABLE ALL DATA * ......//

    public boolean _deleteTimeTableAllData(){
        try {
            SQLiteDatabase db=this.getReadableDatabase();
            // All rows are removed, but the AUTOINCREMENT counter is not reset, so new entries
            // continue above the old highest sno.
            db.execSQL("delete from "+_TABLE_NAME);
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+e.getMessage());
            return false;
        }
    }
}
