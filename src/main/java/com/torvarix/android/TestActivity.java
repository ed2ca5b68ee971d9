/*
 * Builds a test screen that copies the bundled database, shows a colour picker fragment and puts
 * the hint balance into a custom action bar view. It also wires the custom answer box and the
 * share buttons to one click listener, and prepares a Facebook share button. A colour choice comes
 * back through changeColour, which redraws a second fragment in that colour. tapJoyAd asks
 * AdsTapjoy for a video ad. The answer reaches onAdDetailsReceive, which keeps the placement so
 * test1 can show it again. getDataFromDb, tapJoyAd and test1 take a View, the signature Android
 * needs for click handlers named in a layout.
 */
package com.torvarix.android;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.io.IOException;

/**
 * The activity is its own click listener, the Tapjoy ad listener and the ColourFragment callback
 * target, so each of those reaches back into this one object.
 */
public class TestActivity extends AppCompatActivity implements View.OnClickListener, AdsTapjoy.TapjoyListner,
        ColourFragment.ColourChangerInterface {

    public static final String APPLOG = "Brain";
    UtilAnsTextBox utilAnsTextBox;
    /**
     * This is captured when the object is built, but it is only used from onCreate onward, once
     * the activity has its base context.
     */
    Context currentContext = this;
    TJPlacement debugPlace;
    boolean adLoaded = false;
    AdsTapjoy adsTapjoy;

    //FB
    ShareLinkContent customTest;
    Button share_fb;
    CallbackManager callbackManager;
    ShareDialog shareDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView because the layout inflates a Facebook ShareButton,
        // which needs the SDK initialised first.
        FacebookSdk.sdkInitialize(getApplicationContext());

        setContentView(R.layout.activity_test);
        // The database copy happens before any fragment or handler on this screen can read from
        // it.
        dbSetUp();
        getFragmentManager().beginTransaction().replace(R.id.colour_container, new ColourFragment()).commit();

        //Hints functionality
        //Get the action bar to add in additional info in the action bar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Passing DISPLAY_SHOW_CUSTOM alone replaces all display options, so the bar shows only
        // the custom hint-balance view and no title.
        getSupportActionBar().setCustomView(R.layout.fragment_hintbalance_main);

        //get the Text view ref for modifications in filling the currently updated hint value
        TextView main_hint_balance_view = (TextView)findViewById(R.id.hint_balance_main_TextView);
        DbHelperHints hintBalHelper = new DbHelperHints(this);

        // The balance is looked up for the user named by the user_name string resource; a balance
        // of 12 is shown as "Hints Balance : 12".
        int hint = hintBalHelper.getBalance(getString(R.string.user_name));
        String new_balance = "Hints Balance : "+Integer.toString(hint);
        main_hint_balance_view.setText(new_balance);

        // The cast only succeeds if the layout declares this view as a UtilAnsTextBox.
        utilAnsTextBox = (UtilAnsTextBox)findViewById(R.id.customAnsBox);
        utilAnsTextBox.setOnClickListener(this);

        Button testShare = (Button)findViewById(R.id.common_share);
        testShare.setOnClickListener(this);

        ImageButton whatsAppBtn = (ImageButton) findViewById(R.id.whatsApp_share);
        whatsAppBtn.setOnClickListener(this);
        ImageButton twitterBtn = (ImageButton) findViewById(R.id.twitter_share);
        twitterBtn.setOnClickListener(this);



        //FB
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        //FB
        ShareButton shareButton = (ShareButton)findViewById(R.id.fb_share_button);

        // When the dialog cannot show link content, the share button is left without any content.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle("Hello Facebook")
                    .setContentDescription("The 'Hello Facebook' sample  showcases simple Facebook integration")
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=logos.quiz.companies.game&hl=en"))
                    .build();
            shareButton.setShareContent(linkContent);
        }
    }

    /**
     * An IOException is turned into an Error, which ordinary catch (Exception) blocks do not
     * catch, so a failed copy ends the app.
     */
    public void dbSetUp(){
        //DBHelper
        DatabaseHelper myDbHelper = new DatabaseHelper(currentContext);

        try {
            myDbHelper.createDatabase();
            Log.d(APPLOG,"Database created/copied");
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }


    }

    /**
     * Logs columns 0 and 1 of every row returned by getInfo. It then logs columns 1 and 2 of
     * question 1 from getQue.
     */
    public void getDataFromDb(View view){

        Log.d(APPLOG,"going to fetcg from db..");
        DatabaseHelper myDbHelper = new DatabaseHelper(currentContext);
        Cursor cr;

        cr = myDbHelper.getInfo(myDbHelper);
        cr.moveToFirst();
        do {
            String name = cr.getString(0);
            String status = cr.getString(1);
            Log.d(APPLOG,"Name : "+name);
            Log.d(APPLOG,"Status : "+status);
        }while (cr.moveToNext());

        int q_no = 1;
        Cursor que = myDbHelper.getQue(myDbHelper,q_no);
        que.moveToFirst();
        String name1 = que.getString(1);
        String status1 = que.getString(2);
        Log.d(APPLOG,"Name1 : "+name1);
        Log.d(APPLOG,"Status1 : "+status1);
        // Both cursors and the helper are closed here, after both reads are finished.
        que.close();
        cr.close();
        myDbHelper.close();

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but each view has a distinct id, so one click runs at most
        // one branch.
        if(v.getId()==R.id.customAnsBox){
            Log.d(APPLOG,"Something clicked on the screen!");
            utilAnsTextBox.onClickChanges();
        }
        if(v.getId()==R.id.common_share){
            Log.d(APPLOG,"Sharing the app..");
            ShareApp shareApp = new ShareApp();
            shareApp.shareGeneral(this);
        }
        if(v.getId()==R.id.whatsApp_share){
            Log.d(APPLOG,"Sharing on whatsapp..");
            ShareApp shareApp = new ShareApp();
            shareApp.shareOnWhatsApp(this);

        }
        if(v.getId()==R.id.twitter_share){
            Log.d(APPLOG,"Sharing on twitter..");
            ShareApp shareApp = new ShareApp();
            shareApp.shareOnTwitter(this);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Tapjoy is told about each start and stop so its session follows this activity's
        // visibility.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        // Tapjoy is notified before super.onStop, while the activity is still in its started
        // state.
        Tapjoy.onActivityStop(this);
        super.onStop();
    }

    public void tapJoyAd(View view){
        Log.d(APPLOG,"Ad button clicked");

        Log.d(APPLOG,"strat the loading image..");

        // A new AdsTapjoy is made for each click using the placement name "VideoAdButton". The
        // result arrives later in onAdDetailsReceive.
        adsTapjoy = new AdsTapjoy(this,"VideoAdButton");
        adsTapjoy.requestVideoAd();

    }

    @Override
    public void onAdDetailsReceive(String adStatus, String adType, TJPlacement placement) {

        Log.d(APPLOG, "Stop the loading img., Ad details obtained!");
        Log.d(APPLOG,"TY Status : "+adStatus);
        System.out.println("Brain is content available in object : "+placement.isContentAvailable());
        // The placement is kept so that test1 can show the same content again later.
        debugPlace = placement;
        debugPlace.showContent();
        System.out.println("Brain is content available in object : "+placement.isContentAvailable());
    }

    @Override
    public void changeColour(String colour) {
        // Each colour choice builds a new fragment with the colour passed as bg_colour, which
        // replaces whatever is in show_colour_container.
        ShowColourFragment showColourFragment = new ShowColourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bg_colour", colour);
        showColourFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.show_colour_container, showColourFragment).commit();
    }

    /**
     * Shows the most recently received ad placement again.
     */
    public void test1(View view) {
        // debugPlace is null until an ad has been received; until then there is nothing to show.
        if(debugPlace == null){
            return;
        }
        System.out.println("Brain is content available in object : "+debugPlace.isContentAvailable());
        debugPlace.showContent();
    }


}
