package com.torvarix.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Opens test.db, copied from the app's assets, and reads the Students table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
private static final String DB_PATH = "/data/data/com.torvarix.android/databases/";
private final String APPLOG = "Brain";
private static final String DB_NAME = "test.db";
private SQLiteDatabase test_database; 
private static final int DB_VERSION = 1;
private final Context currentContext;

private final String CREATE_TABLE_QUERY = "CREATE TABLE \"shs_metadata\" (\"locale\" TEXT DEFAULT 'en_US')";

public DatabaseHelper(Context context) {
	super(context, DB_NAME, null, DB_VERSION);
	this.currentContext= context;
}

/**
 * Creates an empty database on the system and rewrites it with your own database.
 */
public void createDatabase() throws IOException{
	
	// Always false, so createDatabase always overwrites the file; checkDataBase is not called
	// here.
	boolean dbExist = false;
	if(!dbExist){
		//By calling this method and empty database will be created into the default system path
		//of your application so we are gonna be able to overwrite that database with our database.
		Log.d(APPLOG, "replacing the database..");
		// Creates the databases folder and an empty file before the asset bytes are copied over
		// it.
		this.getReadableDatabase();
		try {
			copyDataBase();
		} catch (IOException e) {
			throw new Error("Error copying database");
		}
		Log.d(APPLOG, "replacing the db done!");
	}

}

@Override
public void onCreate(SQLiteDatabase db) {
}
	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){

    	boolean checkDB = false;
    	SQLiteDatabase database = null;

		Log.d(APPLOG, "Here it is going to try to open db.");
    	try{
    		// Any failure to open counts as "not present"; an open copy is closed at once because
    		// only its existence matters.
    		database = SQLiteDatabase.openDatabase(currentContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);

    	}catch(SQLiteException e){
    		//database does't exist yet.
    		Log.d(APPLOG, "db doesn't exist yet, need to create and copy.");

    	}catch(Exception e){
    		Log.d(APPLOG, "(Exception)db doesn't exist yet, need to create and copy.");

    	}
		Log.d(APPLOG, "trying done!");
		if(database != null){
			database.close();
		}
    	checkDB = database==null ? false : true;
    	return checkDB;
	}
	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {
		//Open your local db as the input stream
		InputStream myInput = currentContext.getAssets().open(DB_NAME);
		// Path to the just created empty db
		String outFileName = currentContext.getDatabasePath(DB_NAME).getPath();
		//Open the empty db as the output stream; both streams are closed however the copy ends
		try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {
			//transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}

	public void openDataBase() throws SQLException {
		Log.d(APPLOG, "Trying to open the database..");
		//Open the database
		String myPath = currentContext.getDatabasePath(DB_NAME).getPath();
		// Read-only; this handle is the one closed in close().
		test_database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }
	
    @Override
	public synchronized void close() {
    	    if(test_database != null) {
    		    test_database.close();
    	    }
    	    super.close();
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}	
	
	public Cursor getInfo(DatabaseHelper db_helper){
		SQLiteDatabase sql_db= db_helper.getReadableDatabase();
		String[] columns= {"name","status"};
		// The caller owns the returned cursor and must close it.
		Cursor cr= sql_db.query("Students", columns, null, null, null, null, null);
		return cr;
	}
	public Cursor getQue(DatabaseHelper db_helper, int q_no){
		SQLiteDatabase sql_db= db_helper.getReadableDatabase();
		Cursor cr= sql_db.rawQuery("SELECT * FROM Students WHERE sid = "+q_no, null);
		return cr;
	}
}
