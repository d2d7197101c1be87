/*
 * Grid that measures all of its rows, so it shows its full height inside a scrolling parent.
 * update refreshes it through the adapter given by setFitGridAdapter.
 */
package com.example.com.meimeng.usercenter.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部高度的格子，update() 按适配器重建格子
 */
public class FitGridView extends GridView {

    private FitGridAdapter adapter;

    public FitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitGridAdapter(FitGridAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void update() {
        // Needs setFitGridAdapter to have been called first, otherwise adapter is null.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the largest usable size is
        // Integer.MAX_VALUE >> 2. AT_MOST with that size lets GridView lay out every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
