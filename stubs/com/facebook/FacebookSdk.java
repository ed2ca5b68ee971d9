package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook SDK (a sign-in and sharing service that is not rebuilt here): there is
 * no network, so initialising only logs.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
        Log.d("FacebookSdk", "stand-in initialised for " + applicationContext.getPackageName());
    }
}
