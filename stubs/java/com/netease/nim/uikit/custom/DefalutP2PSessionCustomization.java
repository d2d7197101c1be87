/*
 * Stand-in for NIM UIKit's DefalutP2PSessionCustomization (NIM UIKit not served; the IM cloud
 * can't be had): the default options of a one-to-one chat.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.session.SessionCustomization;

public class DefalutP2PSessionCustomization extends SessionCustomization {
}
