package com.torvarix.android;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvarix.android.keyboard.KeyboardState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tapjoy.Tapjoy;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Quiz screen that shows one question and its answer panel at a time, driven by the question
 * number kept in QUE_PREFS. It also handles the hint dialogs, sharing, ads and the shrinking of
 * the question view while the soft keyboard is open.
 */
public class Solve extends AppCompatActivity
        implements AnsFragment.AnsFragInterface,
                   DialogUseHints.OnAnsBuyClickedListner,
                   DialogHintBuyConfirm.OnBuyConfirmListner,
                   DialogLowHints.OnBuyConfirmListner,
                   KeyboardState.KeyboardStateInterface,
                   FragmentAdAlternative.ChallengeListner{

    //Tags
    private static final String APPLOG = "Brain";


    //vars
    Context currentContext;
    /**
     * Set once the question bank runs out. After that the menu stays hidden and keyboard events no
     * longer resize the question view.
     */
    boolean endOfQuestions = false;
    /**
     * Compared by reference with the literals "default" and "mini". That only works because it is
     * only ever assigned those same literals.
     */
    String currentViewSize="default";

    //objects
    ColourFragment colourFragment = new ColourFragment();
    ShowColourFragment showColourFragment = new ShowColourFragment();
    QA currentQue = new QA();
    DbHelperHints hintsHelper;
    DbHelperSecure secureDbHelper;
    ShareQuestion shareQuestion;
    ShareApp shareApp;
    FragmentManager fragmentManager;
    private EbSharedPrefHelper userPref;
    FragmentTransaction fragmentTransaction;
    FragmentAdAlternative adAlternativeFragment;


    //Others
    Menu actionMenu;
    LinearLayout linearLayoutSolve;
    RelativeLayout relativeLayout;
    LinearLayout qaContainer;
    AdView mAdView;
    EbHintBalanceHandler hintBalanceHandler;
    RelativeLayout adLayout;



    //Constants
    private final String USER_PREFS = "prefUser";
    public static final String QUE_PREFS = "quePrefs";
    public static final String TAG_AD_ALTERNATIVE = "ad_alternative";

    int que_type;
    int que_no;
    String que_text;
    String que_img;

    int ans_type;
    int ans_keyboard_type;
    String ans_text;
    ArrayList<String> ans_choices;

    /**
     * Hints spent to unlock one answer. OnAnsBuyClicked only offers the purchase when the balance
     * is at least this much.
     */
    public static final int HINT_ANS_COST = 5;


    /**
     * Runs before onCreate, so the helpers get an activity whose base context is not attached yet.
     * They must not touch resources or databases in their constructors.
     */
    public Solve() {
        currentContext = this;
        hintsHelper = new DbHelperHints(currentContext);
        secureDbHelper = new DbHelperSecure(currentContext);
        shareQuestion = new ShareQuestion(this);
        shareApp = new ShareApp();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solve);

        hintBalanceHandler = new EbHintBalanceHandler(this);
        adLayout = (RelativeLayout)findViewById(R.id.ad_container);


        //Code to select desired question
        SharedPreferences sp_que = getSharedPreferences(QUE_PREFS,Context.MODE_PRIVATE);
        // Defaults to question 1 when no progress has been saved.
        int queNo = sp_que.getInt("que_no",1);

        //check the app version and do stuff

        int versionCode = 0;
        // If the lookup fails, versionCode stays 0. The saved version is then never below it, so
        // no database copy is triggered.
        try {
            //get current version code
            versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            Log.d(APPLOG, "Manifest version code : " + versionCode);
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //Initialize the preference helper class
        userPref = new EbSharedPrefHelper(this, USER_PREFS);
        int savedVersion = userPref.getIntValue("app_version", -1);
        // This is true on first launch (-1) and after every upgrade. The bundled database is
        // copied again and progress resets to question 1.
        if (savedVersion < versionCode) {
            Log.d(APPLOG,"Copying db..");
            dbSetUp();
            Log.d(APPLOG,"db set up complete.");
            // The copied database starts over, so the saved question number is reset to match it,
            // and an answer bought for the old question is dropped.
            queNo=1;
            userPref.putIntValue("app_version",versionCode);
            //Change the que no in the prefs too
            SharedPreferences.Editor sp_que_editor = sp_que.edit();
            sp_que_editor.putInt("que_no",queNo);
            sp_que_editor.putString("hint_ans",getString(R.string.hint_unlock_ans_suggestion));
            sp_que_editor.commit();
        }


        currentQue = new QA();
        DatabaseHandler databaseHandler = new DatabaseHandler(currentContext);

        //Check if the question is present in the database or not
        try {
            //Select desired question from the db
            currentQue = databaseHandler.getQuestionDetails(databaseHandler, queNo);

        }
        catch (Exception e){
            //copy the db and continue
            Log.d(APPLOG,"Copying the db again..");
            // A failing lookup is taken to mean the database is missing or unreadable. It is
            // recopied and queried once more. A second failure is not caught.
            dbSetUp();
            currentQue = databaseHandler.getQuestionDetails(databaseHandler,queNo);
        }
        databaseHandler.close();


        //Show the first question fragment
        if (currentQue==null) {
            Log.d(APPLOG,"End of questions : Got a null QA object.");
            showEndOfQueFragment();
        } else {
            showQueFragmentDefault(currentQue);
            Log.d(APPLOG, "first fragment shown.");
            showAnsFragment(currentQue);
        }


        //Attach the listner to keyboard
        KeyboardState kbState = new KeyboardState();
        // This activity gets onKeyboardAlive and onKeyboardDismiss through this registration.
        kbState.registerKeyboardStateListner(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the "free" membership shows the AdMob banner. Any other value puts
        // FragmentAdAlternative in the ad container instead.
        if(secureDbHelper.getValue("membership").equals("free")){
            mAdView = (AdView)findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            //Replace the fragment in admob ad position
            adAlternativeFragment = new FragmentAdAlternative();
            fragmentManager = getFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ad_container,adAlternativeFragment,TAG_AD_ALTERNATIVE);
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_solve, menu);
        actionMenu=menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean success = true;
        Intent intent;

        // Every shown item returns true, and unknown ids fall back to the superclass.
        switch (item.getItemId()){
            case R.id.action_hint:
                useHints();
                break;
            case R.id.action_share_que_whatsapp:
                Log.d(APPLOG,"Ask the que on WhatsApp..");
                shareQuestion.askQueOnWhatsApp(currentQue);
                break;
            case R.id.action_share_app:
                Log.d(APPLOG,"Calling shareing methos..");
                shareApp.shareGeneral(this);
                break;
            case R.id.action_share_que:
                Log.d(APPLOG,"Calling shareing methods..");
                shareQue(currentQue);
                break;
            case R.id.action_options:
                intent = new Intent(this,ActivityOptions.class);
                startActivity(intent);
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    //Method : onPrepareOptionsMenu
    //Invoked when the activity gets invoked with menu items.
    //Use this method to hide some items after you reach end of questions.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu){
        if(endOfQuestions) {
            hideMenuItems(menu);
        }
        return true;
    }

    private void useHints(){

        //get the saved hint answer from the prefs
        SharedPreferences sp_que = getSharedPreferences(QUE_PREFS,Context.MODE_PRIVATE);
        // The stored "hint_ans" holds either the unlock prompt string, meaning not yet bought, or
        // the bought answer for the current question.
        String hintAnsText = sp_que.getString("hint_ans",getString(R.string.hint_unlock_ans_suggestion));

        System.out.println("Brain hint ans text :- "+hintAnsText);

        // When the prompt is still stored, it is shown as is. Otherwise the stored answer gets the
        // "Ans : " prefix.
        if(hintAnsText.equals(getString(R.string.hint_unlock_ans_suggestion))){
            hintAnsText = getString(R.string.hint_unlock_ans_suggestion);
        }
        else {
            hintAnsText="Ans : "+hintAnsText;
        }

        //Set the hint text to DialogFragment fragment
        Bundle bundle = new Bundle();
        bundle.putString("hint_text",hintAnsText);

        //create a new dialog fragment
        DialogUseHints dialogUseHints = new DialogUseHints();
        fragmentManager = getFragmentManager();
        //pass the text to dialog fragment
        dialogUseHints.setArguments(bundle);
        dialogUseHints.show(fragmentManager,"use_hints");


        Log.d(APPLOG,"Use hints dialog done");


    }

    //Callback from the hints dialog when the user clicks on unlock answer
    //Create a pop up either for no hint balance or confirmation for hint expenditure
    @Override
    public void OnAnsBuyClicked() {
        //Check if there's sufficeint hint balance or not.
        int hint_balance = hintsHelper.getBalance(getString(R.string.user_name));
        fragmentManager = getFragmentManager();
        if(hint_balance>=HINT_ANS_COST){
            DialogHintBuyConfirm buyConfirm = new DialogHintBuyConfirm();
            buyConfirm.show(fragmentManager,"buy_confirm");
            Log.d(APPLOG,"buy confirmation displayed!");
        } else {
            //display no balance dialog
            DialogLowHints lowHints = new DialogLowHints();
            lowHints.show(fragmentManager,"low_hints");
            Log.d(APPLOG,"No hint balance dialog displayed!");
        }

    }

    //Callback for confirmation to buy answer
    @Override
    public void ansBuyConfirm() {
        Log.d(APPLOG,"Ans buy confirmed by user!!");
        //Save the ans text to the prefs for currentQue no so that in case answer is pressed again
        //then it can be retreived from here and no need to take a call to the database
        String ans = currentQue.getAnsText();
        int qno = currentQue.getQueNo();
        System.out.println("Brain que no : "+qno);
        //get the pref que
        SharedPreferences sp_que = getSharedPreferences(QUE_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor sp_que_editor = sp_que.edit();
        System.out.println("Brain ans confirm : "+ans);
        sp_que_editor.putString("hint_ans",ans);
        sp_que_editor.commit();


        //Deduct an answer worth hints and save to the database
        int hints = hintsHelper.getBalance(getString(R.string.user_name));
        // Example: a balance of 12 becomes 7. The result is written without checking for a
        // negative value.
        hints = hints-HINT_ANS_COST;
        hintsHelper.updateBalance(getString(R.string.user_name),hints);

        //Trigger the show answer once more
        useHints();

    }

    //Callbacks for no hint balance
    @Override
    public void hintBuyConfirm() {
        Log.d(APPLOG,"Going to Hints activity..");
        Intent intent = new Intent(this,Hints.class);
        startActivity(intent);
    }

    private void shareQue(QA queObj){

        shareQuestion.shareQueGeneral(queObj);

    }

    /**
     * Copies the bundled database through DatabaseHandler. An IOException is turned into an Error,
     * which stops the app.
     */
    public void dbSetUp(){

        DatabaseHandler databaseHandler = new DatabaseHandler(currentContext);

        try {
            databaseHandler.createDatabase();
            Log.d(APPLOG,"Database created/copied");
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }



    }

    /**
     * Fills the question container with the full-size view ("defaultSize"). Does nothing for a
     * null question.
     */
    private void showQueFragmentDefault(QA currentQue){

        if(currentQue!=null){
            QueFragment queFragment = new QueFragment();

            que_no = currentQue.getQueNo();
            que_type = currentQue.getQueType();
            que_text = currentQue.getQueText();
            que_img = currentQue.getQueImg();


            Bundle queBundle = new Bundle();
            queBundle.putInt("que_no",que_no);
            queBundle.putInt("que_type",que_type);
            queBundle.putString("que_text",que_text);
            queBundle.putString("que_img",que_img);
            queBundle.putString("que_view","defaultSize");

            queFragment.setArguments(queBundle);

            //Fragment Manager
            fragmentManager = getFragmentManager();

            //Begin transaction
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.que_container, queFragment,"que_frag");
            fragmentTransaction.commit();
        }
    }

    /**
     * Same as showQueFragmentDefault, but asks for "miniSize" so there is room while the keyboard
     * is open.
     */
    private void showQueFragmentMini(QA currentQue){


        if(currentQue!=null){
            QueFragment queFragment = new QueFragment();
            que_no = currentQue.getQueNo();
            que_type = currentQue.getQueType();
            que_text = currentQue.getQueText();
            que_img = currentQue.getQueImg();


            Bundle queBundle = new Bundle();
            queBundle.putInt("que_no",que_no);
            queBundle.putInt("que_type",que_type);
            queBundle.putString("que_text",que_text);
            queBundle.putString("que_img",que_img);
            queBundle.putString("que_view","miniSize");

            queFragment.setArguments(queBundle);

            //Fragment Manager
            fragmentManager = getFragmentManager();

            //Begin transaction
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.que_container, queFragment,"que_frag");
            fragmentTransaction.commit();

        }
    }



    /**
     * The question must not be null.
     */
    private void showAnsFragment(QA currentQue){
        AnsFragment ansFragment = new AnsFragment();
        ans_type = currentQue.getAnsType();
        ans_text = currentQue.getAnsText();
        ans_keyboard_type = currentQue.getAnsKeyboardType();

        Bundle ansBundle = new Bundle();
        ansBundle.putInt("ans_type",ans_type);
        ansBundle.putString("ans_text",ans_text);
        ansBundle.putInt("ans_keyboard_type",ans_keyboard_type);

        //Add the answer choice list if it's present
        if(ans_type==2){
            ans_choices = currentQue.getAnsChoices();
            ansBundle.putStringArrayList("ans_choices",ans_choices);
        }

        ansFragment.setArguments(ansBundle);

        //Fragment Manager
        fragmentManager = getFragmentManager();

        //Begin transaction
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ans_container, ansFragment,"ans_frag");
        fragmentTransaction.commit();
    }


    /**
     * Clears the action bar and the ad space, then adds the end screen over solveLayout_container.
     * The question and answer fragments must already be removed.
     */
    private void showEndOfQueFragment(){

        Log.d(APPLOG,"Showing end of que fragment..");
        endOfQuestions=true;
        ActionBar actionBar = getSupportActionBar();

        if(actionBar!=null){
            actionBar.hide();
        }

        //Remove the addview
        if(mAdView!=null){
            Log.d(APPLOG,"Destroying the ad..");
            mAdView.destroy();
            mAdView.setVisibility(View.GONE);
        }
        if(adLayout!=null){
            Log.d(APPLOG,"adLayout is not null");
            adLayout.setVisibility(View.GONE);
        }

        EndOfQueFragment end = new EndOfQueFragment();

        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Added, not replaced, so it sits on top of whatever the container still holds.
        fragmentTransaction.add(R.id.solveLayout_container,end);
        fragmentTransaction.commit();
    }

    @Override
    public void showNextQue() {

        //Give a one time reward
        hintBalanceHandler.addHints(1);
        //hide the keyboard before proceeding
        hideKeyBoard();

        SharedPreferences sp_que = getSharedPreferences(QUE_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor sp_que_editor = sp_que.edit();


        //Delete the saved answer if any from the prefs
        sp_que_editor.putString("hint_ans",getString(R.string.hint_unlock_ans_suggestion));
        sp_que_editor.commit();


        //increment the que now in preference
        int new_que_no = que_no + 1;
        sp_que_editor.putInt("que_no",new_que_no);
        sp_que_editor.commit();

        //Get the next que and show it
        DatabaseHandler databaseHandler = new DatabaseHandler(currentContext);
        currentQue = databaseHandler.getQuestionDetails(databaseHandler,new_que_no);
        databaseHandler.close();

        if(currentQue == null){
            //This is the end of question bank
            Log.d(APPLOG,"End of questions1 : Got a null QA object.");

            //Delete the present que - ans fragments if it existed
            Fragment que_frag = getFragmentManager().findFragmentByTag("que_frag");
            // Reuses the fragmentManager field, which is set by the earlier show calls.
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(que_frag);
            fragmentTransaction.commit();

            Fragment ans_frag = getFragmentManager().findFragmentByTag("ans_frag");
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(ans_frag);
            fragmentTransaction.commit();


            showEndOfQueFragment();
        }
        else{
            //Display the que
            showQueFragmentDefault(currentQue);
            showAnsFragment(currentQue);
        }
    }


    private void hideMenuItems(Menu menu){
        for(int i=0; i < menu.size(); i++){
            menu.getItem(i).setVisible(false);
        }
    }

    //Hide the keyboard
    public void hideKeyBoard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            Log.d(APPLOG,"Hiding keyboard..");
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    //Minimize the QueFragment view while the keyboard is shown, unless the questions have ended
    @Override
    public void onKeyboardAlive() {
        // Swaps in the mini question view and hides the ads the first time the keyboard appears.
        // Later events do nothing until it is dismissed.
        if(currentViewSize=="default" && !endOfQuestions){
            showQueFragmentMini(currentQue);
            currentViewSize="mini";
            adLayout.setVisibility(View.GONE);
            Log.d(APPLOG,"Current view size : "+currentViewSize);
        }
    }

    //This is to decide when we should maximise the view of QueFragment
    @Override
    public void onKeyboardDismiss() {
        // Brings back the full view and the ads only when the mini view is currently shown.
        if(currentViewSize=="mini" && !endOfQuestions){
            showQueFragmentDefault(currentQue);
            currentViewSize="default";
            adLayout.setVisibility(View.VISIBLE);
            Log.d(APPLOG,"Current view size : "+currentViewSize);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tapjoy's session tracking must be paired with onActivityStop in onStop.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        Tapjoy.onActivityStop(this);
        super.onStop();
    }



    //Call back for challenge friends on WhatsApp
    @Override
    public void onWhatsAppChallenge() {
        shareQuestion.askQueOnWhatsApp(currentQue);
    }
}
