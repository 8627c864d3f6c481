/*
 * Puts a prebuilt SQLite file from the assets into the app's databases folder and opens it for
 * OfflineDataAdapter. It follows the same copy-if-missing steps as LiveTrainDataHelper with two
 * differences. First, openDataBase uses CREATE_IF_NECESSARY, so a missing file is created empty
 * instead of failing. Second, an IOException during the copy deletes the partial file and surfaces
 * as an Error. The constructor fills the static path field shared by all instances, so it must run
 * before either method.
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

public class OfflineDataHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper";
    private static String _DB_PATH = "";
    private static String _DB_NAME = "trains_and_stations_8.db";
    private SQLiteDatabase _sqLiteDatabase;
    private final Context _context;

    public OfflineDataHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, _DB_NAME, null, 138);
        _DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        this._context = context;
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if(!dbExist){
            // Creates the databases folder and an empty file so the copy below can open its output
            // stream; closing frees the file before it is overwritten.
            this.getReadableDatabase();
            this.close();
            try {
                 copyDataBase();
                 Log.e(TAG, "createDatabase database created");
            } catch (IOException mIOException) {
                SQLiteDatabase.deleteDatabase(new File(_DB_PATH + _DB_NAME));
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }
    public boolean openDataBase() throws SQLException {
        String myPath = _DB_PATH + _DB_NAME;
        // CREATE_IF_NECESSARY means a missing file yields an empty database rather than an
        // exception.
        _sqLiteDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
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
            // Stops when read returns -1 at the end of the asset; only size bytes of each chunk
            // are written.
            while ((size = mInput.read(buffer)) > 0) {
                mOutput.write(buffer, 0, size);
            }
            mOutput.flush();
        }
    }

    public synchronized void close() {
        // Closes the handle from openDataBase before the base helper closes its own.
        if(_sqLiteDatabase != null){
            _sqLiteDatabase.close();
        }
        super.close();
    }

    /**
     * With empty hooks a version change does not recopy or alter an existing file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
