// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView 1.3.x, not served by any registry).
// setAdapter wraps the app's adapter so that each row is a horizontal container holding the app's
// row view and the views of the row's menu items (built by the SwipeMenuCreator, hidden). A
// horizontal drag on a row past half the menu's width in the swipe direction opens that row's
// menu (shows the item views; one row open at a time); a drag the other way, or a touch on
// another row, closes it. A tap on an item calls the OnMenuItemClickListener with (row position,
// menu, item index) and closes the menu when it returns false. smoothOpenMenu opens a row from code.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private MenuRow openRow;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at this adapter position, if that row is on screen. */
    public void smoothOpenMenu(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof MenuRow) {
            open((MenuRow) child);
        }
    }

    private void open(MenuRow row) {
        if (openRow != null && openRow != row) {
            openRow.setOpen(false);
        }
        row.setOpen(true);
        openRow = row;
    }

    private void close(MenuRow row) {
        row.setOpen(false);
        if (openRow == row) {
            openRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return swiping || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        if (swiping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downPosition = pointToPosition((int) downX, (int) downY);
                swiping = false;
                if (openRow != null && openRow.position != downPosition) {
                    close(openRow);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                View child = getChildAt(downPosition - getFirstVisiblePosition());
                if (swiping && child instanceof MenuRow) {
                    MenuRow row = (MenuRow) child;
                    float threshold = Math.max(touchSlop, row.menuWidth() / 2f);
                    if (-dx * direction > threshold) {
                        open(row);
                    } else if (dx * direction > threshold) {
                        close(row);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** One list row: the app's row view plus its menu item views (hidden until opened). */
    private class MenuRow extends LinearLayout {
        final SwipeMenu menu;
        final List<View> itemViews = new ArrayList<>();
        View content;
        int position;

        MenuRow(SwipeMenu menu, View content, boolean menuFirst) {
            super(SwipeMenuListView.this.getContext());
            this.menu = menu;
            setOrientation(HORIZONTAL);
            if (!menuFirst) {
                setContent(content);
            }
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                ImageView view = new ImageView(getContext());
                view.setBackground(item.getBackground());
                view.setImageDrawable(item.getIcon());
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setVisibility(GONE);
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean keepOpen = onMenuItemClickListener != null
                                && onMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        if (!keepOpen) {
                            close(MenuRow.this);
                        }
                    }
                });
                addView(view, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                itemViews.add(view);
            }
            if (menuFirst) {
                setContent(content);
            }
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            int index = content == null ? getChildCount() : indexOfChild(content);
            if (content != null) {
                removeView(content);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, index, new LayoutParams(0, height, 1f));
            content = view;
        }

        /**
         * Opening a row here only shows its item views, with no slide or animation, so the row's
         * content narrows to make room for them. The SwipeMenuListView library instead scrolls the
         * row's content aside to reveal the menu.
         */
        void setOpen(boolean open) {
            for (View v : itemViews) {
                v.setVisibility(open ? VISIBLE : GONE);
            }
        }

        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }
    }

    /** Wraps the app's adapter: each row carries its menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                close(row);
                row.setContent(adapter.getView(position, row.content, parent));
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(menu, adapter.getView(position, null, parent), direction == DIRECTION_RIGHT);
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
