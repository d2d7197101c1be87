/*
 * Base adapter that inflates itemLayout only when no recycled view is offered, then lets the
 * subclass fill that view for each position through onBindView. Count and item lookup are left to
 * subclasses.
 */
package com.example.com.meimeng.usercenter.view.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * FitGridView 的适配器：每格加载同一个布局，由子类绑定
 */
public abstract class FitGridAdapter extends BaseAdapter {

    private Context context;
    private int itemLayout;

    public FitGridAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the layout params from the item
            // XML.
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        // Called for both new and recycled views, so onBindView must reset every part it sets.
        onBindView(position, convertView);
        return convertView;
    }

    public abstract void onBindView(int position, View itemView);
}
