/*
 * Stand-in for NIM UIKit's NimUIKit (NIM UIKit not served; the IM cloud can't be had): the
 * registry of message view holders by attachment class, read by MsgAdapter.
 */
package com.netease.nim.uikit;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class NimUIKit {
    private static final Map<Class<?>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();

    public static synchronized void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                              Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The holder registered for the attachment class (or its nearest superclass), else null. */
    public static synchronized Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attach) {
        for (Class<?> c = attach; c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }

    /** The registered holder classes, each once, in registration order. */
    public static synchronized List<Class<? extends MsgViewHolderBase>> getMsgItemViewHolders() {
        return new ArrayList<>(new LinkedHashSet<>(viewHolders.values()));
    }
}
