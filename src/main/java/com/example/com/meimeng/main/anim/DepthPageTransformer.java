/*
 * Animates ViewPager pages so the page moving left slides out normally while the incoming page
 * stays in place, fading in and growing from 75% scale.
 */
package com.example.com.meimeng.main.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时后一页从远处缩放淡入
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // This cancels the page's own sliding, so it sits still beneath the page leaving.
            page.setTranslationX(page.getWidth() * -position);
            // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and the alpha is 0.5.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
