package com.torvarix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Says that the hint balance is too low to unlock the answer; its button asks the host activity to
 * go and get hints.
 */
public class DialogLowHints extends DialogFragment {

    /**
     * The method name differs from DialogHintBuyConfirm's ansBuyConfirm, so one activity can
     * implement both listeners.
     */
    public interface OnBuyConfirmListner {
        public void hintBuyConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel only dismisses. Get hints casts the host activity, which must implement this
        // class's listener.
        return new AlertDialog.Builder(getActivity())
                .setMessage("You need " + Solve.HINT_ANS_COST + " hints to unlock the answer, and your balance is too low.")
                .setPositiveButton("Get hints", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnBuyConfirmListner) getActivity()).hintBuyConfirm();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
