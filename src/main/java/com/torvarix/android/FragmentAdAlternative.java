package com.torvarix.android;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

/**
 * Fills the ad space when the membership is not free: one button that asks the host activity to
 * challenge a friend on WhatsApp.
 */
public class FragmentAdAlternative extends Fragment implements OnClickListener {

    ChallengeListner challengeListner;

    public interface ChallengeListner {
        public void onWhatsAppChallenge();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_alternative, container, false);
        // The cast runs when the view is created, so the host must implement ChallengeListner or
        // this throws ClassCastException.
        challengeListner = (ChallengeListner) getActivity();
        view.findViewById(R.id.challenge_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Relies on onCreateView having set the listener first.
        challengeListner.onWhatsAppChallenge();
    }
}
