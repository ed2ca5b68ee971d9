package com.torvarix.android;

import android.app.Activity;

/**
 * Adds earned hints to the balance of the app's user.
 */
public class EbHintBalanceHandler {

    private final Activity activity;

    public EbHintBalanceHandler(Activity activity) {
        this.activity = activity;
    }

    public void addHints(int hints) {
        // The balance is keyed by the user_name string resource; a new helper is made on each
        // call.
        new DbHelperHints(activity).addBalance(activity.getString(R.string.user_name), hints);
    }
}
