/*
 * Base for screens. onCreate runs a fixed order: the hook, then the layout, view binding, route
 * argument injection, event-bus registration and the ActivityManager entry. Only after that does
 * it call the subclass's initTitleBar, initView and loadData, so those methods can use bound views
 * and receive bus events. onDestroy undoes the registrations, and back presses go through
 * onBackPressedSupport.
 */
package com.example.com.meimeng.core.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android_base.core.common.eventbus.BusHelper;

public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before setContentView, which is the point where window features or a theme must
        // still be set.
        beforeInitView();
        setContentView(setContentLayout());
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        BusHelper.registe(this);
        ActivityManager.getInstance().addActivity(this);
        initTitleBar();
        initView();
        // Data loading comes last, after views exist, so results can be shown straight away.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusHelper.unRegiste(this);
        ButterKnife.unbind(this);
        ActivityManager.getInstance().removeActivity(this);
    }

    protected void beforeInitView() {
    }

    protected abstract void initTitleBar();

    public abstract int setContentLayout();

    public abstract void initView();

    public abstract void loadData();

    public void loadRootFragment(int containerId, Fragment fragment) {
        // commitNow applies the replace synchronously, so the fragment is in place when this
        // returns. Like any commit, it throws IllegalStateException once the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Subclasses override this to intercept back. Calling super here gives the default back
     * behaviour of FragmentActivity.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void onClick(View v) {
    }

    /**
     * 显示或隐藏当前输入框的软键盘
     */
    protected void showKeyboard(boolean isShow) {
        // With no focused view there is no input to show or hide the keyboard for, so the method
        // returns without doing anything.
        View view = getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
