package com.tapjoy;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a Tapjoy placement (an ad service that is not rebuilt here): with no ad network, a
 * request is answered at once with no content available, and there is nothing to show.
 */
public class TJPlacement {

    private final String placementName;
    private final TJPlacementListener listener;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    public void requestContent() {
        // Calls back at once here; Tapjoy answers later.
        listener.onRequestSuccess(this);
    }

    public boolean isContentAvailable() {
        return false;
    }

    public void showContent() {
        Log.d("Tapjoy", "no content to show for " + placementName);
    }
}
