/*
 * Shows the people who recently visited as a list, with a tip line whose total and women counts
 * are colored red. initView draws the tip with "0" for both counts, sends the first-page request
 * through ChatPeopleModule, and then builds the adapter. When a ChatVisitListEvent reaches
 * onBackVisitListPeople, the visit list is passed to the adapter and the tip is drawn again with
 * any counts the reply carried. The handler uses visitAdapter, so the adapter has to exist by the
 * time a reply is delivered.
 */
package com.example.com.meimeng.main.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.views.BindingListView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.adapter.ChatRecentVisitAdapter;
import com.example.com.meimeng.main.bean.ChatRecentVisitListBean;
import com.example.com.meimeng.main.event.ChatVisitListEvent;
import com.example.com.meimeng.main.module.ChatPeopleModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;

@Route(path = ARouterConstant.Home.HOME_RECENT_VISIT)
public class ChatRecentVisitActivity extends BaseActivity {

    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.act_recent_visit_tip)
    TextView actRecentVisitTip;
    @Bind(R.id.act_recent_visit_listview)
    BindingListView actRecentVisitListview;

    /**
     * Number of counts colored in the tip; it sets the size of the positions array in initTextTip.
     */
    private final int highlightCount = 2;
    private ChatRecentVisitAdapter visitAdapter;
    private List<ChatRecentVisitListBean.DataBean.ListBean> visitListBeen;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Counts are kept as strings, starting at "0". A reply that lacks a count leaves the previous
     * value in place.
     */
    private String totallNumber = "0";
    private String womanNumber = "0";

    @Override
    protected void initTitleBar() {
        // 注释TitleBar
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_chat_recent_visit_layout;
    }

    @Override
    public void initView() {
        visitListBeen = new ArrayList<>();
        // Draws the tip with both counts at "0" before any data arrives.
        initTextTip(totallNumber, womanNumber);
        actRecentVisitListview.getRefreshView().getRefreshableView().setDividerHeight(0);
        // The request is sent before initAdapter runs, so visitAdapter is null until that call
        // returns.
        initData();
        initAdapter();
    }

    private void initData() {
        ChatPeopleModule.postVisitList(currentPage, pageSize);
    }

    @Subscribe
    public void onBackVisitListPeople(ChatVisitListEvent event) {
        ChatRecentVisitListBean model = event.getModel(ChatRecentVisitListBean.class);
        if (model != null) {
            // A null model, a code other than SUCCESS, or null data leaves both the list and the
            // tip unchanged.
            if (model.getCode() == event.SUCCESS && model.getData() != null) {
                visitListBeen = model.getData().getList();
                visitAdapter.addItems(visitListBeen);

                // A count replaces the stored string only when EmptyUtils finds it non-empty;
                // otherwise the earlier value, "0" at first, is shown again.
                if (!EmptyUtils.isEmpty(model.getData().getCount()))
                    totallNumber = String.valueOf(model.getData().getCount());
                if (!EmptyUtils.isEmpty(model.getData().getWomen()))
                    womanNumber = String.valueOf(model.getData().getWomen());

                // Redraws the tip so that both colored ranges match the new numbers.
                initTextTip(totallNumber, womanNumber);
            }
        }
    }


    private void initAdapter() {
        visitAdapter = new ChatRecentVisitAdapter(mContext, visitListBeen);
        actRecentVisitListview.setAdapter(visitAdapter);
    }

    /**
     * Left empty because the request is already sent from initView through initData.
     */
    @Override
    public void loadData() {

    }

    @OnClick(R.id.set_back_rel)
    public void onBack() {
        // Goes through onBackPressed, so the default back handling applies.
        onBackPressed();
    }


    /********************* 设置TextView数据 *****************************/
    private void initTextTip(String totalNum, String grilNum) {
        // The format fills totalNum and then grilNum, and each is found again with indexOf to
        // color it; grilNum is looked for after totalNum, so equal counts or shared digits, e.g.
        // "10" and "1", still color the woman count.
        String total = String.format(getResources().getString(R.string.user_recent_visit_tip), totalNum, grilNum);
        // One start index for each colored count. If the formatted text did not contain a count,
        // indexOf would return -1 and setSpan would get a negative start, so the string resource
        // must include both values.
        int[] intPositions = new int[highlightCount];
        intPositions[0] = total.indexOf(totalNum);
        intPositions[1] = total.indexOf(grilNum, intPositions[0] + totalNum.length());

        // Each span covers from the start index to start plus the number's length. For example, a
        // total of "12" found at index 5 colors indexes 5 and 6.
        SpannableStringBuilder ssb = new SpannableStringBuilder(total);
        //为特定的文字设置前景色
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.comment_red)), intPositions[0],
                intPositions[0] + totalNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The women count uses the same red; SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a
        // span's end would take the color and text inserted at its start would not.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.comment_red)), intPositions[1], intPositions[1] + grilNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The spannable builder is set directly so that the color spans stay on the text.
        actRecentVisitTip.setText(ssb);

    }
}
