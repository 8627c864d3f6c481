/*
 * Copies a prebuilt SQLite file from the app's assets into the app's databases folder and opens it
 * for reading and writing. createDataBase copies the asset only when no file exists at the target
 * path. openDataBase opens that exact path without creating it, so it depends on the copy having
 * happened. The constructor fills the static path field shared by all instances, so it must run
 * before either method, and the empty schema hooks leave all tables to the copied file.
 */
package com.solriria.livetrain.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LiveTrainDataHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper";
    /**
     * Static and rewritten by every constructor call from the context's data directory, so all
     * instances read and write the same folder.
     */
    private static String _DB_PATH = "";
    private static String _DB_NAME = "trains_and_stations_8.db";
    private SQLiteDatabase _sqLiteDatabase;
    private final Context _context;

    public LiveTrainDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, _DB_NAME, null, 138);
        _DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        this._context = context;
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if(!dbExist){
            // Opening through the helper first creates the databases folder and an empty file in
            // it, so the FileOutputStream in copyDataBase has a folder to write into; closing
            // right after releases the file before it is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                 copyDataBase();
                 Log.e(TAG, "createDatabase database created");
            } catch (Exception e) {
                // A partly copied file would pass the existence check above on every later call.
                SQLiteDatabase.deleteDatabase(new File(_DB_PATH + _DB_NAME));
            }
        }
    }

    /**
     * Throws an SQLiteException if the file at the path is missing, since OPEN_READWRITE does not
     * create it.
     */
    public boolean openDataBase() throws SQLException {
        String myPath = _DB_PATH + _DB_NAME;
        _sqLiteDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        return _sqLiteDatabase != null;
    }
    private boolean checkDataBase() {
        File dbFile = new File(_DB_PATH + _DB_NAME);
        return dbFile.exists();
    }

    // Copies the bundled database from the assets into the app's databases folder
    private void copyDataBase() throws IOException {
        try (final InputStream mInput = _context.getAssets().open(_DB_NAME);
             final OutputStream mOutput = new FileOutputStream(_DB_PATH + _DB_NAME)) {
            final byte[] buffer = new byte[1024];
            int size;
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // size bytes actually read, so a short last chunk is not padded.
            while ((size = mInput.read(buffer)) > 0) {

                mOutput.write(buffer, 0, size);
            }
            mOutput.flush();
        }
    }

    /**
     * Closes the handle opened by openDataBase as well as the one the base helper keeps.
     */
    public synchronized void close() {
        if(_sqLiteDatabase != null){
            _sqLiteDatabase.close();
        }
        super.close();
    }

    /**
     * With both hooks empty, a change of the version passed to super leaves an already copied file
     * as it is.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
