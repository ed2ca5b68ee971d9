package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (appcompat-v7 is not served here): a plain
 * Activity whose support action bar wraps the platform action bar of the theme.
 */
public class AppCompatActivity extends Activity {

    /** Null when the theme has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // A new wrapper is made on every call here; AppCompat returns the same ActionBar each
        // time.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
