/*
 * Extends ViewPager to turn a drag at either end that moves no page into refresh or load-more
 * callbacks, using a page-change listener that it registers on itself at construction.
 */
package com.example.com.meimeng.card;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CardViewPager extends ViewPager {
    public void setOnCardRefreshAndLoadMoreListener(OnCardRefreshAndLoadMoreListener listener) {
        this.mListener = listener;
    }

    private OnCardRefreshAndLoadMoreListener mListener;
    private boolean settled;

    public CardViewPager(Context context) {
        super(context);
        init();
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // setOnPageChangeListener holds a single listener, so calling it again elsewhere would
        // replace this one and stop the callbacks.
        setOnPageChangeListener(listener);
    }

    public ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case SCROLL_STATE_IDLE: {
                    // A fling or a drag to another page passes through SETTLING, which sets
                    // settled and suppresses both calls. Only a drag released where the pager
                    // cannot move, such as pulling past the last card, reaches IDLE with settled
                    // false. With a single page the last-page check wins, so only onLoadMore
                    // fires.
                    if (getCurrentItem() == getAdapter().getCount() - 1 && !settled) {
                        if (mListener != null) {
                            mListener.onLoadMore();
                        }
                    } else if (getCurrentItem() == 0 && !settled) {
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    settled = true;
                    break;
                }
                case SCROLL_STATE_DRAGGING: {
                    settled = false;
                    break;
                }
                case SCROLL_STATE_SETTLING: {
                    settled = true;
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void clearAll() {
        // Removes the child page views without requesting a layout pass.
        removeAllViewsInLayout();
    }


    public interface OnCardRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
