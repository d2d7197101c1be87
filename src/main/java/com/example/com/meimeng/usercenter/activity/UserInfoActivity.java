/*
 * Shows another member's profile, chosen by the toUid extra, and lets the viewer chat, report,
 * share, and add the member to a cart or selection list. initView sets up the photo-wall adapter
 * and requests the detail from the server. The reply arrives as a bus event in detail(), which
 * stores detailBean, fills the views through initInfo and then records the visit. Later clicks and
 * the option popup read that shared detailBean. Cart and selection requests go out through module
 * calls, their outcomes come back as bus events that show a toast, and an identify-success event
 * reloads the whole detail.
 */
package com.example.com.meimeng.usercenter.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android_base.core.common.net.NetManager;
import com.android_base.core.views.CustomCircleImageView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.core.utils.Utils;
import com.example.com.meimeng.main.event.CardHotShopEvent;
import com.example.com.meimeng.main.event.ChatAddSelectionListEvent;
import com.example.com.meimeng.main.event.ChatRemoveSelectionListEvent;
import com.example.com.meimeng.main.module.CardHomeModule;
import com.example.com.meimeng.main.module.ChatPeopleModule;
import com.example.com.meimeng.main.view.MeasureGridView;
import com.example.com.meimeng.usercenter.adapter.UserPhotoWallAdapter;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.view.IdentifyImageHolder;
import com.example.com.meimeng.usercenter.view.SetShareDialog;
import com.example.com.meimeng.usercenter.view.UserInfoOptionPop;
import com.example.com.meimeng.usercenter.view.UserInfoReportListPop;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;
import com.yiqihudong.imageutil.view.WindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import pushlish.tang.com.commonutils.TimeUtil;
import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * 个人信息activity
 */
