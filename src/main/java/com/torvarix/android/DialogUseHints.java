package com.torvarix.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the "hint_text" argument. While that is still the unlock suggestion, the answer is not
 * bought yet and an unlock button asks the host activity to buy it.
 */
public class DialogUseHints extends DialogFragment {

    public interface OnAnsBuyClickedListner {
        public void OnAnsBuyClicked();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The caller must pass a non-null "hint_text", because equals is called on it below.
        String hintText = getArguments().getString("hint_text");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Hint")
                .setMessage(hintText)
                .setNegativeButton("Close", null);
        // The unlock button appears only on an exact match with the suggestion string, so any
        // other hint text, such as the bought answer, gets only Close.
        if (hintText.equals(getString(R.string.hint_unlock_ans_suggestion))) {
            builder.setPositiveButton("Unlock answer", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((OnAnsBuyClickedListner) getActivity()).OnAnsBuyClicked();
                }
            });
        }
        return builder.create();
    }
}
