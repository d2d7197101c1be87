/*
 * Card fragment for one price option. getInstance stores the card's position and the option in the
 * arguments; initView reads them back, shows the price as a whole-yuan amount and finds the check
 * mark. notifyChange records the selected position and shows the mark only on the card whose index
 * matches. It may be called before the view exists, because current is kept and applied at the end
 * of initView.
 */
package com.example.com.meimeng.usercenter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseFragment;
import com.example.com.meimeng.usercenter.bean.UserPriceBean;

/**
 * 定价卡片：显示一个价格，选中时打勾
 */
public class UserPriceFragment extends BaseFragment {

    private int index;
    private UserPriceBean.DataBean dataBean;
    private ImageView choseImg;
    private int current;

    public static UserPriceFragment getInstance(int index, UserPriceBean.DataBean dataBean) {
        UserPriceFragment fragment = new UserPriceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("data", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContentLayout() {
        return R.layout.fgm_user_price_layout;
    }

    @Override
    public void initView() {
        index = getArguments().getInt("index");
        dataBean = (UserPriceBean.DataBean) getArguments().getSerializable("data");
        View root = getView();
        ((TextView) root.findViewById(R.id.user_price_money)).setText("￥" + (int) dataBean.getPrice());
        choseImg = root.findViewById(R.id.user_price_chose);
        // Applies any selection that notifyChange recorded before the check mark view was found.
        notifyChange(current);
    }

    @Override
    public void loadData() {
    }

    /**
     * 当前选中页变化
     */
    public void notifyChange(int current) {
        this.current = current;
        if (choseImg != null) {
            // INVISIBLE keeps the mark's space, so the card's layout does not shift when the
            // selection moves.
            choseImg.setVisibility(current == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public int getItemId() {
        // Reads the id from the arguments rather than dataBean, so it works before initView has
        // run.
        return ((UserPriceBean.DataBean) getArguments().getSerializable("data")).getId();
    }
}
