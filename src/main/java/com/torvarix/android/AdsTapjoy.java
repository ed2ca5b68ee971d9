/*
 * Wraps one Tapjoy placement request. The constructor casts the activity to TapjoyListner.
 * requestVideoAd builds a placement with this object as its listener and asks for content.
 * onRequestSuccess then reports to the activity whether content is available.
 */
package com.torvarix.android;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

/**
 * Requests a Tapjoy video for one placement and hands the outcome to the activity, which must
 * implement TapjoyListner.
 */
public class AdsTapjoy implements TJPlacementListener {

    private static final String APPLOG = "Brain";
    public static final String AD_TYPE_VIDEO = "video";

    Activity activity;
    String placementName;
    TapjoyListner tapjoyListner;

    public interface TapjoyListner {
        public void onAdDetailsReceive(String adStatus, String adType, TJPlacement placement);
    }

    public AdsTapjoy(Activity activity, String placementName) {
        this.activity = activity;
        this.placementName = placementName;
        // The cast throws ClassCastException at construction if the activity does not implement
        // TapjoyListner.
        tapjoyListner = (TapjoyListner) activity;
    }

    public void requestVideoAd() {
        Log.d(APPLOG, "Requesting Tapjoy content for " + placementName);
        // A new placement is built on each call, so two calls make two separate requests.
        TJPlacement placement = new TJPlacement(activity, placementName, this);
        placement.requestContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // The status only says whether content came back; the type passed on is always video.
        String adStatus = placement.isContentAvailable() ? "content_available" : "no_content";
        tapjoyListner.onAdDetailsReceive(adStatus, AD_TYPE_VIDEO, placement);
    }
}
