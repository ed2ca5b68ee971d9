/*
 * Inflates the fixed end-of-questions layout; it keeps no state and has no callbacks.
 */
package com.torvarix.android;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Says that every puzzle in the bank is solved.
 */
public class EndOfQueFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_end_of_que, container, false);
    }
}
