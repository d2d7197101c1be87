/*
 * Stand-in for NIM UIKit's SessionCustomization (NIM UIKit not served; the IM cloud can't be had):
 * the per-session options passed to a chat screen as an intent extra. The stand-in has none.
 */
package com.netease.nim.uikit.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
