package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner view (an ad service that is not rebuilt here): with no ad network,
 * loading shows a plain placeholder banner.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Needs no ad unit or size, unlike AdMob.
        setText("Advertisement");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 224, 130));
    }

    public void destroy() {
        setText("");
        setBackground(null);
    }
}
