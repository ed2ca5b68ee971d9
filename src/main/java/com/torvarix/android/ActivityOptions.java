/*
 * Shows on/off switches for the answer sound and vibration and saves each flip in the shared user
 * preferences. onCreate reads each key's current value, defaulting to on, and hands the names and
 * states to the list adapter. The adapter calls onItemToggle with an index that picks the key in
 * OPTION_KEYS.
 */
package com.torvarix.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Switches for the answer sound and vibration, saved in the user preferences that AnsFragment
 * reads.
 */
public class ActivityOptions extends AppCompatActivity implements CustomLvToggleItems.CustomLvToggleListner {

    // Row order: the same index in both arrays.
    private static final String[] OPTION_KEYS = {"sound", "vibrate"};
    private static final String[] OPTION_NAMES = {"Sound", "Vibration"};
    EbSharedPrefHelper userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        userPrefs = new EbSharedPrefHelper(this, AnsFragment.USER_PREFS);
        ArrayList<Boolean> switchStates = new ArrayList<Boolean>();
        for (String key : OPTION_KEYS) {
            // An unset key counts as on, so a new install starts with both switches on.
            switchStates.add(userPrefs.getBooleanValue(key, true));
        }
        ListView optionsList = (ListView) findViewById(R.id.options_list);
        optionsList.setAdapter(new CustomLvToggleItems(this, OPTION_NAMES, switchStates));
    }

    @Override
    public void onItemToggle(int id, boolean isChecked) {
        // id indexes OPTION_KEYS, so 0 writes "sound" and 1 writes "vibrate"; any other value
        // throws ArrayIndexOutOfBoundsException.
        userPrefs.putBooleanValue(OPTION_KEYS[id], isChecked);
    }
}
