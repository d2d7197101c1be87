/*
 * Stand-in for NIM UIKit's MsgViewHolderText (NIM UIKit not served; the IM cloud can't be had): the
 * built-in holder for any message without a registered holder; shows the text (built in code), or
 * a short label for a custom attachment no holder was registered for.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // UIKit's text holder inflates its own text layout here; this stub returns 0 and builds
        // the TextView in code.
        return 0;
    }

    @Override
    protected void inflateContentView() {
        if (textView == null) {
            textView = new TextView(context);
            textView.setPadding(24, 12, 24, 12);
            contentContainer.addView(textView);
        }
    }

    @Override
    protected void bindContentView() {
        textView.setText(message.getAttachment() != null ? "[自定义消息]" : message.getContent());
    }
}
