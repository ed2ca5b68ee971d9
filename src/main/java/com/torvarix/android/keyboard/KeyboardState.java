package com.torvarix.android.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells an activity when the soft keyboard opens and closes. With adjustResize the keyboard shrinks
 * the activity's content, so the content's height is compared with the window's on every layout.
 */
public class KeyboardState {

    public interface KeyboardStateInterface {
        public void onKeyboardAlive();

        public void onKeyboardDismiss();
    }

    /**
     * The activity must implement KeyboardStateInterface.
     */
    public void registerKeyboardStateListner(Activity activity) {
        final KeyboardStateInterface keyboardStateInterface = (KeyboardStateInterface) activity;
        final View content = activity.findViewById(android.R.id.content);
        // The listener is never removed and fires on every layout pass, so either callback can
        // arrive many times with no change of state.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 1920 px window gives a threshold of 480. Content of 1800 leaves a gap
                // of 120, which means dismissed. Content of 960 leaves 960, which means alive.
                int windowHeight = content.getRootView().getHeight();
                // A keyboard takes more than a quarter of the window; the bars above the content
                // take less.
                if (windowHeight - content.getHeight() > windowHeight / 4) {
                    keyboardStateInterface.onKeyboardAlive();
                } else {
                    keyboardStateInterface.onKeyboardDismiss();
                }
            }
        });
    }
}
