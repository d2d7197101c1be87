/*
 * Filter screen for a card search. Three two-thumb SeekBarPressure sliders set age, height and
 * price ranges: each change updates a label and stores the low and high values as strings. The
 * radio buttons set sexType, and the text box supplies a uid. The confirm button packs all of
 * these into a SearUserInfoModel, hands it to CardHomeModule for page 1 of 10 results, and closes
 * the screen. Reset restores age 0–40, height 140–200 and price 0–99, clears the text and selects
 * unlimited. Until a slider moves or reset runs, that slider's bounds are empty strings and are
 * sent as such.
 */
package com.example.com.meimeng.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.module.CardHomeModule;
import com.example.com.meimeng.main.module.SearUserInfoModel;
import com.example.com.meimeng.main.view.SeekBarPressure;

/**
 * 筛选条件
 */
@Route(path = ARouterConstant.Home.HOME_SEARCH)
public class ChatSearchActivity extends BaseActivity {

    /********** 设置数据 *****************/
    private String lowAge = "";
    /**
     * Stays "" until the matching slider reports a change or reset runs; the model receives
     * whatever string is here.
     */
    private String highAge = "";
    private String lowHeight = "";
    private String highHeight = "";
    private String lowPrice = "";
    private String highPrice = "";
    /**
     * 0 man, 1 woman, -1 unlimited (the default and what the unlimited button sets).
     */
    private int sexType = -1;

