package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareContent;

/**
 * Stand-in for the Facebook SDK's share dialog (a sharing service that is not rebuilt here): there
 * is no network, so showing it logs what it would share.
 */
public class ShareDialog {

    private static final String TAG = "ShareDialog";

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // True for any type here, unlike the SDK.
        return true;
    }

    public static void show(Activity activity, ShareContent content) {
        Log.d(TAG, activity.getLocalClassName() + " would share " + content);
    }
}
