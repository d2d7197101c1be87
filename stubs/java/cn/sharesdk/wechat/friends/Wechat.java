// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the WeChat (friends) platform's name,
// which ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.friends;

/**
 * Only the name here; ShareSDK's class is a Platform subclass.
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
