/*
 * Stand-in for NIM UIKit's DialogMaker (NIM UIKit not served; the IM cloud can't be had): this code
 * shows no progress dialog through it, so dismissing one has nothing to close.
 */
package com.netease.nim.uikit.common.ui.dialog;

public class DialogMaker {
    public static void dismissProgressDialog() {
    }
}
