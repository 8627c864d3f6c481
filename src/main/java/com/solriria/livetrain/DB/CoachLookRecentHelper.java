/*
 * Keeps a history of train name/number strings in a SQLite table, ordered newest first by the
 * autoincrement sno. Moving an entry to the top means deleting its row and inserting it again,
 * which _ifCoachAlreadyExists does. _addCoachData inserts new entries and _getCoachAllData reads
 * back the ten newest.
 */
package com.solriria.livetrain.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONException;

public class CoachLookRecentHelper extends SQLiteOpenHelper {

    private static final String _DB_NAME = "HistoryDB";
    private static final String _TABLE_NAME = "coach_loactor";
    private static final String _S_NO = "sno";
    private static final String _TRAIN_NAME_NUMBER = "train_name_number";

    public CoachLookRecentHelper(Context context) {
        // Uses the same HistoryDB file and version 5 as LiveStatusRecentHelper. SQLiteOpenHelper
        // compares this number with the version stored in the file, so a change here must be
        // matched there.
        super(context, _DB_NAME, null, 5);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String table = "create table IF NOT EXISTS coach_loactor (sno INTEGER PRIMARY KEY AUTOINCREMENT, train_name_number text)";
        db.execSQL(table);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all history stored in this table before recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + _TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns false and writes nothing when name is absent. When it is present, the first matching
     * row is deleted and name is inserted again: rows 3 A and 4 B with name A become 4 B and 5 A,
     * so A lists first. Returns true even if that insert fails. A null name is queried as "null".
     */
    public boolean _ifCoachAlreadyExists(String name) {
        String selectQuery = "select * from " + _TABLE_NAME + " where " + _TRAIN_NAME_NUMBER + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c_check = db.rawQuery(selectQuery, new String[]{String.valueOf(name)});
        c_check.moveToFirst();
        if (c_check.isAfterLast()) {
            c_check.close();
            return false;
        } else if (_deleteCoachData(c_check.getString(c_check.getColumnIndex(_S_NO)))) {
            c_check.close();
            try {
                _addCoachData(name);
            } catch (Exception e) {
            }
            return true;
        } else {
            c_check.close();
            return true;
        }
    }

    /**
     * Returns false instead of throwing on any failure. Duplicates are not checked here.
     */
    public boolean _addCoachData(String train_name) throws JSONException {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(_TRAIN_NAME_NUMBER, train_name);
            db.insert(_TABLE_NAME, null, values);
            db.close();
            return true;
        } catch (Exception e) {
            System.out.println("Exception::: " + e.getMessage());
            return false;
        }
    }

    public ArrayList<String> _getCoachAllData() {
        ArrayList<String> recents = new ArrayList<>();
        // At most the ten highest sno values are returned, newest first. An empty table gives an
        // empty list.
        String query = "select * from " + _TABLE_NAME + " ORDER BY sno DESC LIMIT 10";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            recents.add(c.getString(c.getColumnIndex(_TRAIN_NAME_NUMBER)));
            c.moveToNext();
        }
        c.close();
        return recents;
    }

    /**
     * Returns true whenever the statement runs, even if no row had that sno.
     */
    public boolean _deleteCoachData(String id) {
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String deleteQuery = "delete from " + _TABLE_NAME + " where " + _S_NO + " = ?";
            db.execSQL(deleteQuery, new Object[]{id});
            return true;
        } catch (Exception e) {
            System.out.println("DB=-=- deleteException:: " + e.getMessage());
            return false;
        }
    }

    /**
     * Empties the table. SQLite's AUTOINCREMENT counter is not reset, so new rows still get higher
     * sno values than deleted ones.
     */
    public boolean _deleteCoachAllData() {
        try {
            String deleteQuery = "delete from " + _TABLE_NAME;
            SQLiteDatabase db = this.getReadableDatabase();
            db.execSQL(deleteQuery);

            return true;
        } catch (Exception e) {
            System.out.println("DB=-=- deleteException:: " + e.getMessage());
            return false;
        }
    }
}
