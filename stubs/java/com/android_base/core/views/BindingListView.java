// Stand-in for com.android_base.core.views (android_base library, not served by any registry):
// the pull-to-refresh list wrapper, as its callers use it. It holds a refresh view whose
// getRefreshableView() is a plain ListView; setAdapter and setOnItemClickListener go straight to
// that ListView. No header row is added, so click positions are adapter positions.
package com.android_base.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class BindingListView extends FrameLayout {
    private final RefreshListView refreshView;

    public BindingListView(Context context) {
        this(context, null);
    }

    public BindingListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshView = new RefreshListView(context);
        addView(refreshView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public RefreshListView getRefreshView() {
        return refreshView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshView.getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshView.getRefreshableView().setOnItemClickListener(listener);
    }

    /** The refresh view: a container around the ListView. */
    public static class RefreshListView extends FrameLayout {
        private final ListView listView;

        public RefreshListView(Context context) {
            super(context);
            listView = new ListView(context);
            addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        public ListView getRefreshableView() {
            return listView;
        }
    }
}
