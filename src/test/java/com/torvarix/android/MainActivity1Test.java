/*
 * Checks that the launcher comes up with a custom title font and a hint balance of 11, and that
 * each of its four buttons starts the matching activity.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    @Test
    public void launchSeedsHintsAndEachButtonOpensItsScreen() {
        MainActivity1 main = Screens.launch();

        Typeface titleFont = ((TextView) main.findViewById(R.id.appNameMain)).getTypeface();
        assertNotNull(titleFont);
        // Getting Typeface.DEFAULT here would mean the custom font was not applied.
        assertNotEquals(Typeface.DEFAULT, titleFont);
        assertEquals(11, Screens.balance());

        // Screens.open asserts the started class, so a button with the wrong target fails here.
        Screens.open(main, R.id.startSolveBtn, Solve.class);
        Screens.open(main, R.id.getHintsBtn, Hints.class);
        Screens.open(main, R.id.optionsBtn, ActivityOptions.class);
        Screens.open(main, R.id.debugBtn, TestActivity.class);
    }
}
