package com.torvarix.android;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads questions and answers from torvaRix.db, which is copied from the app's assets.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
private static final String DB_PATH = "/data/data/com.torvarix.android/databases/";
private final String APPLOG = "Brain";
private static final String DB_NAME = "torvaRix.db";
private SQLiteDatabase appDb; 
private static final int DB_VERSION = 1; 
private Context currentContext;


public DatabaseHandler(Context context) {
	super(context, DB_NAME, null, DB_VERSION);
	this.currentContext= context;
}

public DatabaseHandler(Context context, QA qa) {
	super(context, DB_NAME, null, DB_VERSION);
	this.currentContext= context;
}

/**
 * Creates an empty database on the system and rewrites it with your own database.
 */
public void createDatabase() throws IOException{
	
	// Always false, so every call copies the asset over the existing database file.
	boolean dbExist = false;
	if(!dbExist){
		//By calling this method and empty database will be created into the default system path
		//of your application so we are gonna be able to overwrite that database with our database.
		Log.d(APPLOG, "replacing the database..");
		// Opening the database first makes the helper create the databases folder and file that
		// the copy then overwrites.
		this.getReadableDatabase();
		try {
			copyDataBase();
		} catch (IOException e) {
			throw new Error("Error copying database");
		}
		Log.d(APPLOG, "replacing the db done!");
	}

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
			// read returns -1 at end of stream; the loop also stops on a 0-byte read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		}
	}
@Override
public void onCreate(SQLiteDatabase db) {

}
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

}
@Override
public synchronized void close() {
	if(appDb != null)
		appDb.close();
	super.close();
}
/**
 * Returns null when no Question row has this _id, which callers take as the end of the questions.
 */
public QA getQuestionDetails(DatabaseHandler databaseHandler, int que_no) {
	QA currentQue=new QA();
	SQLiteDatabase sql_db= databaseHandler.getReadableDatabase();
	String qno=Integer.toString(que_no);
	String QUE_Query = "SELECT que_type, ans_type, difficulty_level from Question WHERE _id = " + qno;
	Cursor cr = sql_db.rawQuery(QUE_Query, null);
	try{
		// An empty result makes moveToFirst false and getInt throw
		// CursorIndexOutOfBoundsException, caught below.
		cr.moveToFirst();
		
		currentQue.setQueNo(que_no);
		currentQue.setQueType(cr.getInt(0));
		currentQue.setAnsType(cr.getInt(1));
		currentQue.setQueDifficulty(cr.getInt(2));
	}
	catch(CursorIndexOutOfBoundsException e){
		Log.d(APPLOG, "End of questions reached");
		cr.close();
		sql_db.close();
		return null;
	}
	cr.close();
	String queText, queImg;
	// Question type 1 is text only, 2 is image only, and any other value loads both; the unused
	// part is set to an empty string.
	if(currentQue.getQueType()==1){
		queText= fetchQueText(sql_db, qno);
		currentQue.setQueText(queText);
		currentQue.setQueImg("");
	}
	else if(currentQue.getQueType()==2){
		queImg= fetchQueImg(sql_db, qno);
		currentQue.setQueText("");
		currentQue.setQueImg(queImg);
	}
	else{
		queText= fetchQueText(sql_db, qno);
		queImg= fetchQueImg(sql_db, qno);
		currentQue.setQueText(queText);
		currentQue.setQueImg(queImg);
	}
	
	String ansText=fetchAnsText(sql_db, qno);
	currentQue.setAnsText(ansText);
	Log.d(APPLOG, "The ans is : "+ ansText);
	
	int ansKeyboardType=fetchAnsKeyboardType(sql_db, qno);
	currentQue.setAnsKeyboardType(ansKeyboardType);
	System.out.println("Brain Keyboard type : "+ ansKeyboardType);
	
	if(currentQue.getAnsType()==2){
		ArrayList<String> choices=fetchAnsChoices(sql_db, qno);
		currentQue.setAnsChoices(choices);
	}
	
	// The fetch methods have closed their cursors; the connection is closed here.
	sql_db.close();
	
	return currentQue;
}
public String fetchQueText(SQLiteDatabase sql_db, String qno) {
	String QueTextQuery ="SELECT que_text FROM QueText WHERE que_no = "+qno;
	Cursor cr_queTxt = sql_db.rawQuery(QueTextQuery, null);
	// Each fetch method assumes a matching row exists; an empty result throws
	// CursorIndexOutOfBoundsException.
	cr_queTxt.moveToFirst();
	
	String quetext=cr_queTxt.getString(0);
	cr_queTxt.close();
	return quetext;
}

public String fetchQueImg(SQLiteDatabase sql_db, String qno) {
	String QueImgQuery = "SELECT que_img FROM QueImg WHERE que_no = "+qno;
	Cursor cr_queImg=sql_db.rawQuery(QueImgQuery,null);
	cr_queImg.moveToFirst();
	String queImg= cr_queImg.getString(0);
	cr_queImg.close();
	return queImg;
}

public String fetchAnsText(SQLiteDatabase sql_db, String qno) {
	String AnsTextQuery ="SELECT ans_text FROM Answer WHERE que_no = " + qno;
	Cursor cr_ansTxt= sql_db.rawQuery(AnsTextQuery, null);
	cr_ansTxt.moveToFirst();
	String ansText=cr_ansTxt.getString(0);
	cr_ansTxt.close();
	return ansText;
}

public int fetchAnsKeyboardType(SQLiteDatabase sql_db, String qno) {
	String AnsKeyboardQuery ="SELECT keyboard FROM Answer WHERE que_no = " + qno;
	Cursor cr_ansTxt= sql_db.rawQuery(AnsKeyboardQuery, null);
	cr_ansTxt.moveToFirst();
	int ansKeyboardType=cr_ansTxt.getInt(0);
	cr_ansTxt.close();
	return ansKeyboardType;
}

public ArrayList<String> fetchAnsChoices(SQLiteDatabase sql_db, String qno) {
	ArrayList<String> ansChoices=new ArrayList<String>();
	String AnsChoiceQuery= "SELECT ans_choices FROM AnswerChoices WHERE que_no = " + qno;
	Cursor cr_ansChoices=sql_db.rawQuery(AnsChoiceQuery, null);
	cr_ansChoices.moveToFirst();
	// do-while reads the first row before checking for more, so zero choice rows throws instead of
	// returning an empty list.
	do{
		String tmp=cr_ansChoices.getString(0);
		ansChoices .add(tmp);			
	}
	while(cr_ansChoices.moveToNext());
	cr_ansChoices.close();
	System.out.println("Brain check choices : "+ ansChoices);
	
	return ansChoices;
}
}
