/*
 * Stand-in for NIM UIKit's MsgAdapter (NIM UIKit not served; the IM cloud can't be had): the chat
 * message list. Each item gets the holder NimUIKit registered for its attachment class (made by
 * reflection with the (BaseMultiItemFetchLoadAdapter) constructor), else MsgViewHolderText; one view
 * type per holder class, so a holder is reused across items of its class. It also keeps which
 * items show a time label (the first, then any 5 minutes or more after the last label).
 */
package com.netease.nim.uikit.session.module.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage> {
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    private final Set<String> timedItems = new HashSet<>();
    private IMMessage lastShowTimeItem;

    public MsgAdapter(Context context, List<IMMessage> data) {
        super(context, data);
    }

    /**
     * Marks which of items show a time label, continuing from the last label unless fromStart;
     * with update, the last label found becomes the one later calls continue from.
     */
    public void updateShowTimeItem(List<IMMessage> items, boolean fromStart, boolean update) {
        IMMessage anchor = fromStart ? null : lastShowTimeItem;
        for (IMMessage m : items) {
            if (anchor == null || m.getTime() - anchor.getTime() >= SHOW_TIME_INTERVAL) {
                timedItems.add(m.getUuid());
                anchor = m;
            } else {
                timedItems.remove(m.getUuid());
            }
        }
        if (update) {
            lastShowTimeItem = anchor;
        }
    }

    public boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /** Removes the item with message's uuid; with isRelocateTime the time labels are worked out again. */
    public void deleteItem(IMMessage message, boolean isRelocateTime) {
        getData().removeIf(m -> m.getUuid().equals(message.getUuid()));
        if (isRelocateTime) {
            timedItems.clear();
            updateShowTimeItem(getData(), true, true);
        }
        notifyDataSetChanged();
    }

    private List<Class<? extends MsgViewHolderBase>> holderTypes() {
        List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();
        types.add(MsgViewHolderText.class);
        for (Class<? extends MsgViewHolderBase> c : NimUIKit.getMsgItemViewHolders()) {
            if (!types.contains(c)) {
                types.add(c);
            }
        }
        return types;
    }

    private Class<? extends MsgViewHolderBase> holderClass(IMMessage message) {
        Class<? extends MsgViewHolderBase> c = null;
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
            c = NimUIKit.getMsgItemViewHolder(message.getAttachment().getClass());
        }
        return c != null ? c : MsgViewHolderText.class;
    }

    @Override
    public int getViewTypeCount() {
        return holderTypes().size();
    }

    @Override
    public int getItemViewType(int position) {
        return holderTypes().indexOf(holderClass(getItem(position)));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolderBase holder;
        if (convertView != null) {
            holder = (MsgViewHolderBase) convertView.getTag();
        } else {
            try {
                holder = holderClass(getItem(position)).getConstructor(BaseMultiItemFetchLoadAdapter.class)
                        .newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return holder.convert(getItem(position));
    }
}
