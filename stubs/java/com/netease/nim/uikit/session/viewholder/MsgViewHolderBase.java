/*
 * Stand-in for NIM UIKit's MsgViewHolderBase (NIM UIKit not served; the IM cloud can't be had):
 * one chat item. Like UIKit 3.x it builds its item view once (in code: a time label and a content
 * container, left for received and right for sent messages), inflates getContentResId() into the
 * container the first time, and on every bind sets message, then calls inflateContentView() and
 * bindContentView().
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected Context context;
    protected IMMessage message;
    protected BaseMultiItemFetchLoadAdapter adapter;
    protected FrameLayout contentContainer;

    /**
     * The item holds only this time label and the content container; UIKit's message item also has
     * avatars, a name label and send-status views, none of which this stub builds.
     */
    private LinearLayout view;
    private TextView timeText;
    private boolean contentInflated;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter.getContext();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /**
     * Both defaults return 0 in this stub, so convert's setBackgroundResource leaves the content
     * with no bubble; UIKit's defaults return its left and right bubble drawables.
     */
    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /** Binds message to this holder (called by MsgAdapter for each item it shows) and returns the item view. */
    public View convert(IMMessage message) {
        this.message = message;
        if (view == null) {
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setTag(this);
            timeText = new TextView(context);
            timeText.setGravity(Gravity.CENTER_HORIZONTAL);
            view.addView(timeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer = new FrameLayout(context);
            view.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (!contentInflated) {
            if (getContentResId() != 0) {
                LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            }
            contentInflated = true;
        }
        boolean received = isReceivedMessage();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = received ? Gravity.START : Gravity.END;
        contentContainer.setLayoutParams(lp);
        contentContainer.setBackgroundResource(received ? leftBackground() : rightBackground());
        boolean showTime = adapter instanceof MsgAdapter && getMsgAdapter().needShowTime(message);
        timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeText.setText(showTime ? TimeUtil.getDateString(message.getTime()) : "");
        inflateContentView();
        bindContentView();
        return view;
    }
}
