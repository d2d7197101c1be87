/*
 * Lets a user photograph or pick an ID card image, upload it, and submit the returned image id as
 * an identity record. The flow runs through bus events. A click opens PhotoDialog, and urlPhoto
 * receives the chosen path and starts ImageUploadModule.upload. onBackIdCardGetUrl then stores the
 * first returned image id in idCardId and calls initPostIdentityIdCard, and onBackIsIDCardUpdate
 * handles the server's answer. skipType decides which header control shows and what happens after
 * success: HOME_PAGE just finishes, while any other value opens the home route, logs into chat and
 * clears the activity stack.
 */
package com.example.com.meimeng.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.R;
import com.example.com.meimeng.config.ARouterConstant;
import com.example.com.meimeng.core.base.ActivityManager;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.core.utils.LoginUtil;
import com.example.com.meimeng.login.bean.BaseBean;
import com.example.com.meimeng.login.view.dialog.IDCardCancleDialog;
import com.example.com.meimeng.login.view.dialog.IDCardPopWindow;
import com.example.com.meimeng.usercenter.bean.ImageBean;
import com.example.com.meimeng.usercenter.event.FileUploadManager;
import com.example.com.meimeng.usercenter.event.IdentityIDCardCommitEvent;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.IDCardModel;
import com.example.com.meimeng.usercenter.module.IdentityModule;
import com.example.com.meimeng.usercenter.module.ImageUploadModule;
import com.example.com.meimeng.usercenter.view.PhotoDialog;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.EmptyUtils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

@Route(path = ARouterConstant.User.USER_CARD)
public class IDCardActivity extends BaseActivity implements PhotoDialog.GetPhotoListener, IDCardCancleDialog.InitPhotoCamera {

