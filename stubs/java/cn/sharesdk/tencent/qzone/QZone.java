// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the QZone platform's name,
// which ShareSDK.getPlatform takes.
package cn.sharesdk.tencent.qzone;

/**
 * Only the name here; ShareSDK's class is a Platform subclass.
 */
public class QZone {
    public static final String NAME = "QZone";
}
