package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

/**
 * Stand-in for the Tapjoy SDK (an ad service that is not rebuilt here): there is no ad network, so
 * the session calls only log.
 */
public final class Tapjoy {

    private static final String TAG = "Tapjoy";
    private static boolean debugEnabled;

    private Tapjoy() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void connect(Context context, String sdkKey, Hashtable connectFlags) {
        if (debugEnabled) {
            // The key is ignored here; Tapjoy connects with it.
            Log.d(TAG, "stand-in connect with flags " + connectFlags);
        }
    }

    public static void onActivityStart(Activity activity) {
        if (debugEnabled) {
            Log.d(TAG, "start " + activity.getLocalClassName());
        }
    }

    public static void onActivityStop(Activity activity) {
        if (debugEnabled) {
            Log.d(TAG, "stop " + activity.getLocalClassName());
        }
    }
}
