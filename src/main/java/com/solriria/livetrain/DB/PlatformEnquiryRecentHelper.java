/*
 * Keeps a short history of platform enquiry entries as text rows in the platform_enquiry table of
 * the database file named HistoryDB. Rows are keyed by an AUTOINCREMENT serial number, and that
 * number alone decides recency. The newest rows are read in descending serial order. A repeated
 * entry is moved to the top by deleting its row and inserting it again, which gives it a fresh,
 * higher serial.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class PlatformEnquiryRecentHelper extends SQLiteOpenHelper {

    private static final String _DB_NAME = "HistoryDB";
    private static final String _TABLE_NAME = "platform_enquiry";
    private static final String _S_NO = "sno";
    private static final String _TRAIN_NAME_NUMBER = "train_name_number";
    public PlatformEnquiryRecentHelper(Context context){
        // HistoryDB at version 5 is the same file name and version used by PnrStatusRecentHelper.
        super(context, _DB_NAME, null, 5);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS "+_TABLE_NAME+" ("+_S_NO+" INTEGER PRIMARY KEY AUTOINCREMENT, "+_TRAIN_NAME_NUMBER+" text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops this table and recreates it empty, so stored history is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+_TABLE_NAME);
        onCreate(sqLiteDatabase);
    }


    // An existing entry is removed and inserted again so that it becomes the most recent one
    public boolean _ifPlatformAlreadyExists(String train_name_number){

        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from "+_TABLE_NAME+" where "+ _TRAIN_NAME_NUMBER +"=?", new String[]{String.valueOf(train_name_number)});
        // Returns false when no row matches; otherwise it returns true whether or not the delete
        // and re-insert succeed.
        cursor.moveToFirst();
        if(cursor.isAfterLast()){
            cursor.close();
            return false;
        }else{
            // Only the first matching row is moved. With rows sno 3 "A" and sno 7 "B", passing "A"
            // deletes 3 and inserts "A" as sno 8, since AUTOINCREMENT never reuses numbers, so "A"
            // now comes first.
            String s_no = cursor.getString(cursor.getColumnIndex(_S_NO));
            cursor.close();
            boolean delete_status = _deletePlatformData(s_no);
            if(!delete_status){
                return true;
            }else{
                try {
                    _addPlatformData(train_name_number);
                }catch (Exception e){

                }
                return true;
            }
        }
    }


    public boolean _addPlatformData(String train_name_number)  throws JSONException {
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(_TRAIN_NAME_NUMBER,train_name_number);
            db.insert(_TABLE_NAME,null, cv);
            // The cached helper handle is closed here; the next getReadableDatabase or
            // getWritableDatabase call opens a new one.
            db.close(); // Closing database connection
            return true;
        }catch (Exception e){
            System.out.println("Exception::: "+e.getMessage());
            return  false;
        }
    }

    public ArrayList<String> _getPlatformAllData() {
        ArrayList<String> _platform_all_data = new ArrayList<>();
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Newest ten by serial number, most recent first.
        cursor = db.rawQuery("select * from "+_TABLE_NAME+" ORDER BY "+_S_NO+" DESC LIMIT 10", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _platform_all_data.add(cursor.getString(cursor.getColumnIndex(_TRAIN_NAME_NUMBER)));
            cursor.moveToNext();
        }
        cursor.close();
        return _platform_all_data;
    }

    public boolean _deletePlatformData(String serialNo){

        try{
            // getReadableDatabase normally returns the writable handle, which lets this delete
            // run; a serial that matches no row still returns true.
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL("delete from "+_TABLE_NAME+" where "+_S_NO+" = ?", new Object[]{serialNo});
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+ e.getMessage());
            return  false;
        }

    }

    public boolean _deletePlatformAllData(){
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            // Removes every row but keeps the table; AUTOINCREMENT serials continue from the
            // highest number used.
            db.execSQL("delete from "+_TABLE_NAME);

            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+ e.getMessage());
            return  false;
        }
    }

}
