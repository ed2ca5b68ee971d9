/*
 * Tests the debug screen reached from the launcher's debug button. It covers the balance label and
 * the custom answer box, the buttons that read a test database and request a Tapjoy video (both
 * logged under the Brain tag), the two ways of sharing the app, and the red and blue buttons.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private static TestActivity debugScreen() {
        return Screens.open(Screens.launch(), R.id.debugBtn, TestActivity.class);
    }

    /**
     * Searches only the direct children of the answer box's parent and clicks the first button
     * whose text equals the label. It throws AssertionError when none matches, so a renamed label
     * fails with its name.
     */
    private static void clickButtonLabelled(TestActivity screen, String label) {
        ViewGroup column = (ViewGroup) screen.findViewById(R.id.customAnsBox).getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(label)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * True when any Brain-tagged log line equals the message exactly.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Brain")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void screenShowsBalanceAndAnswerBox() {
        TestActivity screen = debugScreen();
        // 11 is the balance seeded at launch.
        assertEquals("Hints Balance : 11", ((TextView) screen.findViewById(R.id.hint_balance_main_TextView)).getText().toString());

        UtilAnsTextBox box = screen.findViewById(R.id.customAnsBox);
        assertEquals("42", box.getText().toString());
        // A click turns the box's text colour to #349BFF.
        box.performClick();
        assertEquals(Color.parseColor("#349BFF"), box.getCurrentTextColor());
    }

    @Test
    public void debugButtonsReadTheTestDbAndAskForAVideo() {
        TestActivity screen = debugScreen();
        clickButtonLabelled(screen, "Read test db");
        // Reading the test database logs its rows' fields under the Brain tag.
        assertTrue(logged("Name : Chen"));
        assertTrue(logged("Name1 : Asha"));
        assertTrue(logged("Status1 : present"));

        // debugPlace is null before any button is clicked; after the two clicks below it must hold
        // a placement.
        assertNull(screen.debugPlace);
        clickButtonLabelled(screen, "Show ad again");
        clickButtonLabelled(screen, "Video ad");
        // Under the test runner the request comes back without content, so the logged status is
        // no_content.
        assertTrue(logged("TY Status : no_content"));
        assertNotNull(screen.debugPlace);
    }

    @Test
    public void appIsSharedOnWhatsAppOnlyWhenInstalledAndThroughTheChooser() {
        TestActivity screen = debugScreen();
        // Without WhatsApp installed, sharing only shows a toast and starts nothing.
        screen.findViewById(R.id.whatsApp_share).performClick();
        assertEquals("You need to install WhatsApp app!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        Screens.installWhatsApp();
        screen.findViewById(R.id.whatsApp_share).performClick();
        Intent whatsApp = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The shared text carries a link with the app's package id.
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.torvarix.android"));

        // The common share wraps the same text in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        screen.findViewById(R.id.common_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.torvarix.android"));
    }

    @Test
    public void redAndBlueButtonsColourTheBox() {
        TestActivity screen = debugScreen();
        screen.findViewById(R.id.r_btn).performClick();
        // Idling lets any posted work from the click finish before the colour is checked.
        Screens.idle();
        // The background must be a plain ColorDrawable, or the cast fails; the red button sets it
        // to Color.RED.
        assertEquals(Color.RED, ((ColorDrawable) screen.findViewById(R.id.myFullScreenFrag).getBackground()).getColor());

        screen.findViewById(R.id.b_btn).performClick();
        Screens.idle();
        assertEquals(Color.BLUE, ((ColorDrawable) screen.findViewById(R.id.myFullScreenFrag).getBackground()).getColor());
    }
}
