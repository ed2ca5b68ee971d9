/*
 * Shared test helpers that drive the app through its real entry points. launch builds the
 * launcher. open clicks a button and builds whatever activity the click's intent named. idle
 * drains the main looper, so posted work such as fragment transactions and dialogs finishes before
 * assertions run. The other helpers read the latest dialog, answer a question in either of its
 * forms, fake a WhatsApp install and read the hint balance from the database.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: walks the app the way a person does, from the launcher on. */
final class Screens {

    private Screens() {
    }

    static MainActivity1 launch() {
        return Robolectric.buildActivity(MainActivity1.class).setup().get();
    }

    /** Clicks a button of the activity and starts the activity that the click asked for. */
    static <T extends Activity> T open(Activity from, int buttonId, Class<T> expected) {
        from.findViewById(buttonId).performClick();
        return started(from, expected);
    }

    static <T extends Activity> T started(Activity from, Class<T> expected) {
        // Robolectric records started intents instead of launching them, so the activity is built
        // by hand from that intent. If nothing was started, the intent is null and the next line
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Runs pending work so fragments and views set up in onCreate are in place before the
        // caller asserts.
        idle();
        return activity;
    }

    static Solve solve() {
        return open(launch(), R.id.startSolveBtn, Solve.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the answer in the fill-in box, or clicks the choice button that shows it. */
    static void answer(Solve solve, String ans) {
        EditText box = solve.findViewById(R.id.id_ans_box);
        // Fill-in questions have the answer box; choice questions do not, so findViewById returns
        // null for them.
        if (box != null) {
            box.setText(ans);
            solve.findViewById(R.id.goToNextBtn).performClick();
        } else {
            for (int id : new int[]{R.id.choice_a, R.id.choice_b, R.id.choice_c, R.id.choice_d}) {
                Button choice = solve.findViewById(id);
                // Clicks every choice whose label matches exactly; if none matches, nothing is
                // clicked and no error is raised.
                if (choice.getText().toString().equals(ans)) {
                    choice.performClick();
                }
            }
        }
        idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void clickDialogButton(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }

    static void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        Application app = RuntimeEnvironment.getApplication();
        // After this, package manager lookups for com.whatsapp find it installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    static int balance() {
        Application app = RuntimeEnvironment.getApplication();
        return new DbHelperHints(app).getBalance(app.getString(R.string.user_name));
    }

    static boolean visible(View view) {
        // isShown also needs every ancestor to be visible; a missing view counts as hidden.
        return view != null && view.isShown();
    }
}
