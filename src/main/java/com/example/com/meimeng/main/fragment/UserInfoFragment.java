/*
 * Shows the signed-in user's profile card: nickname, ID, city, completeness percentage, header and
 * theme images, a grid of album photos and identification badges, with links to the editing,
 * setting, price and wallet screens. initView creates the grid adapter and sends three requests
 * (album page, identity payment status and profile detail). Their replies arrive as RxBus events
 * in the @Subscribe methods, which store results in fields and fill the views. Uploads run as
 * chains of events: picked album files are uploaded and the successful ids are added to the album,
 * while a new theme photo is uploaded and its id is saved as personalImage. An UpdateTagEvent sets
 * isUploadData, so the next onStart repeats all three requests.
 */
package com.example.com.meimeng.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android_base.core.common.net.NetManager;
import com.android_base.core.views.CustomCircleImageView;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.config.SharedPreferencesUtil;
import com.example.com.meimeng.core.base.BaseFragment;
import com.example.com.meimeng.core.network.NetConstant;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.core.utils.ImageUtils;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity;
import com.example.com.meimeng.usercenter.adapter.PhotoFitGridViewAdapter;
import com.example.com.meimeng.usercenter.bean.ImageBean;
import com.example.com.meimeng.usercenter.bean.MeAlbumBean;
import com.example.com.meimeng.usercenter.bean.StatusObj;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;
import com.example.com.meimeng.usercenter.dialog.UserThemeDialog;
import com.example.com.meimeng.usercenter.dialog.UserThemeTipDialog;
import com.example.com.meimeng.usercenter.event.AlbumMeAddListEvent;
import com.example.com.meimeng.usercenter.event.AlbumMeEvent;
import com.example.com.meimeng.usercenter.event.FileUploadEvent;
import com.example.com.meimeng.usercenter.event.FileUploadManager;
import com.example.com.meimeng.usercenter.event.IdentityEvent;
import com.example.com.meimeng.usercenter.event.UserCommentUploadEvent;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.AlbumModule;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.example.com.meimeng.usercenter.module.IdentityModel;
import com.example.com.meimeng.usercenter.module.IdentityModule;
import com.example.com.meimeng.usercenter.module.ImageUploadModule;
import com.example.com.meimeng.usercenter.module.MeAddAlbumModel;
import com.example.com.meimeng.usercenter.module.MeAlbumModel;
import com.example.com.meimeng.usercenter.view.IdentifyImageHolder;
import com.example.com.meimeng.usercenter.view.gridview.FitGridView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;
import com.yiqihudong.imageutil.ImageSelectedHelper;
import com.yiqihudong.imageutil.callback.SelectPicCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoFragment extends BaseFragment implements UserThemeTipDialog.onStartThemeSet, UserThemeDialog.onGetPhotoUrl {

    /**
     * Views from fgm_user_info_layout are filled by UserInfoFragment$$ViewBinder.bind and set back
     * to null by its unbind.
     */
    @Bind(R.id.fgm_user_info_rel)
    RelativeLayout fgmUserInfoRel;
    @Bind(R.id.fgm_user_info_head)
    CustomCircleImageView fgmUserInfoHead;
    @Bind(R.id.fgm_user_info_complete)
    TextView fgmUserInfoComplete;
    @Bind(R.id.fgm_user_info_theme)
    ImageView fgmUserInfoTheme;
    @Bind(R.id.fgm_user_info_location)
    TextView fgmUserInfoLocation;
    @Bind(R.id.fgm_user_info_id)
    TextView fgmUserInfoId;
    @Bind(R.id.fgm_user_info_nickname)
    TextView fgmUserInfoNickName;
    @Bind(R.id.fgm_user_info_hot)
    TextView fgmUserInfoHot;
    @Bind(R.id.fgm_user_info_add_photo)
    FitGridView fgmUserInfoAddPhoto;
    @Bind(R.id.fgm_user_info_indent)
    LinearLayout fgmUserInfoIndent;
    @Bind(R.id.fgm_user_info_house)
    LinearLayout fgmUserInfoHouse;
    @Bind(R.id.fgm_user_car_indent)
    LinearLayout fgmUserCarIndent;
    @Bind(R.id.fgm_user_edu_indent)
    LinearLayout fgmUserEduIndent;
    @Bind(R.id.fgm_user_info_setting)
    ImageView fgmUserInfoSetting;
    @Bind(R.id.user_price_item)
    LinearLayout userPriceItem;
    @Bind(R.id.user_wallet_item)
    LinearLayout userWalletItem;
    @Bind(R.id.user_integral_item)
    LinearLayout userIntegralItem;
    @Bind(R.id.indentify_container)
    LinearLayout indentify_container;
    /**
     * The four badge images are public and are handed to IdentifyImageHolder together with
     * indentify_container, which it redraws.
     */
    @Bind(R.id.idcard)
    public ImageView idCard;
    @Bind(R.id.house)
    public ImageView house;
    @Bind(R.id.car)
    public ImageView car;
    @Bind(R.id.edu)
    public ImageView edu;
    /**
     * Rebuilt on every initUserModuelData call, right after the three requests are sent; initInfo
     * and the four identification click handlers all go through it.
     */
    private IdentifyImageHolder identifyHolder;
    private static final int IDENTIFY_NOT = 1;
    private static final int IDENTIFYING  = 2;
    private static final int IDENTIFY_SUCCESS = 3;
    private static final int IDENTIFY_FAILED = 4;


    /**
     * Built over mResultsList in initAdapter. The grid is refreshed by calling
     * fgmUserInfoAddPhoto.update() after that list changes.
     */
    private PhotoFitGridViewAdapter adapter;

    /**
     * The last profile detail reply, or null until one arrives; it is passed unchanged to
     * identifyHolder on each badge redraw.
     */
    private UserInfoDetailBean detailBean;

    /**
     * Grid entries: server album photos as QINIU_URLPREFIX_HEADER + pid + ".png", plus local paths
     * of pictures the user has just picked.
     */
    private List<String> mResultsList;
    private List<ImageBean.DataBean> personImgList;

    /**
     * Ids of the files that the latest multi-file upload reported as successful; the list is
     * cleared on each upload reply before being sent to the album.
     */
    private List<String> successPidList;
    private List<String> failPidList;

    /**
     * The theme image, either the server pid from the detail reply or the local path chosen in
     * UserThemeDialog.
     */
    String personImgUrl;

    /**
     * Id of the first file in the latest successful theme-photo upload; it is saved to the profile
     * as personalImage.
     */
    String personIcon;

    /**
     * The album request asks for 7 photos, and the grid click listener treats position 7 as the
     * cell that opens the full photo wall; the page number is sent as the string "1".
     */
    public static final int PHOTO_PAGESIZE = 7;
    public static final String PHOTO_CURRENTPAGE = "1";

    /**
     * Largest number of pictures the multi-picker may return; the add check uses DEFAULT_MAX_NUM -
     * 1.
     */
    public static final int DEFAULT_MAX_NUM = 9;

    @Override
    public int setContentLayout() {
        return R.layout.fgm_user_info_layout;
    }

    /**
     * Set by an UpdateTagEvent and cleared once onStart has reloaded, so each event causes exactly
     * one reload.
     */
    private boolean isUploadData = false;


    @Override
    public void initView() {
        // The lists must exist before initAdapter, because the adapter is given mResultsList
        // itself.
        mResultsList = new ArrayList<>();
        personImgList = new ArrayList<>();

        successPidList = new ArrayList<>();
        failPidList = new ArrayList<>();
        initAdapter();
        initUserModuelData();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The reload waits until the fragment starts again, rather than happening inside the event
        // handler, so it runs when the screen is shown.
        if (isUploadData) {
            initUserModuelData();
            isUploadData = false;
        }
    }

    /**
     * Sends the album, identity and detail requests, then creates a new identifyHolder over the
     * badge views.
     */
    private void initUserModuelData() {
        initMePhoto();
        initPostIdentity();
        loadDetailInfo();

        identifyHolder = new IdentifyImageHolder(mContext,idCard,house,car,edu);
    }

    @Subscribe
    public void onUpdateBusHelpEvent(UserInfoEvent.UpdateTagEvent event) {
        isUploadData = true;
    }

    private void loadDetailInfo() {
        WrapJSON requestWrapJson = new WrapJSON();

        // The body carries only the stored user id; the token travels as a header.
        requestWrapJson.put("uid", SharedPreferencesUtil.getUserId());

        PostRequest postRequest = RequestFactory.getInstance().postRequest(NetConstant.LOAD_PERSON_DETAIL)
                .headers("token", SharedPreferencesUtil.getUserToken())
                .upJson(requestWrapJson.toString());

        // The reply comes back as a UserMeDetailInfo event, which detail handles.
        NetManager.post(postRequest,false,UserInfoEvent.UserMeDetailInfo.class);
    }

    @Subscribe
    public void detail(UserInfoEvent.UserMeDetailInfo event) {

        // A null model means the reply could not be parsed or the request failed; the error
        // message, if any, is shown as a long toast.
        this.detailBean = event.getModel(UserInfoDetailBean.class);
        if (detailBean != null) {
            initInfo();
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError() == null ? "":event.getError().getMessage());
        }

    }

    private void initInfo() {

        // Walks detail, then data, then info, and stops silently at the first null, leaving the
        // views as they were.
        if (detailBean != null) {
            if (detailBean.getData() != null) {
                UserInfoDetailBean.DataBean.InfoBean bean = detailBean.getData().getInfo();
                if (bean != null) {

                    initTheme(bean.getPersonalImage());

                    initHeadIcon(bean.getIcon());

                    fgmUserInfoNickName.setText(Utils.isNull(bean.getNickname()));
                    if (!TextUtils.isEmpty(bean.getSex())) {
                        if (!bean.getSex().equals("0")) {

                        }
                    }
                    // Shown with an "ID:" prefix, e.g. uid 1024 becomes "ID:1024".
                    fgmUserInfoId.setText("ID:" + Utils.isNull(bean.getUid()));
                    fgmUserInfoLocation.setText(Utils.isNull(bean.getCityName()));
                    fgmUserInfoLocation.setText(Utils.isNull(bean.getCityName()));

                    // Integrity arrives as a fraction, and initComplete turns it into a
                    // percentage.
                    initComplete(detailBean.getData().getIntegrity());
                   if(detailBean.getData().getUserAlbums()!=null){
                   }

                    // ID-card status is drawn with isIdentityObject, which holds whatever the last
                    // identity reply stored and is null until one arrives with data.
                    identifyHolder.replaceIdentifyStatus(indentify_container,detailBean, 0,isIdentityObject);
                }
            }
        }
    }

    private void initComplete(double complete) {
        // The cast truncates, so 0.756 becomes 75.6 and then 75, and the label reads 完整度75%.
        StringBuffer sb = new StringBuffer();
        if (!EmptyUtils.isEmpty(complete)) {
            complete = complete * 100;
            sb.append("完整度").append((int) complete).append("%");
        } else {
            sb.append("完整度").append(0).append("%");
        }

        fgmUserInfoComplete.setText(sb.toString());
    }

    /**
     * Payment status from the identity reply. It is read when the ID-card badge is drawn and in
     * goToIdentify's click handler.
     */
    private Object isIdentityObject;

    /**
     * 获取用户身份验证信息;
     */

    private void initPostIdentity() {
        // Also re-sent when a payment success event arrives, so the stored status is refreshed
        // after paying.
        IdentityModule.postUserIDCardIndentity("1");
    }

    @Subscribe
    public void onBackIdentityIdCard(IdentityEvent event) {

        IdentityModel identityModel = event.getModel(IdentityModel.class);
        if (identityModel != null) {
            if (identityModel.getCode() == event.REQUESTSUCCESS) {
                if(identityModel.getData()!=null){
                    isIdentityObject = identityModel.getData().getPayStatus();
                }
            }
        }
    }

    /**
     * Returns true when EmptyUtils considers the status non-empty; goToIdentify uses this to
     * choose between the card screen and the pay screen.
     */
    private boolean isIdetityPass(Object identityPass) {
        if(EmptyUtils.isEmpty(identityPass)){
            return false;
        }else{
            return true;
        }
    }

    private void initAdapter() {
        adapter = new PhotoFitGridViewAdapter(mContext, mResultsList);
        fgmUserInfoAddPhoto.setFitGridAdapter(adapter);
        // onItemClickListener is a field initializer, so it already exists when initView calls
        // this method.
        fgmUserInfoAddPhoto.setOnItemClickListener(onItemClickListener);
    }

    private void initMePhoto() {
        // Asks for the first page of up to PHOTO_PAGESIZE photos; the reply is handled by
        // onBackPostPseronImage's sibling onBackPostMeAlbum as an AlbumMeEvent.
        MeAlbumModel meAlbumModel = new MeAlbumModel();
        meAlbumModel.setCurrentPage(PHOTO_CURRENTPAGE);
        meAlbumModel.setPageSize(PHOTO_PAGESIZE);
        meAlbumModel.setIsOpen(1);
        AlbumModule.postMeAlbum(meAlbumModel);
    }

    /**
     * Uploads the local files just picked. onBackPidPostProxy, which handles FileUploadEvent,
     * passes the successful ids on to addMePhoto.
     */
    private void onProxyAddAblumPid(List<String> postImgURLList) {
        ImageUploadModule.postMulitFileUpload(postImgURLList);
    }

    private void addMePhoto(List<String> uploadPids) {
        // Registers the uploaded pids in the album; the AlbumMeAddListEvent reply only produces a
        // toast in onBackAddAlbumList.
        MeAddAlbumModel meAddAlbumModel = new MeAddAlbumModel();
        meAddAlbumModel.setIsOpen(1);
        meAddAlbumModel.setPids(uploadPids);
        AlbumModule.postMeAddListAlbum(meAddAlbumModel);
    }

    @Subscribe
    public void onBackPostMeAlbum(AlbumMeEvent albumMeEvent) {
        MeAlbumBean meAlbumBean = albumMeEvent.getModel(MeAlbumBean.class);
        if (meAlbumBean != null) {
            if (meAlbumBean.getCode() == albumMeEvent.REQUESTSUCCESS) {
                // The list is replaced only when the reply holds at least one photo, so an empty
                // page leaves the current entries, including picked local paths, on screen.
                if (meAlbumBean != null && meAlbumBean.getData().getList() != null && meAlbumBean.getData().getList().size() > 0) {
                    mResultsList.clear();
                    mResultsList.addAll(initIntImgToString(meAlbumBean.getData().getList()));
                    fgmUserInfoAddPhoto.update();
                }
            }
        }

    }

    /**
     * Maps each album entry to its image URL, e.g. a pid p becomes QINIU_URLPREFIX_HEADER + p +
     * ".png", keeping the server's order.
     */
    private List<String> initIntImgToString(List<MeAlbumBean.DataBean.ListBean> listBeen) {
        List<String> stringAlbumList = new ArrayList<>();
        for (int i = 0; i < listBeen.size(); i++) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(NetConstant.QINIU_URLPREFIX_HEADER).append(listBeen.get(i).getPid()).append(".png");
            stringAlbumList.add(stringBuffer.toString());
        }
        return stringAlbumList;
    }

    @Subscribe
    public void onBackPidPostProxy(FileUploadEvent fileUploadEvent) {
        ImageBean imageBean = fileUploadEvent.getModel(ImageBean.class);
        if (imageBean != null) {
            if (imageBean.getCode() == fileUploadEvent.REQUESTSUCCESS) {
                // Failed files are skipped without a message; if none succeed, addMePhoto is still
                // called with an empty list.
                if (imageBean != null && imageBean.getData() != null && imageBean.getData().size() > 0) {
                    // 只加入本次上传的图片
                    successPidList.clear();
                    for (ImageBean.DataBean dataBean : imageBean.getData()) {
                        if (dataBean.isSuccess()) {
                            successPidList.add(dataBean.getId());
                        }

                    }
                    addMePhoto(successPidList);
                }
            }
        }
    }

    @Subscribe
    public void onBackAddAlbumList(AlbumMeAddListEvent addListEvent) {
        ImageBean imageBean = addListEvent.getModel(ImageBean.class);
        if (imageBean != null) {
            // On success a fixed toast is shown; otherwise the server's message is shown.
            if (imageBean.getCode() == addListEvent.REQUESTSUCCESS) {
                ToastSafeUtils.showShortToast(mContext, "上传成功");
            } else {
                ToastSafeUtils.showShortToast(mContext, imageBean.getMessage());
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Cell 0 opens the picker, cell PHOTO_PAGESIZE opens the full photo wall, and any
            // other cell opens the viewer. The viewer index is position - 1 because cell 0 holds
            // no photo.
            if (position == 0) {
                ImageSelectedHelper.selectMutiplePic(mContext, DEFAULT_MAX_NUM, new SelectPicCallback() {
                    @Override
                    public void selectPic(List<String> list) {
                        if (list != null && list.size() != 0) {
                            // Picked pictures are kept only while the adapter reports fewer than
                            // DEFAULT_MAX_NUM - 1 = 8 items; otherwise the selection is dropped
                            // without a message.
                            if (adapter.getCount() < DEFAULT_MAX_NUM - 1) {
                                // Local paths are shown at once, before the upload finishes; the
                                // next album reload replaces them with server URLs.
                                mResultsList.addAll(list);
                                onProxyAddAblumPid(list);
                                fgmUserInfoAddPhoto.update();
                            }
                        }
                    }
                });
            } else if (position == PHOTO_PAGESIZE) {
                ARouter.getInstance().build(ARouterConstant.User.USER_PHOTO_WALL_MORE).withInt("meType", 0).navigation();
            } else {
                // The whole URL list is passed to the viewer, so it can page through every photo
                // starting at the one tapped.
                mContext.startActivity(new Intent(mContext, UserPhotoWallActivity.class)
                        .putExtra(UserPhotoWallActivity.KEY_LIST, (Serializable) mResultsList)
                        .putExtra(UserPhotoWallActivity.KEY_POSITION, position - 1));
            }
        }
    };

    /**
     * 名片编辑页
     */
    @OnClick(R.id.fgm_user_info_setting)
    public void onClickUserSetting() {
        ARouter.getInstance().build(ARouterConstant.User.USER_CARD_SETTING).navigation();
    }

    /**
     * 编辑资料页
     */
    @OnClick(R.id.fgm_user_info_complete)
    public void onOnClickEditorUserInfo() {
        ARouter.getInstance().build(ARouterConstant.User.USER_CARD_EDITOR).navigation();
    }

    @OnClick(R.id.fgm_user_info_indent)
    public void onIndentificationIDCard() {
        identifyHolder.replaceIdentifyStatus(indentify_container,detailBean, 0,isIdentityObject);
    }

    @OnClick(R.id.fgm_user_info_house)
    public void onIndentificationHourse() {
        identifyHolder.replaceIdentifyStatus(indentify_container,detailBean, 1);

    }
    @OnClick(R.id.fgm_user_car_indent)
    public void onIndentificationCar() {
        identifyHolder.replaceIdentifyStatus(indentify_container,detailBean, 2);
    }
    @OnClick(R.id.fgm_user_edu_indent)
    public void onIndentification() {
        identifyHolder.replaceIdentifyStatus(indentify_container,detailBean, 3);
    }


    @OnClick({R.id.user_price_item, R.id.user_wallet_item, R.id.user_integral_item})
    public void onViewClicked(View view) {
        // Price opens the price screen with priceSex fixed to "男", wallet opens the web view with
        // the user id, and integral does nothing.
        switch (view.getId()) {
            case R.id.user_price_item:
                ARouter.getInstance().build(ARouterConstant.User.USER_SET_PRICE)
                        .withString("priceSex", "男").navigation();
                break;
            case R.id.user_wallet_item:
                ARouter.getInstance().build(ARouterConstant.WEB_VIEW).withString("uid", SharedPreferencesUtil.getUserId()).navigation();
                break;
            case R.id.user_integral_item:
                break;
        }
    }

    private void goToIdentify(TextView statusText, StatusObj statusObj) {
        // The status is checked when the text is clicked, not when the listener is attached, so
        // the latest identity reply decides: a non-empty status opens the card screen with
        // isHomeSkip=1, otherwise the pay screen opens with isFrom=1.
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(isIdetityPass(isIdentityObject)){
                   ARouter.getInstance().build("/user/card").withInt("isHomeSkip",1).navigation();
               }else{
                   ARouter.getInstance().build("/user//pay").withInt("isFrom",1).navigation();
               }

            }
        });
    }

    private void initTheme(String personalImage) {
        // With no personal image set, the placeholder drawable zhanweitu is shown instead.
        if(!EmptyUtils.isEmpty(personalImage)){
            this.personImgUrl = personalImage;
            StringBuffer iconUrl = new StringBuffer();
            iconUrl.append(NetConstant.QINIU_URLPREFIX_HEADER).append(personalImage).append(".png");
            ImageUtils.setImageViewUrl(iconUrl.toString(), 0, fgmUserInfoTheme,true);
        }else{
            ImageUtils.setImageViewUrl(null, R.drawable.zhanweitu, fgmUserInfoTheme,true);
        }
    }

    private void initHeadIcon(String url) {
        //默认加载的头像

        int defalutLoadBg;
        // Math.random() is in [0,1), and Math.round gives 0 below 0.5 and 1 from 0.5 up. So 0.3
        // picks mm_card_nan_bg and 0.7 picks mm_card_nv_bg, each about half the time.
        if (Math.round(Math.random()) < 1) {
            defalutLoadBg = R.drawable.mm_card_nan_bg;
        } else {
            defalutLoadBg = R.drawable.mm_card_nv_bg;
        }
        // With a URL, the chosen drawable is passed as the loading placeholder; without one, the
        // 0L overload shows only that drawable.
        if(!EmptyUtils.isEmpty(url)){
            StringBuffer iconUrl = new StringBuffer();
            iconUrl.append(NetConstant.QINIU_URLPREFIX_HEADER).append(url).append(".png");
            ImageUtils.setImageViewUrl(iconUrl.toString(), defalutLoadBg, fgmUserInfoHead);
        }else{
            ImageUtils.setImageViewUrl(0L, defalutLoadBg, fgmUserInfoHead);
        }
    }

    /**
     * Created in onStartThemeSet and dismissed by onBackPerImgUpdate after the server saves the
     * new theme photo.
     */
    UserThemeDialog userThemeDialog;

    @OnClick(R.id.fgm_user_info_theme)
    public void onClickThemePhoto() {
        // The tip dialog comes first; its onStartThemeSet callback opens the photo dialog.
        userThemeTipDialog = new UserThemeTipDialog(mContext);
        userThemeTipDialog.setOnStartThemeSet(this);
        userThemeTipDialog.show();
    }

    UserThemeTipDialog userThemeTipDialog;

    @Subscribe
    public void updateIdentityMoneyStaute(UserInfoEvent.PayMoneySuccessEvent payMoneySuccessEvent) {
        initPostIdentity();
    }

    @Subscribe
    public void onBackPostPseronImage(FileUploadManager.ImageUpPersonalImage imageUpPersonalImage) {
        ImageBean imageBean = imageUpPersonalImage.getModel(ImageBean.class);
        if (imageBean != null) {
            if (imageBean.getCode() == imageUpPersonalImage.REQUESTSUCCESS) {
                // Only the first entry is examined because the loop body always ends with break.
                // Its success triggers saving the id as personalImage; its failure shows a toast.
                personImgList = imageBean.getData();
                if (personImgList != null && personImgList.size() > 0) {
                    for(int i = 0; i < personImgList.size(); i++){
                        ImageBean.DataBean dataBean = personImgList.get(i);
                        if(dataBean.isSuccess()){
                            personIcon = dataBean.getId();
                            CommentInfoUpLoadModule.uploadUserInfo("personalImage", personIcon, true, UserCommentUploadEvent.UserPersonImgUpload.class);
                        }else {
                            ToastSafeUtils.showShortToast(mContext, "图片上传失败");
                        }
                        break;
                    }
                }
            }else{
                ToastSafeUtils.showShortToast(mContext, "图片上传失败");
            }
        }
    }

    @Subscribe
    public void onBackPerImgUpdate(UserCommentUploadEvent.UserPersonImgUpload imgUpload) {
        BaseBean baseBean = imgUpload.getModel(BaseBean.class);
        if(baseBean != null){
            // On success the theme dialog is closed; if the save fails the dialog stays open and
            // the server message is shown.
            if(baseBean.getCode() == imgUpload.REQUESTSUCCESS){
                ToastSafeUtils.showShortToast(mContext, "修改形象照成功");
                userThemeDialog.dismiss();
            }else{
                ToastSafeUtils.showShortToast(mContext, baseBean.getMessage().toString());
            }
        }
    }

    @Override
    public void onStartThemeSet() {
        userThemeDialog = new UserThemeDialog(mContext);
        userThemeDialog.setOnGetPhotoUrl(this);
        userThemeDialog.show();
    }

    @Override
    public void onGetPhotoUrl(String photoUrl) {
        // The chosen image is shown immediately. It is uploaded only if the path is non-empty, and
        // the result then goes through onBackPostPseronImage and onBackPerImgUpdate.
        this.personImgUrl = photoUrl;
        ImageUtils.setImageViewUrl(photoUrl,0,fgmUserInfoTheme,true);
        if(!EmptyUtils.isEmpty(photoUrl)){
            ImageUploadModule.upload(personImgUrl, FileUploadManager.ImageUpPersonalImage.class);
        }

    }
}
