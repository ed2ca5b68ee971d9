/*
 * Holds the shared-preferences file name and a preferences field that nothing here assigns.
 */
package com.torvarix.android;

import android.content.SharedPreferences;

public class SPHelper {

    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;

    public void SPHelper(){
    }

}
