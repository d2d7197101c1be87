// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the Sina Weibo platform's name,
// which ShareSDK.getPlatform takes.
package cn.sharesdk.sina.weibo;

/**
 * Only the name here; ShareSDK's class is a Platform subclass.
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
