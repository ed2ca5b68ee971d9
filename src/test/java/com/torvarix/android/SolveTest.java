/*
 * Robolectric tests of the Solve screen, each starting from a fresh launch. They cover answering
 * all four questions, wrong-answer feedback, sharing a question on WhatsApp, replacing the ad with
 * a challenge for paid members, and how the layout reacts to the keyboard. Progress is checked
 * through que_no in Solve.QUE_PREFS and through the hint balance in the database, which starts at
 * 11.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Vibrator;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class SolveTest {

    /**
     * Reads the que_view argument of the question fragment, "defaultSize" or "miniSize" in these
     * tests.
     */
    private static String queView(Solve solve) {
        return solve.getFragmentManager().findFragmentByTag("que_frag").getArguments().getString("que_view");
    }

    /**
     * Checks that the next started intent is a send aimed at the WhatsApp package and returns it
     * for further checks. If nothing was started, it throws NullPointerException.
     */
    private static Intent sharedOnWhatsApp(Solve solve) {
        Intent intent = shadowOf(solve).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        return intent;
    }

    @Test
    public void rightAnswersLeadThroughEveryQuestionToTheEnd() {
        Solve solve = Screens.solve();
        // With the seeded free membership, the ad view is in place and shows its text.
        assertEquals("Advertisement", ((AdView) solve.findViewById(R.id.adView)).getText().toString());
        assertTrue(((TextView) solve.findViewById(R.id.id_que_text)).getText().toString().contains("2, 4, 8, 16"));

        Screens.answer(solve, "32");
        // A right answer adds one hint, so 11 becomes 12.
        assertEquals("Right answer\nYou have just earned 1 Hints!", ShadowToast.getTextOfLatestToast());
        assertEquals(ToneGenerator.TONE_PROP_ACK, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertEquals(12, Screens.balance());
        // que_no moves from 1 to 2 after the first right answer.
        assertEquals(2, solve.getSharedPreferences(Solve.QUE_PREFS, Context.MODE_PRIVATE).getInt("que_no", 0));
        assertNotNull(((ImageView) solve.findViewById(R.id.id_que_img)).getDrawable());

        // Question 2 is answered by its choice button.
        assertTrue(Screens.visible(solve.findViewById(R.id.choice_a)));
        // 87, 3 and piano answer questions 2 to 4 correctly, so each adds one hint.
        Screens.answer(solve, "87");
        Screens.answer(solve, "3");
        Screens.answer(solve, "piano");

        // 11 plus four right answers gives 15.
        assertEquals(15, Screens.balance());
        // After the last question the container holds EndOfQueFragment and the question fragment
        // is gone.
        assertTrue(solve.getFragmentManager().findFragmentById(R.id.solveLayout_container) instanceof EndOfQueFragment);
        assertNull(solve.getFragmentManager().findFragmentByTag("que_frag"));
        // The end screen hides the action bar, the ad area and every menu item.
        assertFalse(solve.getActionBar().isShowing());
        assertEquals(View.GONE, solve.findViewById(R.id.ad_container).getVisibility());
        // A menu is inflated by hand and passed to onPrepareOptionsMenu to see which items Solve
        // leaves visible.
        Menu menu = new PopupMenu(solve, null).getMenu();
        solve.getMenuInflater().inflate(R.menu.menu_solve, menu);
        solve.onPrepareOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            assertFalse(menu.getItem(i).isVisible());
        }
    }

    @Test
    public void wrongAnswerTonesVibratesAndStays() {
        Solve solve = Screens.solve();
        // 31 is the wrong answer to the first question.
        Screens.answer(solve, "31");

        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(ToneGenerator.TONE_PROP_NACK, ShadowToneGenerator.getPlayedTones().get(0).type());
        assertTrue(shadowOf((Vibrator) solve.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // A wrong answer adds no hints and leaves que_no at 1.
        assertEquals(11, Screens.balance());
        assertEquals(1, solve.getSharedPreferences(Solve.QUE_PREFS, Context.MODE_PRIVATE).getInt("que_no", 0));
    }

    @Test
    public void questionIsAskedOnWhatsAppOnlyWhenItIsInstalled() {
        Solve solve = Screens.solve();
        // Without WhatsApp installed, sharing only shows a toast and starts nothing.
        shadowOf(solve).clickMenuItem(R.id.action_share_que_whatsapp);
        assertEquals("You need to install WhatsApp app!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(solve).getNextStartedActivity());

        Screens.installWhatsApp();
        shadowOf(solve).clickMenuItem(R.id.action_share_que_whatsapp);
        Intent text = sharedOnWhatsApp(solve);
        assertEquals("text/plain", text.getType());
        // A text question is shared as plain text ending in the sequence.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("2, 4, 8, 16, ?"));

        // Two right answers reach question 3, which has a picture. It is shared as a JPEG, with
        // the drawable's resource URI as the stream.
        Screens.answer(solve, "32");
        Screens.answer(solve, "87");
        shadowOf(solve).clickMenuItem(R.id.action_share_que_whatsapp);
        Intent image = sharedOnWhatsApp(solve);
        assertEquals("image/jpeg", image.getType());
        assertTrue(image.getStringExtra(Intent.EXTRA_TEXT).endsWith("How many sides does the shape in the picture have?"));
        assertEquals(Uri.parse("android.resource://com.torvarix.android/" + R.drawable.shape_triangle),
                image.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void paidMembershipShowsTheChallengeInsteadOfAds() {
        Context app = RuntimeEnvironment.getApplication();
        // The seeded membership row is changed from free to premium before Solve is created, so
        // the screen starts as a paid member's.
        SQLiteDatabase secure = new DbHelperSecure(app).getWritableDatabase();
        secure.execSQL("UPDATE Secure SET value = ? WHERE name = ?", new Object[]{"premium", "membership"});
        secure.close();
        // WhatsApp is installed so that the challenge click can start a share.
        Screens.installWhatsApp();

        Solve solve = Screens.solve();
        assertTrue(solve.getFragmentManager().findFragmentByTag(Solve.TAG_AD_ALTERNATIVE) instanceof FragmentAdAlternative);
        // When the membership is not free, the ad view is left without its text.
        assertEquals("", ((AdView) solve.findViewById(R.id.adView)).getText().toString());

        // The challenge shares the current question, here the first one.
        solve.findViewById(R.id.challenge_btn).performClick();
        assertTrue(sharedOnWhatsApp(solve).getStringExtra(Intent.EXTRA_TEXT).endsWith("2, 4, 8, 16, ?"));
    }

    @Test
    public void keyboardShrinksTheQuestionAndBack() {
        Solve solve = Screens.solve();
        View content = solve.findViewById(android.R.id.content);
        assertEquals("defaultSize", queView(solve));

        // Halving the content height makes the gap bigger than a quarter of the window, which
        // KeyboardState reads as an open keyboard. For an 800-pixel window the gap is 400, over
        // the 200 limit.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.height = content.getRootView().getHeight() / 2;
        content.setLayoutParams(params);
        Screens.idle();
        assertEquals("miniSize", queView(solve));
        // While the keyboard is up, the question shrinks and the ad area is hidden.
        assertEquals(View.GONE, solve.findViewById(R.id.ad_container).getVisibility());

        // MATCH_PARENT removes the gap, so the keyboard reads as dismissed and both the question
        // size and the ad area return.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        content.setLayoutParams(params);
        Screens.idle();
        assertEquals("defaultSize", queView(solve));
        assertEquals(View.VISIBLE, solve.findViewById(R.id.ad_container).getVisibility());
    }
}
