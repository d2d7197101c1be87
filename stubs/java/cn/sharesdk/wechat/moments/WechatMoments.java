// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the WeChat Moments platform's name,
// which ShareSDK.getPlatform takes.
package cn.sharesdk.wechat.moments;

/**
 * Only the name here; ShareSDK's class is a Platform subclass.
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
