/*
 * Builds a yes/no alert asking whether to spend Solve.HINT_ANS_COST hints on the answer. Only Yes
 * calls back, through ansBuyConfirm on the host activity; No just closes the dialog.
 */
package com.torvarix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks whether to spend Solve.HINT_ANS_COST hints on the answer; yes tells the host activity.
 */
public class DialogHintBuyConfirm extends DialogFragment {

    /**
     * The host activity must implement this, or the Yes click throws ClassCastException.
     */
    public interface OnBuyConfirmListner {
        public void ansBuyConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("Spend " + Solve.HINT_ANS_COST + " hints to see the answer?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // The cast runs at click time, so it uses whichever activity hosts the
                    // fragment then.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnBuyConfirmListner) getActivity()).ansBuyConfirm();
                    }
                })
                .setNegativeButton("No", null)
                .create();
    }
}
