/*
 * Robolectric test checking that both switches, once turned off, stay off when the options are
 * reopened and silence a wrong answer.
 */
package com.torvarix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.ListView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class ActivityOptionsTest {

    /**
     * Returns the switch in one list row. Position 0 is sound and 1 is vibration, matching the
     * order of OPTION_KEYS.
     */
    private static Switch row(ActivityOptions options, int position) {
        ListView list = options.findViewById(R.id.options_list);
        return list.getChildAt(position).findViewById(R.id.custom_toggle_button);
    }

    @Test
    public void soundAndVibrationSwitchedOffStayQuiet() {
        MainActivity1 main = Screens.launch();
        ActivityOptions options = Screens.open(main, R.id.optionsBtn, ActivityOptions.class);
        // Sound starts on because an unset preference counts as on.
        assertTrue(row(options, 0).isChecked());
        row(options, 0).performClick();
        row(options, 1).performClick();

        // A fresh instance reads from the preferences, so this checks that the clicks were stored,
        // not just shown.
        ActivityOptions reopened = Screens.open(main, R.id.optionsBtn, ActivityOptions.class);
        assertFalse(row(reopened, 0).isChecked());
        assertFalse(row(reopened, 1).isChecked());

        Solve solve = Screens.open(main, R.id.startSolveBtn, Solve.class);
        // 31 is the wrong answer to the first question. With the switches on, SolveTest shows this
        // plays a tone and vibrates.
        Screens.answer(solve, "31");
        assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        assertFalse(shadowOf((Vibrator) solve.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
