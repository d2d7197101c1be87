/*
 * Shares a fixed title, text and image link to one of six ShareSDK platforms, chosen by platform
 * name, and reports the outcome with toasts. Setting the share name starts the share at once:
 * setShareName builds the share params from path, picks the platform and calls share. So path must
 * be set before shareName. The instance registers itself as the platform listener, so its
 * onComplete, onError and onCancel receive the result and show a toast.
 */
package cn.com.calriro.module.auth.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class ThirdPartyShare implements PlatformActionListener {

    private static final String TAG = ThirdPartyShare.class.getSimpleName();
    private Context mContext;

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Used as the title link of the shared content; it is read only when setShareName runs.
     */
    private  String path ;

    public ThirdPartyShare(Context context) {
        this.mContext = context;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
        // There is no separate share call; every call here, even with the same name, starts a new
        // share.
        setOnShareListener();
    }

    private String shareName;

    private void setOnShareListener() {

        // Params are built before the name is matched, so a null shareName throws
        // NullPointerException inside getShareContent.
        Platform.ShareParams sp = getShareContent();

        // A name matching none of the six branches does nothing: no share and no toast.
        if (shareName.equals(Wechat.NAME)) {//微信分享
            Platform wxFriend = ShareSDK.getPlatform(Wechat.NAME);
            wxFriend.setPlatformActionListener(this);
            wxFriend.share(sp);

        } else if (shareName.equals(QQ.NAME)) {
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(this);
            qq.share(sp);

        } else if (shareName.equals(SinaWeibo.NAME)) {
            Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
            sina.setPlatformActionListener(this);
            sina.share(sp);

        } else if (shareName.equals(WechatMoments.NAME)) {
            Platform wxFriendZone = ShareSDK.getPlatform(WechatMoments.NAME);
            wxFriendZone.setPlatformActionListener(this);
            wxFriendZone.share(sp);

        } else if (shareName.equals(QZone.NAME)) {
            Platform qZone = ShareSDK.getPlatform(QZone.NAME);
            qZone.setPlatformActionListener(this);
            qZone.share(sp);

        } else if (shareName.equals(ShortMessage.NAME)) {
            Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
            sms.setPlatformActionListener(this);
            sms.share(sp);

        }

    }


    private Platform.ShareParams getShareContent() {

        Platform.ShareParams sp = new Platform.ShareParams();
        // The short message platform gets empty ShareParams; every other platform gets the same
        // title, link, text and image.
        if (!shareName.equals(ShortMessage.NAME)) {

            sp.setTitle("MiLove");
            sp.setTitleUrl(path);
            sp.setText("觅爱个人详情");
            sp.setImageUrl("http://tx.haiqq.com/uploads/allimg/150320/1K5341c6-13.jpg");

        }
        return sp;
    }


    /**
     * Shows the same success toast for every platform and action code.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


           ToastSafeUtils.showShortToast(mContext, "分享成功");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

        ToastSafeUtils.showShortToast(mContext, "分享出错");

    }

    @Override
    public void onCancel(Platform platform, int i) {

        ToastSafeUtils.showShortToast(mContext, "分享取消");

    }

}
