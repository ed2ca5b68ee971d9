/*
 * Holds the system vibrator and buzzes it for MINI_VIBRATE_MS, 100 ms, on each miniVibrate call.
 */
package com.torvarix.android;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * Gives the short buzz of a wrong answer.
 */
public class EbVibrateHelper {

    private static final long MINI_VIBRATE_MS = 100;
    private final Vibrator vibrator;

    public EbVibrateHelper(Activity activity) {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void miniVibrate() {
        vibrator.vibrate(MINI_VIBRATE_MS);
    }
}
