/*
 * Pages through a list of image paths passed in under KEY_LIST, starting at KEY_POSITION, with a
 * current-of-total counter that follows every page change. The hardware back key returns the list
 * as RESULT_LIST with RESULT_OK, but only if it has shrunk since the page opened. The on-screen
 * back button just finishes without setting a result.
 */
package com.example.com.meimeng.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.usercenter.adapter.AlbumPhotoWallAdapter;
import com.yiqihudong.imageutil.HackyViewPager;
import com.yiqihudong.imageutil.PhotoWallAdapter;

import java.util.ArrayList;

/**
 * 图片墙
 */
public class UserPhotoWallActivity extends BaseActivity {
    @Bind(R.id.act_user_wall_back)
    RelativeLayout photoWallBack;
    @Bind(R.id.act_user_wall_text)
    TextView actUserWallText;
    @Bind(R.id.act_user_wall_text_total)
    TextView actUserWallTotal;
    @Bind(R.id.act_user_wall_viewpager)
    HackyViewPager actUserWallViewpager;
    private RelativeLayout photo_wall_back;
    private String titleRightT = "";
    /**
     * The list size recorded when the page opened. clickBack compares the current size against it
     * to decide whether to return a result.
     */
    private int preSize = 0;
    /**
     * Declared as the library type PhotoWallAdapter but filled with AlbumPhotoWallAdapter in
     * initView.
     */
    private PhotoWallAdapter photoWallAdapter = null;
    private ArrayList<String> list = null;
    /**
     * item点击位置
     */
    public static final String KEY_POSITION = "position";
    /**
     * 文件路径List
     */
    public static final String KEY_LIST = "list";
    /**
     * 跳转需要
     */
    public static final String KEY_TYPE = "type";
    /**
     * 结果文件路径List
     */
    public static final String RESULT_LIST = "ResultList";

    private boolean parseQR;


    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_photo_wall_layout;
    }

    @Override
    public void initView() {
        parseQR = getIntent().getBooleanExtra("parse", true);
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // The caller must supply KEY_LIST, because list.size() is called right after with no null
        // check.
        list = getIntent().getStringArrayListExtra(KEY_LIST);
        titleRightT = getIntent().getStringExtra(KEY_TYPE);
        // 设置标题
        setTitle(position, list.size());
        // The adapter gets this same list object, so any item it removes lowers list.size() below
        // preSize.
        preSize = list.size();
        actUserWallViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 设置标题
                setTitle(position, list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        photoWallAdapter = new AlbumPhotoWallAdapter(list, this);
        actUserWallViewpager.setAdapter(photoWallAdapter);
        // Passing false jumps straight to the start page with no scroll animation.
        actUserWallViewpager.setCurrentItem(position, false);
    }

    @Override
    public void loadData() {

    }

    /**
     * <p>方法描述：点击返回按钮</p>
     */
    private void clickBack() {
        // The result is sent only when items were removed. For example, 5 opened and 4 left
        // returns the 4 remaining paths. An unchanged list finishes with no result set.
        if (list.size() < preSize) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra(RESULT_LIST, list);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            // Returning true consumes the back key, so the default back handling does not run
            // after clickBack.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * <p>方法描述：设置标题<p/>
     *
     * @param position 当前位置
     * @param sum      总共页数
     */
    public void setTitle(int position, int sum) {
        // An empty list shows a blank counter. Otherwise position 0 of 5 shows "1" and "5".
        if (sum == 0) {
            actUserWallText.setText("");
            actUserWallTotal.setText("");
        } else {
            actUserWallText.setText((position + 1) + "");
            actUserWallTotal.setText(sum + "");
        }
    }

    /**
     * This button closes the page without setting a result, unlike the hardware back key handled
     * in onKeyDown.
     */
    @OnClick(R.id.act_user_wall_back)
    public void onBack() {
        finish();
    }
}
