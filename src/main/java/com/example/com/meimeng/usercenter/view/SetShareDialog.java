/*
 * Bottom-sheet share dialog: six buttons map by index to ShareSDK platform names. A tap dismisses
 * the dialog and starts a ThirdPartyShare for that platform. IDS and NAMES are parallel arrays, so
 * their orders must stay in step. The cancel button uses the same click handler and only
 * dismisses.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.calriro.module.auth.share.ThirdPartyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;

/**
 * 分享弹窗：选择平台后通过 ThirdPartyShare 分享
 */
public class SetShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * IDS[i] pairs with NAMES[i]. Adding a platform means inserting into both arrays at the same
     * index.
     */
    private static final int[] IDS = {R.id.share_wechat, R.id.share_moments, R.id.share_qq,
            R.id.share_qzone, R.id.share_weibo, R.id.share_sms};
    private static final String[] NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME,
            QZone.NAME, SinaWeibo.NAME, ShortMessage.NAME};

    private Context mContext;

    public SetShareDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_set_share_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window.setGravity(Gravity.BOTTOM);
        // Full width and wrap-content height, so together with bottom gravity the dialog sits as a
        // sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : IDS) {
            // Every id must exist in the layout. A null from findViewById would throw here.
            mView.findViewById(id).setOnClickListener(this);
        }
        mView.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, including cancel. Cancel matches no entry in IDS, so it
        // starts no share.
        dismiss();
        for (int i = 0; i < IDS.length; i++) {
            if (v.getId() == IDS[i]) {
                // setShareName is the only call made on the new ThirdPartyShare. The instance is
                // not kept.
                new ThirdPartyShare(mContext).setShareName(NAMES[i]);
            }
        }
    }
}
