/*
 * Keeps a short history of PNR strings as text rows in the pnr_status table of the database file
 * named HistoryDB. Rows are keyed by an AUTOINCREMENT serial number, and that number alone decides
 * recency. Reads return the newest three, and a repeated PNR is moved to the top by deleting its
 * row and inserting it again.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class PnrStatusRecentHelper extends SQLiteOpenHelper {

    private static final String _DB_NAME = "HistoryDB";
    private static final String _TABLE_NAME = "pnr_status";
    private static final String _S_NO = "sno";
    private static final String _PNR = "pnr";
    public PnrStatusRecentHelper(Context context){
        // Uses the same file name and version as PlatformEnquiryRecentHelper.
        super(context, _DB_NAME, null, 5);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS "+_TABLE_NAME+" ("+_S_NO+" INTEGER PRIMARY KEY AUTOINCREMENT, "+_PNR+" text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A version change drops this table and recreates it empty, so stored PNRs are lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+_TABLE_NAME);
        onCreate(sqLiteDatabase);
    }


    // An existing entry is removed and inserted again so that it becomes the most recent one
    public boolean _ifPNRAlreadyExists(String pnr){

        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery("select * from "+_TABLE_NAME+" where "+_PNR+"=?", new String[]{String.valueOf(pnr)});
        // Returns false when the PNR is absent; when found, true is returned even if the delete or
        // the re-insert fails.
        cursor.moveToFirst();
        if(cursor.isAfterLast()){
            cursor.close();
            return false;
        }else{
            // Only the first matching row is moved; with sno 2 for "P1" and sno 5 for "P2",
            // passing "P1" deletes 2 and re-adds it as sno 6, ahead of "P2".
            String s_no = cursor.getString(cursor.getColumnIndex(_S_NO));
            cursor.close();
            boolean delete_status = _deletePNRData(s_no);
            if(!delete_status){
                return true;
            }else{
                try {
                    _addPNRData(pnr);
                }catch (Exception e){

                }
                return true;
            }
        }
    }


    public boolean _addPNRData(String pnr)  throws JSONException {
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(_PNR,pnr);
            db.insert(_TABLE_NAME,null, cv);
            // Closes the cached helper handle; later calls to getReadableDatabase or
            // getWritableDatabase reopen it.
            db.close(); // Closing database connection
            return true;
        }catch (Exception e){
            System.out.println("Exception::: "+e.getMessage());
            return  false;
        }
    }

    public ArrayList<String> _getPNRAllData() {
        ArrayList<String> pnr_status_all_data = new ArrayList<>();
        Cursor cursor;
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the three highest serials are returned, newest first.
        cursor = db.rawQuery("select * from "+_TABLE_NAME+" ORDER BY "+_S_NO+" DESC LIMIT 3", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            pnr_status_all_data.add(cursor.getString(cursor.getColumnIndex(_PNR)));
            cursor.moveToNext();
        }
        cursor.close();
        return pnr_status_all_data;
    }

    public boolean _deletePNRData(String serialNo){

        try{
            // The readable handle is normally the writable one, so the delete works; an unknown
            // serial still returns true.
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL("delete from "+_TABLE_NAME+" where "+_S_NO+" = ?", new Object[]{serialNo});
            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+ e.getMessage());
            return  false;
        }

    }

    public boolean _deletePNRAllData(){
        try{
            SQLiteDatabase db = this.getReadableDatabase();
            // Clears all rows; new inserts still get serials above any used before.
            db.execSQL("delete from "+_TABLE_NAME);

            return true;
        }catch (Exception e){
            System.out.println("DB=-=- deleteException:: "+ e.getMessage());
            return  false;
        }
    }

}
