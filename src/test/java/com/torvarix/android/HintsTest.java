/*
 * Tests the hint economy: spending hints to unlock an answer, being sent to the Hints screen when
 * the balance is short, and the Hints screen's balance label and video row. Each test starts from
 * a fresh launch, where the balance is seeded at 11.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintsTest {

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void unlockingTheAnswerSpendsFiveHints() {
        Solve solve = Screens.solve();
        // The hint menu item first shows the dialog with the unlock suggestion.
        shadowOf(solve).clickMenuItem(R.id.action_hint);
        Screens.idle();
        assertEquals(solve.getString(R.string.hint_unlock_ans_suggestion), message(Screens.latestDialog()));

        // The first click is Unlock answer on the hint dialog; the second is Yes on the spend
        // confirmation.
        Screens.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Screens.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        AlertDialog answer = Screens.latestDialog();
        assertEquals("Ans : 32", message(answer));
        // Once the answer is bought, its dialog no longer offers Unlock answer.
        assertFalse(Screens.visible(answer.getButton(DialogInterface.BUTTON_POSITIVE)));
        // The seeded 11 minus the 5 spent leaves 6.
        assertEquals(6, Screens.balance());
    }

    @Test
    public void lowBalanceLeadsToTheHintsScreen() {
        Solve solve = Screens.solve();
        // A balance one below the cost forces the low-balance dialog instead of the confirmation.
        new DbHelperHints(solve).updateBalance(solve.getString(R.string.user_name), Solve.HINT_ANS_COST - 1);
        shadowOf(solve).clickMenuItem(R.id.action_hint);
        Screens.idle();
        Screens.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertTrue(message(Screens.latestDialog()).contains("too low"));
        Screens.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Screens.started(solve, Hints.class);
        // Nothing is spent when the balance is short.
        assertEquals(Solve.HINT_ANS_COST - 1, Screens.balance());
    }

    @Test
    public void hintsScreenShowsTheBalanceAndAsksForAVideo() {
        Hints hints = Screens.open(Screens.launch(), R.id.getHintsBtn, Hints.class);
        assertEquals("Hints Balance : 11", ((TextView) hints.findViewById(R.id.hints_balance)).getText().toString());

        ListView list = hints.findViewById(R.id.hints_list);
        list.getChildAt(0).performClick();
        // Under the test runner Tapjoy returns no content, so the toast shows instead of a video.
        assertEquals("No video available right now", ShadowToast.getTextOfLatestToast());
    }
}
