/*
 * Fragment counterpart of BaseActivity. onCreateView inflates setContentLayout, binds views and
 * registers on the event bus. onViewCreated then calls initView and loadData, and onDestroyView
 * undoes the binding and registration, so each view lifecycle pairs one register with one
 * unregister.
 */
package com.example.com.meimeng.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android_base.core.common.eventbus.BusHelper;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is ready before onCreateView and before any subclass hook runs.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentLayout(), container, false);
        ButterKnife.bind(this, view);
        BusHelper.registe(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusHelper.unRegiste(this);
        ButterKnife.unbind(this);
    }

    public abstract int setContentLayout();

    public abstract void initView();

    public abstract void loadData();
}