    /**
     * Filled from the isHomeSkip route extra. Only HOME_PAGE is ever tested, so any other value,
     * including the int default 0, follows the registration path.
     */
    @Autowired(name = "isHomeSkip")
    int skipType;//0表示从注册跳转过来，不显示cancel，显示skip 1表示从个人中心 我的种子跳转，显示cancel不显示skip
    /**
     * 上次拍片获取的图片
     */
    private List<ImageBean.DataBean>list;
    private PhotoDialog photoDialog;
    /**
     * 点击完成，上传到七牛图片的id
     */
    private String idCardId;
    /**
     * REGIEST and HOME_PAGE are the two values skipType is meant to hold, matching the inline note
     * on skipType.
     */
    public static final int REGIEST=0;
    public static final int HOME_PAGE=1;
    /**
     * 点击外部，跳过提示dialog
     */
    private IDCardCancleDialog idCardCancleDialog;

    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_card_skip)
    TextView baseCardSkip;
    @Bind(R.id.base_card_phone_add_line)
    LinearLayout baseCardPhoneAdd;
    @Bind(R.id.base_card_toast)
    TextView baseCardToast;
    @Bind(R.id.base_card_sure)
    TextView baseCardSure;

    private IDCardPopWindow idCardPopWindow;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int setContentLayout() {
        return R.layout.act_id_card_layout;
    }

    @Override
    public void initView() {

        // Only the back control is made visible here. On the registration path it keeps whatever
        // visibility the layout gives it.
        if(skipType==HOME_PAGE){

            setBackRel.setVisibility(View.VISIBLE);
            baseCardSkip.setVisibility(View.GONE);
        }
        else{

            //注册跳转过来，不显示cancel，显示skip
            baseCardSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {

        // Starts empty. onBackIdCardGetUrl later replaces it with the upload response's data,
        // which may be null.
        list=new ArrayList<>();
    }

    @OnClick(R.id.base_card_skip)
    public void onSkipClick(){

        // Registering this activity lets the dialog call initPhotoDialog, which reopens the photo
        // picker instead of skipping.
        idCardCancleDialog=new IDCardCancleDialog(mContext,2);
        idCardCancleDialog.setInitPhotoCamera(this);
        idCardCancleDialog.show();
    }

    /**
     * 添加身份证图片（正面）
     */
    @OnClick(R.id.base_card_phone_add_line)
    public void onAddIDCard(){

        // The listener is set before show so the chosen image path comes back to urlPhoto.
        photoDialog = new PhotoDialog(mContext, 1);
        photoDialog.setGetPhotoListener(this);
        photoDialog.show();
    }

    @OnClick(R.id.base_card_toast)
    public void onToastCardIndex(){

        idCardPopWindow=new IDCardPopWindow(mContext);
        idCardPopWindow.initViewTop(baseCardToast);
    }


    /**
     * 点击完成按钮，打开选图对话框
     */
    @OnClick(R.id.base_card_sure)
    public void onClickSure(){

        loadPhotoDialog();
    }

    /**
     * 选取图片后上传到七牛
     *
     * @param url
     */
    @Override
    public void urlPhoto(String url) {
        if (photoDialog != null)
            photoDialog.dismiss();

        // The event class decides where the result goes: it comes back as FileUpIDCardEvent to
        // onBackIdCardGetUrl.
        ImageUploadModule.upload(url, FileUploadManager.FileUpIDCardEvent.class);
    }

    @Subscribe
    public void onBackIdCardGetUrl(FileUploadManager.FileUpIDCardEvent event){

        // A null model ends the handler with no message shown.
        ImageBean imageBean=event.getModel(ImageBean.class);

        if(EmptyUtils.isEmpty(imageBean))return;

       if(imageBean.getCode()==event.SUCCESS){

           // A success code with null or empty data shows no toast and leaves idCardId unchanged,
           // so nothing is submitted.
           list=imageBean.getData();

           if(list!=null&&list.size()>0){

               // Only the first entry is read; any further entries are ignored.
               ImageBean.DataBean dataBean=list.get(0);

               if(dataBean.isSuccess()){//图片上传成功

                   idCardId=dataBean.getId();

                   initPostIdentityIdCard();

               } else{

                   ToastSafeUtils.showShortToast(mContext,"图片上传失败,请重新上传");
               }

           }
       }
       else{

           ToastSafeUtils.showShortToast(mContext,"图片上传失败,请重新上传");
       }
    }

    /**
     * 调用后台服务，更新身份证信息
     */
    private void initPostIdentityIdCard(){

        // idCardId must already hold the uploaded image id, which onBackIdCardGetUrl sets just
        // before calling this. Identity type and channel are both sent as the literal "1".
        IDCardModel idCardModel=new IDCardModel();
        idCardModel.setIdentityContext(idCardId);
        idCardModel.setIdentityType("1");
        idCardModel.setIdentityChannel("1");

        IdentityModule.postUserIndentityIDCard(idCardModel);
    }

    @Subscribe
    public void onBackIsIDCardUpdate(IdentityIDCardCommitEvent identityIDCardCommitEvent){

        BaseBean baseBean=identityIDCardCommitEvent.getModel(BaseBean.class);

        if(baseBean!=null){

            // The update tag event below lets other screens refresh user data after a successful
            // check.
            if(baseBean.getCode()==identityIDCardCommitEvent.SUCCESS){

                ToastSafeUtils.showShortToast(mContext,"身份认证成功");
                //更新tag
                BusHelper.postEvent(new UserInfoEvent.UpdateTagEvent());

               // HOME_PAGE simply returns to the caller. The registration path opens the home
               // route, logs into chat with the stored user id and token, clears the tracked
               // activities, then finishes this screen.
               if(skipType==HOME_PAGE){

                   finish();
               }
               else{

                   ARouter.getInstance().build(ARouterConstant.Home.HOME_BASE).navigation();

                   /**
                    * 登陆云信 身份证完善信息 跳转首页
                    */
                   LoginUtil.initNimLogin(mContext, SharedPreferencesUtil.getUserId(mContext),
                           SharedPreferencesUtil.getUserToken(mContext));
                   ActivityManager.getInstance().clearActivities();
                   finish();
               }

            }
            else{

                ToastSafeUtils.showShortToast(mContext,"身份认证失败");
            }
        }
    }

    /**
     * 左上角返回按钮
     */

    @OnClick(R.id.set_back_rel)
    public void onBack(){

        finish();
    }

    @Override
    public void initPhotoDialog() {
        loadPhotoDialog();
    }

    /**
     * Builds a fresh dialog on each call. The previous photoDialog reference is replaced, not
     * dismissed.
     */
    private void loadPhotoDialog() {

        photoDialog = new PhotoDialog(mContext, 1);
        photoDialog.setGetPhotoListener(this);
        photoDialog.show();
    }
}
