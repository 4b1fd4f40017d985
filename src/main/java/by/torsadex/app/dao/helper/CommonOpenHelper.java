/*
 * Uses a prebuilt SQLite database from the app assets as the app's database. Construction checks
 * whether the database file opens, copies the asset over it if it does not, and turns any failure
 * into an Error. After that, openDatabase opens a separate read-write handle, which
 * getSqliteDatabase returns and close shuts before the helper's own connection.
 */
package by.torsadex.app.dao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import by.torsadex.app.dao.DaoMaster;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonOpenHelper extends DaoMaster.OpenHelper {
    private static final String DataBaseName = "ErrorCodesDB_NotFullRus";
    private Context context;
    private SQLiteDatabase sqliteDatabase;

    public CommonOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DataBaseName, factory);
        this.context = context;
        try {
            createDataBase();
        } catch (Exception e) {
            // Any exception escaping the setup, a failed copy included, stops construction with an
            // Error.
            throw new Error("Unable to create database");
        }
    }

    /**
     * Until this is called, getSqliteDatabase returns null, and each call replaces the stored
     * handle with a new one.
     */
    public void openDatabase() {
        sqliteDatabase = SQLiteDatabase.openDatabase(context.getDatabasePath(DataBaseName).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public synchronized void close() {
        if(sqliteDatabase != null)
            if(sqliteDatabase.isOpen())
                sqliteDatabase.close();
        super.close();
    }

    public SQLiteDatabase getSqliteDatabase(){
        return sqliteDatabase;
    }

    /**
     * Left empty, so a schema version change leaves the copied database as it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Copies the bundled database from the assets if it is not present yet. */
    public void createDataBase(){
        if(!databaseExists()){
            // Opening and closing through the helper first creates the database file and its
            // directory, so the FileOutputStream below has a path to write into. The copy then
            // overwrites that file.
            getReadableDatabase().close();
            copyDataBase();
        }
    }

    /**
     * Any SQLiteException on a read-only open, a missing file included, counts as the database
     * being absent.
     */
    private boolean databaseExists(){
        SQLiteDatabase database = null;
        try{
            String dbPath = context.getDatabasePath(DataBaseName).getPath();
            database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){
            e.printStackTrace();
        }
        if(database!=null){
            database.close();
        }
        return database!=null;
    }

    public void copyDataBase(){
        byte[] buffer = new byte[1024];
        String outputFileName = context.getDatabasePath(DataBaseName).getPath();
        try (InputStream databaseInputFile = context.getAssets().open(DataBaseName+".sqlite");
             OutputStream databaseOutputFile = new FileOutputStream(outputFileName)) {
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset, and
            // try-with-resources closes both streams.
            while ((length = databaseInputFile.read(buffer)) > 0) {
                databaseOutputFile.write(buffer, 0, length);
                databaseOutputFile.flush();
            }
        } catch (IOException e) {
            // A partial copy is removed, so the next start copies again.
            context.deleteDatabase(DataBaseName);
            throw new RuntimeException(e);
        }
    }

}
