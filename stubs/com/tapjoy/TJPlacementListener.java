package com.tapjoy;

/**
 * Stand-in for Tapjoy's placement listener (an ad service that is not rebuilt here): told when a
 * content request has been answered.
 */
public interface TJPlacementListener {
    /**
     * This is the only callback here; Tapjoy's listener has more.
     */
    void onRequestSuccess(TJPlacement placement);
}
