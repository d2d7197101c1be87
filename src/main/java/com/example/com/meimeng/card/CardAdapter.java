/*
 * Supplies cards by position and a base elevation. A fully centered card is raised to base times
 * MAX_ELEVATION_FACTOR, so base 2 gives 16.
 */
package com.example.com.meimeng.card;

import android.support.v7.widget.CardView;

/**
 * 卡片适配器：ShadowTransformer 通过它取卡片和基础阴影
 */
public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
