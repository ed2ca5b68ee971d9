/*
 * Full-screen fragment that fills its root layout with a colour named by its "bg_colour" argument.
 */
package com.torvarix.android;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ShowColourFragment extends Fragment {

    private static final String APPLOG = "Brain";

    RelativeLayout relativeLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fullscreen_showcolour, container, false);

        Bundle arguments = getArguments();
        String bg_colour = arguments.getString("bg_colour");

        changeBackground(bg_colour, view);

        return view;
    }


    /**
     * Matching is exact and case-sensitive: "RED" and "BLUE" map to their colours, and any other
     * value, null included, leaves 0, which is Color.TRANSPARENT.
     */
    public void changeBackground(String colour, View view) {
        Log.d(APPLOG, "changing the fragment colour..");
        // The layout is kept in a field, so it stays reachable after this call.
        relativeLayout = (RelativeLayout) view.findViewById(R.id.myFullScreenFrag);
        int bg_colour = 0;

        if("RED".equals(colour))
            bg_colour = Color.RED;
        if("BLUE".equals(colour))
            bg_colour = Color.BLUE;
        relativeLayout.setBackgroundColor(bg_colour);


    }
}
