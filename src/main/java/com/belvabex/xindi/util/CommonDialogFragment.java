/*
 * newInstance stores the message and the request code in the arguments Bundle. onCreateDialog
 * reads them back to build an AlertDialog whose two buttons share one click handler. That handler
 * reports the code to the listener, with true only for the positive button. The listener is a
 * plain field rather than an argument, so on a recreated fragment it is null until setListener is
 * called again.
 */
package com.belvabex.xindi.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A confirmation dialog with a message, OK and Cancel; the listener hears the request code
 * ("what") and whether OK was chosen.
 */
public class CommonDialogFragment extends DialogFragment {

    public interface CommonReminderResultListener {
        void onCommonMessageResult(int what, boolean isOK);
    }

    private CommonReminderResultListener listener;

    /**
     * Kept in the arguments rather than in fields, so msg and what survive the fragment being
     * recreated.
     */
    public static CommonDialogFragment newInstance(String msg, int what) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putInt("what", what);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(CommonReminderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int what = getArguments().getInt("what");
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing the dialog with back or an outside tap presses neither button, so the
                // listener hears nothing then.
                if (listener != null) {
                    listener.onCommonMessageResult(what, which == DialogInterface.BUTTON_POSITIVE);
                }
            }
        };
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("msg"))
                .setPositiveButton(android.R.string.ok, onClick)
                .setNegativeButton(android.R.string.cancel, onClick)
                .create();
    }
}