@Route(path = "/user/card/info/")
public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.base_card_cancel)
    ImageView baseCardCancel;
    @Bind(R.id.base_card_canel_rel)
    RelativeLayout baseCardCanelRel;
    @Bind(R.id.fgm_user_info_rel)
    RelativeLayout fgmUserInfoRel;
    @Bind(R.id.fgm_user_info_head)
    CustomCircleImageView fgmUserInfoHead;
    @Bind(R.id.fgm_user_info_location)
    TextView fgmUserInfoLocation;
    @Bind(R.id.fgm_user_info_hot)
    TextView fgmUserInfoHot;
    @Bind(R.id.fgm_user_info_scrollview)
    ScrollView userInfoScrollView;
    @Bind(R.id.fgm_user_head_theme)
    ImageView fgmUserHeadTheme;
    @Bind(R.id.fgm_user_info_photo_gdv)
    MeasureGridView fgmUserInfoAddPhoto;
    @Bind(R.id.fgm_user_info_indent)
    LinearLayout fgmUserInfoIndent;      // 身份认证
    @Bind(R.id.fgm_user_info_house)
    LinearLayout fgmUserInfoHouse;      // 房产认证
    @Bind(R.id.fgm_user_car_indent)
    LinearLayout fgmUserCarIndent;       // 车的认证
    @Bind(R.id.fgm_user_edu_indent)
    LinearLayout fgmUserEduIndent;       // 学历认证
    @Bind(R.id.fgm_user_info_share)
    ImageView fgmUserInfoShare;         // 分享给好友
    @Bind(R.id.fgm_user_info_sport_flow)
    FlowLayout fgmUserInfoSportFlow;    // 运动
    @Bind(R.id.fgm_user_info_music_flow)
    FlowLayout fgmUserInfoMusicFlow;    // 音乐
    @Bind(R.id.fgm_user_info_food_flow)
    FlowLayout fgmUserInfoFoodFlow;     // 美食
    @Bind(R.id.fgm_user_info_movice_flow)
    FlowLayout fgmUserInfoMoviceFlow;   // 电影
    @Bind(R.id.fgm_user_info_travel_flow)
    FlowLayout fgmUserInfoTravelFlow;   // 旅行
    @Bind(R.id.fgm_user_info_com_flow)
    FlowLayout fgmUserInfoComFlow;      // 喜欢的类型

    @Bind(R.id.fgm_user_info_name)
    TextView fgm_user_info_name;
    @Bind(R.id.fgm_user_info_sex)
    ImageView fgm_user_info_sex;
    @Bind(R.id.fgm_user_info_age)
    TextView fgm_user_info_age;
    @Bind(R.id.user_info_id)
    TextView user_info_id;
    @Bind(R.id.user_info_height)
    TextView user_info_height;          // 身高
    @Bind(R.id.user_info_yearcome)
    TextView user_info_yearcome;        // 年收入
    @Bind(R.id.user_info_birth)
    TextView user_info_birth;           // 生日
    @Bind(R.id.user_info_nation)
    TextView user_info_nation;          // 民族
    @Bind(R.id.user_info_marriage)
    TextView user_info_marriage;        // 婚姻状态
    @Bind(R.id.user_info_industry)      // 公司行业
    TextView user_info_industry;
    @Bind(R.id.user_info_occupation)    // 职业
    TextView user_info_occupation;
    @Bind(R.id.addToCart)
    TextView addToCartl;                    // 加入购物车
    @Bind(R.id.start_to_chat)
    TextView start_to_chat;     // 开始聊天
    @Bind(R.id.indentify_container)
    LinearLayout indentify_container;        // 认证布局容器
    @Bind(R.id.more_option)
    RelativeLayout more_option;        // 更多选项
    @Bind(R.id.idcard)
    public ImageView idCard;
    @Bind(R.id.house)
    public ImageView house;                 // 房产认证
    @Bind(R.id.car)
    public ImageView car;
    @Bind(R.id.edu)
    public ImageView edu;

    /**
     * Created in initAapter during initView; initInfo calls notifyDataSetChanged on it, so it must
     * exist before any detail reply is handled.
     */
    private UserPhotoWallAdapter wallAdapter;
    /**
     * The photo-wall adapter keeps this same list, and initInfo refills it and then notifies.
     * Mutate it in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<UserInfoDetailBean.DataBean.AlbumObj> allbumList = new ArrayList<>();
    /**
     * Built in initView around the four status images. initInfo and the four row clicks call it,
     * so it has to be set before a detail reply is handled.
     */
    private IdentifyImageHolder identifyHolder;
    /**
     * Holds whatever the latest reply parsed to, including null when parsing failed. moreOption,
     * startToChat, rememberVisit, initInfo and initCartStatus return early while it or its info is
     * null.
     */
    private UserInfoDetailBean detailBean;          // 详情实体

    private SetShareDialog setShareDialog;

    private ArrayList<String> sportList;
    private ArrayList<String> comList;
    /**
     * Created on the first moreOption call and reused afterwards; onDestroy releases it only if it
     * exists.
     */
    private UserInfoOptionPop userOptionPop;

    /**
     * Values of the havaInvited flag, read only when isFriends is 2: 1 greys the cart button, and
     * 2 lets a click post the member to the cart.
     */
    private static final int HAVA_MANY_INVITED = 1;      // 是否有多条邀约中（字段havainvite）
    private static final int HAVA_ANY_INVITED = 2;

    /**
     * isFriends values: 1 makes the button toggle the selection list, and 2 routes clicks through
     * the invitation check. Any other value leaves the click with no effect.
     */
    private static final int IS_FRIEND = 1;      // 是否是好友（字段isFriends）
    private static final int NOT_FRIEND = 2;

    /**
     * With isFriends 1, isCollected 1 labels the button 取消甄选 and a click removes the member. Any
     * other value labels it 添加甄选, but only 2 makes a click add.
     */
    private static final int IS_COLLECTED = 1;      // 是否添加过（字段isCollected），1已收藏，2未收藏
    private static final int NOT_COLLECTED = 2;

    private static final int IDENTIFY_NOT = 1;      // 没有认证
    private static final int IDENTIFYING = 2;       // 正在认证中
    private static final int IDENTIFY_SUCCESS = 3;  // 认证成功
    private static final int IDENTIFY_FAILED = 4;  // 认证失败

    /**
     * Filled by ARouter from the launch intent's toUid extra. initAapter and loadDetailInfo both
     * read it, so injection has to happen before initView.
     */
    @Autowired(name = "toUid")
    String toUid;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_user_info_layout;
    }

    /**
     * initInfo needs both wallAdapter and identifyHolder, and both are set here. The detail reply
     * must therefore not be handled before this method has finished.
     */
    @Override
    public void initView() {
        initAapter();
        // These lists are passed as they stand; with a null list refreshFlowLayout only clears the
        // container.
        refreshFlowLayout(sportList, fgmUserInfoSportFlow);
        refreshFlowLayout(comList, fgmUserInfoComFlow);
        loadDetailInfo();
        identifyHolder = new IdentifyImageHolder(mContext, idCard, house, car, edu);
        identifyHolder.setPersonType(IdentifyImageHolder.OTHERS);
    }

    /**
     * Posts the viewer's uid and toUid with the token header. The reply comes back as a
     * UserOtherDetailInfo event to detail(), and a reload after identification takes the same
     * path.
     */
    private void loadDetailInfo() {
        WrapJSON wrap = new WrapJSON();
        wrap.put("uid", SharedPreferencesUtil.getUserId(this));
        wrap.put("toUid", toUid);
        PostRequest request = RequestFactory.getInstance().postRequest(":8180/pre_data/info")
                .headers("token", com.example.com.meimeng.config.SharedPreferencesUtil.getUserToken())
                .upJson(wrap.toString());
        NetManager.post(request, true, UserInfoEvent.UserOtherDetailInfo.class);
    }

    @Override
    public void loadData() {
    }

    /**
     * The adapter also receives toUid, which is why this can only run after injection has set it.
     */
    private void initAapter() {
        wallAdapter = new UserPhotoWallAdapter(mContext, allbumList);
        wallAdapter.setNeedMore(true);
        wallAdapter.setMAX_COUNT(8);
        wallAdapter.setToUid(toUid);
        fgmUserInfoAddPhoto.setAdapter(wallAdapter);
        fgmUserInfoAddPhoto.setFocusable(false);
        userInfoScrollView.smoothScrollTo(0, 0);
        fgmUserInfoAddPhoto.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @OnClick(R.id.base_card_canel_rel)
    public void onBack() {
        this.finish();
    }

    /**
     * Returns until a detail with an info block has arrived. The popup is built only once, so its
     * toUid keeps the uid from the detail loaded at that moment, and its report entry closes it
     * before opening the report list.
     */
    @OnClick(R.id.more_option)
    public void moreOption() {
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getInfo() == null)
            return;
        if (userOptionPop == null) {
            userOptionPop = new UserInfoOptionPop(this);
            userOptionPop.setToUid(detailBean.getData().getInfo().getUid());
            userOptionPop.reportUser(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userOptionPop.dismiss();
                    showReportList();
                }
            });
        }
        // The popup sits width_10 in from the left and width_10 above the button's top. Example:
        // with the button top at y 900, a 300 px popup and a 20 px offset, computeHeight returns
        // 600 and the popup top lands at 580.
        int xoffset = getResources().getDimensionPixelOffset(R.dimen.width_10);
        userOptionPop.showAtLocation(more_option, Gravity.NO_GRAVITY, xoffset, computeHeight(userOptionPop.getContentView()) - xoffset);
    }

    /**
     * Precondition: detailBean and its info are non-null, as moreOption required before creating
     * the popup that calls this. The y argument is the display height in pixels.
     */
    private void showReportList() {
        UserInfoReportListPop pop = new UserInfoReportListPop(this);
        pop.setToUid(detailBean.getData().getInfo().getUid());
        pop.showAtLocation(more_option, 0, 0, WindowUtil.getDisplayMetrics(mContext).heightPixels);
    }

    // 计算弹窗显示在更多选项按钮上方时的纵坐标
    private int computeHeight(View contentView) {
        // getLocationInWindow writes the button's window x and y into loc. Subtracting the
        // measured popup height gives the y at which the popup's bottom meets the button's top.
        int loc[] = new int[2];
        more_option.getLocationInWindow(loc);
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int contentHeight = contentView.getMeasuredHeight();
        return loc[1] - contentHeight;
    }

    // 刷新flowlayout
    private void refreshFlowLayout(ArrayList<String> comments, FlowLayout flowLayout) {
        // Clears the container first, so calling again replaces the chips instead of appending.
        // Each entry gets its own inflated fgm_comment_flow_tip_layout chip, and a null list
        // leaves the container empty.
        flowLayout.removeAllViews();
        if (comments != null) {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < comments.size(); i++) {
                final String comment = comments.get(i);
                LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.fgm_comment_flow_tip_layout, null);
                TextView commentText = linearLayout.findViewById(R.id.fgm_comment_flow_tip);
                commentText.setText(comment);
                commentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                flowLayout.addView(linearLayout);
            }

        }
    }

    /**
     * The four row handlers pass index 0 to 3 (identity, house, car, education) to
     * replaceIdentifyStatus, matching the rows they are bound to. They pass detailBean as is,
     * which can still be null before the first reply arrives.
     */
    @OnClick(R.id.fgm_user_info_indent)
    public void idCard() {
        identifyHolder.replaceIdentifyStatus(indentify_container, detailBean, 0);
    }

    @OnClick(R.id.fgm_user_info_house)
    public void house() {
        identifyHolder.replaceIdentifyStatus(indentify_container, detailBean, 1);
    }

    @OnClick(R.id.fgm_user_car_indent)
    public void car() {
        identifyHolder.replaceIdentifyStatus(indentify_container, detailBean, 2);
    }

    @OnClick(R.id.fgm_user_edu_indent)
    public void edu() {
        identifyHolder.replaceIdentifyStatus(indentify_container, detailBean, 3);
    }

    @OnClick(R.id.fgm_user_info_share)
    public void onShareToOther() {
        setShareDialog = new SetShareDialog(mContext);
        setShareDialog.show();
    }

    /**
     * Stores the parsed model even when it is null, so a failed reload clears an earlier detail.
     * On success it fills the views and then records the visit. On failure it toasts the error
     * message, or an empty string if the event carries no error.
     */
    @Subscribe
    public void detail(UserInfoEvent.UserOtherDetailInfo event) {
        detailBean = event.getModel(UserInfoDetailBean.class);
        if (detailBean != null) {
            initInfo();
            rememberVisit();
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError() == null ? "" : event.getError().getMessage());
        }
    }

    /**
     * Sends the uid from the returned info as the visited member, not the toUid extra. detail()
     * calls this after each successful load, reloads included; the reply reaches
     * rememberVisitResult, which leaves it unused.
     */
    private void rememberVisit() {
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getInfo() == null)
            return;
        WrapJSON wrap = new WrapJSON();
        wrap.put("uid", SharedPreferencesUtil.getUserId(this.mContext));
        wrap.put("toUid", detailBean.getData().getInfo().getUid());
        PostRequest request = RequestFactory.getInstance().postRequest(":8180/chat/addUserBrowse")
                .headers("token", com.example.com.meimeng.config.SharedPreferencesUtil.getUserToken())
                .upJson(wrap.toString());
        NetManager.post(request, false, UserInfoEvent.UserInfoRememberVisitEvent.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userOptionPop != null) {
            userOptionPop.relase();
        }
    }

    @Subscribe
    public void rememberVisitResult(UserInfoEvent.UserInfoRememberVisitEvent event) {

    }

    @OnClick(R.id.start_to_chat)
    public void startToChat() {
        // Does nothing until a detail with an info block is loaded; once past this check, the
        // inner null test on info always passes.
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getInfo() == null)
            return;
        UserInfoDetailBean.DataBean.InfoBean info = detailBean.getData().getInfo();
        if (info != null) {
            // The member's price item, price and sex, as the home card hands them.
            Utils.startToPayUser(mContext, info.getUid(), info.getItemSkuId(), info.getPrice(), info.getSex());
        }
    }

    /**
     * Fills the views from detailBean in this order: images, name and basics, album, profile
     * fields, hobby tags, identity status and finally the cart button.
     */
    private void initInfo() {
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getInfo() == null)
            return;
        UserInfoDetailBean.DataBean.InfoBean info = detailBean.getData().getInfo();
        // 图片加载
        initTheme(info.getPersonalImage());
        initHeadIcon(info.getIcon());

        fgm_user_info_name.setText(pushlish.tang.com.commonutils.Utils.isNull(info.getNickname()));
        // Sex "0" shows home_icon_nan, any other non-empty value shows home_icon_nv, and an empty
        // value clears the icon.
        if (TextUtils.isEmpty(info.getSex())) {
            fgm_user_info_sex.setImageDrawable(null);
        } else {
            int resId = info.getSex().equals("0") ? R.drawable.home_icon_nan : R.drawable.home_icon_nv;
            fgm_user_info_sex.setImageResource(resId);
        }
        fgm_user_info_age.setText(info.getAge() + "");
        user_info_id.setText("ID:" + pushlish.tang.com.commonutils.Utils.isNull(info.getUid()));
        fgmUserInfoLocation.setText(pushlish.tang.com.commonutils.Utils.isNull(info.getCityName()));
        // Height and constellation share one view, for example "#170  Leo", with two spaces
        // between them.
        user_info_height.setText("#" + info.getHeight() + "  " + pushlish.tang.com.commonutils.Utils.isNull(info.getConstellation()));
        user_info_yearcome.setText("#" + pushlish.tang.com.commonutils.Utils.isNull(info.getYearIncome()));
        // 相册
        allbumList.clear();
        // A null album list leaves the wall empty, because the list was already cleared, instead
        // of keeping the previous member's photos.
        if (detailBean.getData().getUserAlbums() != null)
            allbumList.addAll(detailBean.getData().getUserAlbums());
        wallAdapter.notifyDataSetChanged();
        // 综合信息
        String defaultText = "对方未填写";
        // Birth passes through isNull and then the date trim. An empty result falls back to 对方未填写,
        // as do empty nationality, marriage, industry and occupation values.
        String newTime = getYMDTimeFromYMDHMS(pushlish.tang.com.commonutils.Utils.isNull(info.getBirth()));
        user_info_birth.setText(TextUtils.isEmpty(newTime) ? defaultText : newTime);
        user_info_nation.setText(TextUtils.isEmpty(info.getNationality()) ? defaultText : info.getNationality());
        user_info_marriage.setText(TextUtils.isEmpty(info.getMartialStatus()) ? defaultText : info.getMartialStatus());
        user_info_industry.setText(TextUtils.isEmpty(info.getCompanyIndustry()) ? defaultText : info.getCompanyIndustry());
        user_info_occupation.setText(TextUtils.isEmpty(info.getOccupation()) ? defaultText : info.getOccupation());

        addFloerLayout(detailBean);         //  添加数据
        // 设置认证
        identifyHolder.replaceIdentifyStatus(indentify_container, detailBean, 0);       // 默认显示身份认证识别

        initCartStatus();
    }

    private String getYMDTimeFromYMDHMS(String birth) {
        return TextUtils.isEmpty(birth) ? "" : TimeUtil.getYMDTimeFromYMDHMS(birth);
    }

    private void initTheme(String url) {
        if (!EmptyUtils.isEmpty(url)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(url).append(".png");
            ImageUtils.setImageViewUrl(buffer.toString(), R.drawable.zhanweitu, fgmUserHeadTheme);
        } else ImageUtils.setImageViewUrl((long) 0, R.drawable.zhanweitu, fgmUserHeadTheme);
    }

    private void initHeadIcon(String url) {
        if (!EmptyUtils.isEmpty(url)) {
            StringBuffer headImg = new StringBuffer();
            headImg.append(NetConstant.QINIU_URLPREFIX_HEADER)  // 公共文件的前缀
                    .append(url)
                    .append(".png");
            ImageUtils.setImageViewUrl(headImg.toString(), R.drawable.zhanweitu, fgmUserInfoHead);
        } else ImageUtils.setImageViewUrl((long) 0, R.drawable.zhanweitu, fgmUserInfoHead);
    }

    // 根据当前情况初始化
    private void initCartStatus() {
        // Returns without touching the button when the member already has a cartId, so no listener
        // or label is set in that case. Otherwise the label and the grey background are set once
        // here, while the click reads the flags from detailBean again each time it fires.
        if (detailBean == null || detailBean.getData() == null || detailBean.getData().getInfo() == null
                || !TextUtils.isEmpty(detailBean.getData().getInfo().getCartId()))
            return;
        // 设置按钮监听
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 找到当前对应的数字
                int isFriends = detailBean.getData().getIsFriends();
                int Invited = detailBean.getData().getHavaInvited();
                int isCollected = detailBean.getData().getIsCollected();
                // Example: isFriends 1 with isCollected 1 calls cancleChoose. isFriends 2 with
                // havaInvited 1 only greys the button again, and isFriends 2 with havaInvited 2
                // posts the member to the cart.
                if (isFriends == IS_FRIEND) {  // 是甄选的状态
                    if (isCollected == IS_COLLECTED) {   // 已经添加过的
                        cancleChoose();
                    } else if (isCollected == NOT_COLLECTED) {   // 没有添加过的
                        addChoose();
                    }
                } else if (isFriends == NOT_FRIEND) {  // 不是甄选状态，根据邀约来判断该显示什么
                    if (Invited == HAVA_MANY_INVITED) {  // 有甄选状态就不能再添加到购物车
                        addToCartl.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

                    } else if (Invited == HAVA_ANY_INVITED) {  // 可以添加到购物车
                        addToCart();
                    }
                }
            }
        };
        addToCartl.setOnClickListener(click);
        // The label changes only for isFriends 1; in every other case the button keeps its
        // existing text.
        if (detailBean.getData().getIsFriends() == IS_FRIEND) {        // 是甄选的状态
            String text = detailBean.getData().getIsCollected() == IS_COLLECTED ? "取消甄选" : "添加甄选";
            addToCartl.setText(text);
        }
        if (detailBean.getData().getIsFriends() == NOT_FRIEND && detailBean.getData().getHavaInvited() == HAVA_MANY_INVITED) {
            // 甄选提交的需要将它灰掉
            addToCartl.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
        }
    }

    /**
     * This uses the same call as addChoose with false. It reports back through cancleChooseResult.
     */
    private void cancleChoose() {   // 取消甄选
        ChatPeopleModule.postAddChooseFriendList(detailBean.getData().getInfo().getUid(), false);
    }

    /**
     * Toasts success when the reply parses into MMBaseBean, otherwise the error's message. The
     * button label is not updated here, so it keeps what initCartStatus set until the next load.
     */
    @Subscribe
    public void cancleChooseResult(ChatRemoveSelectionListEvent event) {
        MMBaseBean bean = event.getModel(MMBaseBean.class);
        if (bean != null) {
            ToastSafeUtils.showLongToast(mContext, "取消甄选成功");
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    /**
     * Posts only the member's uid; the outcome arrives in addCartResult as a CardHotShopEvent.
     */
    private void addToCart() {      // 推送到购物车
        CardHomeModule.postCardToShop(detailBean.getData().getInfo().getUid());
    }

    @Subscribe
    public void addCartResult(CardHotShopEvent event) {
        MMBaseBean bean = event.getModel(MMBaseBean.class);
        if (bean != null) {
            ToastSafeUtils.showLongToast(mContext, "添至购物车成功");
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    /**
     * The outcome arrives in addChooseResult as a ChatAddSelectionListEvent.
     */
    private void addChoose() {      // 添加到甄选
        ChatPeopleModule.postAddChooseFriendList(detailBean.getData().getInfo().getUid(), true);
    }

    @Subscribe
    public void addChooseResult(ChatAddSelectionListEvent event) {
        MMBaseBean bean = event.getModel(MMBaseBean.class);
        if (bean != null) {
            ToastSafeUtils.showLongToast(mContext, "添至甄选成功");
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    /**
     * Any identify-success event reloads the detail, which repeats initInfo and the visit post.
     */
    @Subscribe
    public void identifySuccess(UserInfoEvent.IdentifySuccessEvent identifySuccess) {
        loadDetailInfo();
    }

    // 添加标签
    private void addFloerLayout(UserInfoDetailBean detailBean) {
        // Called from initInfo after its null checks, so getData is present. Hobby groups map by
        // index: 0 sport, 1 music, 2 food, 3 movie, 4 travel; indexes from 5 have no case and are
        // skipped. A null or empty group makes its not_write view visible.
        if (detailBean.getData().getHobbies() != null) {
            for (int i = 0; i < detailBean.getData().getHobbies().size(); i++) {
                List<String> stringList = detailBean.getData().getHobbies().get(i);
                switch (i) {
                    case 0:
                        if (stringList == null || stringList.size() == 0) {
                            findViewById(R.id.not_write_sport).setVisibility(View.VISIBLE);
                        }
                        addTagByPosition(fgmUserInfoSportFlow, stringList);
                        break;
                    case 1:
                        if (stringList == null || stringList.size() == 0) {
                            findViewById(R.id.not_write_music).setVisibility(View.VISIBLE);
                        }
                        addTagByPosition(fgmUserInfoMusicFlow, stringList);
                        break;
                    case 2:
                        if (stringList == null || stringList.size() == 0) {
                            findViewById(R.id.not_write_food).setVisibility(View.VISIBLE);
                        }
                        addTagByPosition(fgmUserInfoFoodFlow, stringList);
                        break;
                    case 3:
                        if (stringList == null || stringList.size() == 0) {
                            findViewById(R.id.not_write_movie).setVisibility(View.VISIBLE);
                        }
                        addTagByPosition(fgmUserInfoMoviceFlow, stringList);
                        break;
                    case 4:
                        if (stringList == null || stringList.size() == 0) {
                            findViewById(R.id.not_write_travel).setVisibility(View.VISIBLE);
                        }
                        addTagByPosition(fgmUserInfoTravelFlow, stringList);
                        break;
                }
            }
        }
    }

    // 对原来的位置对应添加数据
    private void addTagByPosition(FlowLayout flowLayout, List<String> stringList) {
        // Clears the container first, so a reload replaces the old tags. count lets tags through
        // at 0, 1 and 2; on the fourth tag count is 3 and the method returns, so a list of five
        // tags shows only the first three.
        flowLayout.removeAllViews();
        if (stringList != null && stringList.size() != 0) {
            int count = 0;
            for (String tag : stringList) {
                // 添加特定数量的数据，每种类型显示三个
                if (count > 2)
                    return;
                count++;
                // 添加布局
                View view = LayoutInflater.from(mContext).inflate(R.layout.user_info_tag, null);
                TextView folwerText = view.findViewById(R.id.tagText);
                folwerText.setText(pushlish.tang.com.commonutils.Utils.isNull(tag));
                flowLayout.addView(view);
            }
        }
    }
}