    /********** 默认设置 ***************/
    public static final int CURRENTPAGE = 1;
    /**
     * The search always asks for the first page, with 10 results.
     */
    public static final int PAGESIZE = 10;
    /********** 配置 *****************/
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.act_search_reset)
    RelativeLayout actSearchReset;
    @Bind(R.id.act_search_find)
    EditText actSearchFind;
    @Bind(R.id.act_search_age_seekbar)
    SeekBarPressure actSearchAgeSeekbar;
    @Bind(R.id.act_search_age)
    TextView actSearchAge;
    @Bind(R.id.act_search_height_seekbar)
    SeekBarPressure actSearchHeightSeekbar;
    @Bind(R.id.act_search_height)
    TextView actSearchHeight;
    @Bind(R.id.act_search_charge_seekbar)
    SeekBarPressure actSearchChargeSeekbar;
    @Bind(R.id.act_search_charge)
    TextView actSearchCharege;
    @Bind(R.id.act_search_unlimit)
    RadioButton actSearchUnlimit;
    @Bind(R.id.act_search_man)
    RadioButton actSearchMan;
    @Bind(R.id.act_search_woman)
    RadioButton actSearchWoman;
    @Bind(R.id.act_search_sure)
    TextView actSearchSure;

    @Override
    protected void initTitleBar() {
        // 注释TitleBar
    }

    @Override
    public int setContentLayout() {
        return R.layout.act_chat_serach_layout;
    }

    @Override
    public void initView() {
        // 进行控件初始化
        initSeekBarProportiy();

    }

    @Override
    public void loadData() {
    }


    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.act_search_sure)
    public void onSureSearch() {
        // Values are read when the button is tapped, so any range never touched goes out as "".
        SearUserInfoModel infoModel = new SearUserInfoModel();
        infoModel.setMinAge(lowAge);
        infoModel.setMaxAge(highAge);

        infoModel.setMinHeight(lowHeight);
        infoModel.setMaxHeight(highHeight);

        infoModel.setMinPrice(lowPrice);
        infoModel.setMaxPrice(highPrice);
        infoModel.setSex(sexType);

        // The typed text is sent as the uid filter; a blank box gives "".
        infoModel.setUid(actSearchFind.getText().toString());
        CardHomeModule.postCardHotListLimitInfo(CURRENTPAGE, PAGESIZE, infoModel);
        // The screen closes right after the request is posted, without waiting for a reply.
        finish();
    }

    @OnClick(R.id.act_search_reset)
    public void onResetSearch(){
        initResetInfo();
    }


    /**************************** 进行配置控件 *******************************/
    private void initSeekBarProportiy() {
        // Scale ends for each slider: age 0–40, height 140–200, price 0–99. initResetInfo uses the
        // same numbers, so the two must be changed together.
        actSearchAgeSeekbar.setDefaultScollBarLow(0);
        actSearchAgeSeekbar.setDefaultScollBarHigh(40);

        actSearchHeightSeekbar.setDefaultScollBarLow(140);
        actSearchHeightSeekbar.setDefaultScollBarHigh(200);

        actSearchChargeSeekbar.setDefaultScollBarLow(0);
        actSearchChargeSeekbar.setDefaultScollBarHigh(99);

        // The listeners are fields set at construction, so they are non-null when this runs from
        // initView.
        actSearchAgeSeekbar.setOnSeekBarChangeListener(onSeekBarAgeChangeListener);
        actSearchHeightSeekbar.setOnSeekBarChangeListener(onSeekBarHeightChangeListener);
        actSearchChargeSeekbar.setOnSeekBarChangeListener(onSeekBarChargeChangeListener);
    }


    private void initResetInfo() {
        // Each block runs only when its view is bound, so reset never touches a null view.
        if (actSearchFind != null) {
            actSearchFind.setText("");
        }

        if(actSearchAgeSeekbar != null){
            // These strings are parsed back with Integer.valueOf just below, so they must stay
            // plain integers or parsing throws.
            lowAge = "0";
            highAge = "40";

            actSearchAgeSeekbar.setDefaultScollBarLow(Integer.valueOf(lowAge));
            // Progress 0 is paired with the low bound and progress 100 with the high bound, so the
            // thumbs match the label written below.
            actSearchAgeSeekbar.setProgressLow(0);

            actSearchAgeSeekbar.setDefaultScollBarHigh(Integer.valueOf(highAge));
            actSearchAgeSeekbar.setProgressHigh(100);

            StringBuffer buffer = new StringBuffer();
            // Produces "0~40+岁", the same format the age listener writes.
            buffer.append(lowAge).append("~").append(highAge).append("+岁");
            actSearchAge.setText(buffer.toString());

            // Redraws the slider so the moved thumbs show at once.
            actSearchAgeSeekbar.invalidate();
        }


        if (actSearchHeightSeekbar != null) {
            lowHeight = "140";
            highHeight = "200";

            actSearchHeightSeekbar.setDefaultScollBarLow(Integer.valueOf(lowHeight));
            actSearchHeightSeekbar.setProgressLow(0);

            actSearchHeightSeekbar.setDefaultScollBarHigh(Integer.valueOf(highHeight));
            actSearchHeightSeekbar.setProgressHigh(100);

            StringBuffer buffer = new StringBuffer();
            // Produces "140~200+cm", the same format the height listener writes.
            buffer.append(lowHeight).append("~").append(highHeight).append("+cm");
            actSearchHeight.setText(buffer.toString());

            actSearchHeightSeekbar.invalidate();
        }

        if (actSearchChargeSeekbar != null) {
            lowPrice = "0";
            highPrice = "99";

            actSearchChargeSeekbar.setDefaultScollBarLow(Integer.valueOf(lowPrice));
            actSearchChargeSeekbar.setProgressLow(0);

            actSearchChargeSeekbar.setDefaultScollBarHigh(Integer.valueOf(highPrice));
            actSearchChargeSeekbar.setProgressHigh(100);

            StringBuffer buffer = new StringBuffer();
            // Produces "0~99￥", the same format the price listener writes.
            buffer.append(lowPrice).append("~").append(highPrice).append("￥");
            actSearchCharege.setText(buffer.toString());

            actSearchChargeSeekbar.invalidate();
        }


        // Radio state is reset only when all three buttons are bound.
        sexType = -1;
        if (actSearchUnlimit != null && actSearchMan != null && actSearchWoman != null) {
            actSearchUnlimit.setChecked(true);
            actSearchMan.setChecked(false);
            actSearchWoman.setChecked(false);
        }

    }

    /**************************** 进行配置数据以及回调 *******************************/
    public SeekBarPressure.OnSeekBarChangeListener onSeekBarAgeChangeListener = new SeekBarPressure.OnSeekBarChangeListener() {
        // Only onProgressChanged does any work; the before and after hooks are empty in all three
        // listeners.
        @Override
        public void onProgressBefore() {

        }

        @Override
        public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
            StringBuffer buffer = new StringBuffer();
            // Both thumbs are cut to int, not rounded: for example, 18.7 and 35.2 show as
            // "18~35+岁".
            buffer.append((int) progressLow).append("~").append((int) progressHigh).append("+岁");
            actSearchAge.setText(buffer.toString());

            // The stored bounds use the same truncation as the label, so the search sends exactly
            // the numbers on screen.
            lowAge = String.valueOf((int) progressLow);
            highAge = String.valueOf((int) progressHigh);

        }

        @Override
        public void onProgressAfter() {

        }
    };

    public SeekBarPressure.OnSeekBarChangeListener onSeekBarHeightChangeListener = new SeekBarPressure.OnSeekBarChangeListener() {
        @Override
        public void onProgressBefore() {

        }

        @Override
        public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
            StringBuffer buffer = new StringBuffer();
            // Same truncation as age; for example, 155.9 and 180.0 show and are stored as 155 and
            // 180.
            buffer.append((int) progressLow).append("~").append((int) progressHigh).append("+cm");
            actSearchHeight.setText(buffer.toString());

            lowHeight = String.valueOf((int) progressLow);
            highHeight = String.valueOf((int) progressHigh);

        }

        @Override
        public void onProgressAfter() {

        }
    };

    public SeekBarPressure.OnSeekBarChangeListener onSeekBarChargeChangeListener = new SeekBarPressure.OnSeekBarChangeListener() {
        @Override
        public void onProgressBefore() {

        }

        @Override
        public void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh) {
            StringBuffer buffer = new StringBuffer();
            // Price bounds are truncated to int in the same way; for example, 9.99 becomes 9.
            buffer.append((int) progressLow).append("~").append((int) progressHigh).append("￥");
            actSearchCharege.setText(buffer.toString());

            lowPrice = String.valueOf((int) progressLow);
            highPrice = String.valueOf((int) progressHigh);

        }

        @Override
        public void onProgressAfter() {

        }
    };

    /**
     * One handler serves all three radio buttons; sexType is read only when the search is
     * confirmed.
     */
    @OnClick({R.id.act_search_unlimit, R.id.act_search_man, R.id.act_search_woman})
    public void onViewClicked(View view) {
        // Man maps to 0 and woman to 1. The unlimited button falls to default, -1.
        switch (view.getId()) {
            case R.id.act_search_man:
                sexType = 0;
                break;
            case R.id.act_search_woman:
                sexType = 1;
                break;
            default:
                sexType = -1;
                break;
        }
    }
}
