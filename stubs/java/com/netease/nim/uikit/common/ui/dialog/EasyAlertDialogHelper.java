/*
 * Stand-in for NIM UIKit's EasyAlertDialogHelper (NIM UIKit not served; the IM cloud can't be
 * had): a plain android AlertDialog with one button; the listener may be null.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialogHelper {
    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence okStr, boolean cancelable,
                                                  final OnDialogActionListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okStr, (d, which) -> {
                    if (listener != null) {
                        listener.doOkAction();
                    }
                })
                .setOnCancelListener(d -> {
                    if (listener != null) {
                        listener.doCancelAction();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
