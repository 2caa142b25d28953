/*
 * Builds, shows and returns a dialog from the dialog_message layout in one call, so callers can
 * keep it and dismiss it later. Ok dismisses the dialog and then calls the caller's listener.
 * Cancel, when it is shown, gets its own listener without the caller's callback.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

/**
 * A message with an ok button and an optional cancel button.
 */
public class MessageDialog {
    public interface DialogClickListener {
        void onClick(View v);
    }

    public static Dialog show(Activity activity, LayoutInflater inflater, String message, String cancelText,
                              String okText, boolean showCancel, boolean cancelable, DialogClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        // Inflated without a parent; setContentView below attaches it to the dialog.
        View view = inflater.inflate(R.layout.dialog_message, null);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        TextView ok = view.findViewById(R.id.ok);
        ok.setText(okText);
        // The caller's listener is wired only to ok.
        ok.setOnClickListener(new MessageDialogOkListener(dialog, listener));
        TextView cancel = view.findViewById(R.id.cancel);
        if (showCancel) {
            cancel.setText(cancelText);
            cancel.setOnClickListener(new DialogCancelClickListener(null, dialog));
        } else {
            // With no cancel button, cancelText is not used and ok is the only button.
            cancel.setVisibility(View.GONE);
        }
        dialog.setContentView(view);
        // With cancelable false, the back key and touches outside do not close it, so the buttons
        // are the only way out.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
