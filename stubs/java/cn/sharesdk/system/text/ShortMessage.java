// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): the system SMS platform's name,
// which ShareSDK.getPlatform takes.
package cn.sharesdk.system.text;

/**
 * Only the name here; ShareSDK's class is a Platform subclass.
 */
public class ShortMessage {
    public static final String NAME = "ShortMessage";
}
