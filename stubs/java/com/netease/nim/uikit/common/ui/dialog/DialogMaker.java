/*
 * Stand-in for NIM UIKit's DialogMaker (NIM UIKit not served; the IM cloud can't be had): shows
 * and dismisses the one progress dialog.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogMaker {
    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(context, null, message);
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
