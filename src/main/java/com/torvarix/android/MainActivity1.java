/*
 * Main screen that, on creation, sets a custom action bar whose title uses a font from assets,
 * initializes the Facebook SDK, connects Tapjoy with debug logging and seeds the hints database.
 * The button handlers each log a message and start one other activity. Tapjoy is told about the
 * activity's start and stop, so onStart and onStop must keep those calls.
 */
package com.torvarix.android;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class MainActivity1 extends AppCompatActivity {

    private static final String APPLOG = "Brain";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main1);

        int debugHint = 10;

        // With DISPLAY_SHOW_CUSTOM as the only option, the default title and home views are hidden
        // and only the custom layout set next is shown.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actionbar_main);

        //set typeface for the title
        TextView appNameMain = (TextView) findViewById(R.id.appNameMain);
        Typeface appNameTypeFace = Typeface.createFromAsset(getAssets(), "font_sansumi.ttf");
        appNameMain.setTypeface(appNameTypeFace);

        FacebookSdk.sdkInitialize(getApplicationContext());

        //Tap joy integration goes here
        Hashtable connectFlags = new Hashtable();

        // The raw Hashtable takes mixed values, so the int hint count and the string logging flag
        // share one map passed to Tapjoy.connect.
        connectFlags.put("hints", debugHint);
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");

        Tapjoy.setDebugEnabled(true);
        Tapjoy.connect(getApplicationContext(),
                "YOUR_TAPJOY_SDK_KEY",
                connectFlags);

        //Create the database while starting the app
        setUpHintDb(this);

    }

    /**
     * Runs on every onCreate; only the first launch inserts the "test" row with balance 11, later
     * launches and recreations, such as rotation, keep the stored row.
     */
    public void setUpHintDb(Context mCtx){
        DbHelperHints mDbHelperHints;
        mDbHelperHints = new DbHelperHints(mCtx);
        // The database is opened writable because the seed insert below may write to it.
        SQLiteDatabase db = mDbHelperHints.getWritableDatabase();
        Log.d(APPLOG, "hints db created!");
        //test if the balance is being set initially
        String INSERT_INITIAL="INSERT INTO Balance (user, balance) VALUES (\"test\",11)";
        // The count binds "test" as a parameter; a result of 0 means no seed row exists yet, so
        // repeated calls never add a second row.
        if (DatabaseUtils.queryNumEntries(db, DbHelperHints.TABLE_BALANCE, DbHelperHints.COLUMN_USER + " = ?", new String[]{"test"}) == 0) {
            db.execSQL(INSERT_INITIAL);
        }

        // The helper is closed straight after seeding, so the activity holds no open connection.
        mDbHelperHints.close();
    }

    public void startSolve(View view){
        Log.d(APPLOG, "Start solving..");
        Intent startSolveIntent = new Intent(this, Solve.class);
        startActivity(startSolveIntent);
    }

    public void getHints(View view){
        Log.d(APPLOG, "Going to Hints activity..");
        Intent startHintActivityIntent = new Intent(this, Hints.class);
        startActivity(startHintActivityIntent);
    }

    public void activityOptions(View view){
        Log.d(APPLOG, "Going to options activity..");
        Intent startOptionsActivityIntent = new Intent(this, ActivityOptions.class);
        startActivity(startOptionsActivityIntent);
    }

    public void debug(View view){
        Log.d(APPLOG, "Going to debug activity..");
        Intent startTestActivityIntent = new Intent(this, TestActivity.class);
        startActivity(startTestActivityIntent);
    }

    public void createDb(View view) {
        Log.d(APPLOG, "going to create new db..");


        Log.d(APPLOG, "Inserting ..");

        Log.d(APPLOG,"Reading..");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tapjoy is notified after super.onStart, so the activity has fully started first.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Tapjoy is notified before super.onStop, the reverse order of onStart.
        Tapjoy.onActivityStop(this);
        super.onStop();
    }


}
