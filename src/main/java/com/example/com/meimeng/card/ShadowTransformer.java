/*
 * Listens to ViewPager scrolling and, for the two cards involved, moves elevation and, when
 * enabled, scale between resting and centered values. onPageScrolled works out from the direction
 * of the offset change which card is leaving and which is arriving, and raise applies the factor
 * to each. transformPage does nothing, so the effect comes only from the scroll callback.
 */
package com.example.com.meimeng.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * 滑动时放大并抬高居中的卡片
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        // add 而不是 set：CardViewPager 自己的刷新/加载监听要保留
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        // The current card gets scale 1.1 or 1 right away, because no scroll callback fires until
        // the user swipes; an empty adapter skips this.
        CardView currentCard = mAdapter.getCount() > 0 ? mAdapter.getCardViewAt(mViewPager.getCurrentItem()) : null;
        if (currentCard != null) {
            float scale = enable ? 1.1f : 1f;
            currentCard.setScaleX(scale);
            currentCard.setScaleY(scale);
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentPosition;
        int nextPosition;
        float offset;
        // A falling offset means a swipe back, so position + 1 is the leaving card and the offset
        // is mirrored. For example, 0.7 then 0.4 gives the arriving card at position a factor of
        // 0.6 and the leaving one 0.4.
        if (mLastOffset > positionOffset) {
            // 向左滑
            currentPosition = position + 1;
            nextPosition = position;
            offset = 1 - positionOffset;
        } else {
            currentPosition = position;
            nextPosition = position + 1;
            offset = positionOffset;
        }
        mLastOffset = positionOffset;
        // On the last page position + 1 is past the end, so nothing changes.
        if (nextPosition > mAdapter.getCount() - 1 || currentPosition > mAdapter.getCount() - 1) {
            return;
        }
        raise(mAdapter.getCardViewAt(currentPosition), 1 - offset);
        raise(mAdapter.getCardViewAt(nextPosition), offset);
    }

    private void raise(CardView card, float factor) {
        if (card == null) {
            return;
        }
        if (mScalingEnabled) {
            // Factor 0 gives scale 1 and factor 1 gives 1.1, matching enableScaling. Elevation
            // runs from base to 8 times base: base 2 at factor 0.5 gives 2 + 2 * 7 * 0.5 = 9.
            card.setScaleX(1 + 0.1f * factor);
            card.setScaleY(1 + 0.1f * factor);
        }
        float base = mAdapter.getBaseElevation();
        card.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * factor);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
