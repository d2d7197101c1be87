/*
 * A PopupWindow that walks a list of template fields one screen at a time. init asks the helper
 * for the template after the given one, with null meaning the first. It builds that template's
 * view, wires the shared next-step listener and a dismiss listener, and makes the view the only
 * child of a full-screen FrameLayout. When a view reports success, the listener releases it and
 * loads the following template, and the popup dismisses itself when none is left. relase lets the
 * owner release the view currently shown.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.interfaces.NextStepListener;
import com.example.com.meimeng.usercenter.module.UserInfoModelViewHelper;

import java.util.List;

public class UserInfoEditPpoup  extends PopupWindow {
    protected Context mContext;
    protected  UserInfoModelViewHelper  viewHelper;
    /**
     * The outgoing view is released before the next is built; if no template follows, the popup
     * closes.
     */
    protected NextStepListener  nextStepListener = new NextStepListener() {
        @Override
        public void next(TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
            // Relies on setContent having made a FrameLayout whose child 0 is the current view;
            // getChildAt returns null when the layout is empty.
            BaseModelView  previousView = (BaseModelView)((FrameLayout) getContentView()).getChildAt(0);
            if(previousView!=null){
                previousView.release();
            }
            if (!init(templateInfoBean)) {
                dismiss();
            }
        }
    };
    public UserInfoEditPpoup(Context context, List<TemplateBaseBean.DataBean.TemplateInfoBean> templateInfoBean) {
        viewHelper  = new UserInfoModelViewHelper(context,templateInfoBean);
        mContext = context;
    }


    /**
     * 从第一个模板开始加载
     * @return
     */
    public  boolean  init(){
        return  init(null);
    }



    /**
     * 根据模板数据来加载模板
     * 顺序读取
     * @param templateInfoBean
     * @return  true 加载成功
     */
    public   boolean  init(TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean){
        boolean  isSucess = false;
        templateInfoBean = viewHelper.lookForNextObj(templateInfoBean);
        // When the helper returns no template, nothing is built and false is returned, which the
        // next-step listener turns into dismiss.
        if(templateInfoBean!=null) {
            BaseModelView baseModelView = viewHelper.createViewByTemplate(templateInfoBean);
            baseModelView.setNextStepListener(nextStepListener);
            baseModelView.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismiss();
                }
            });
            // setContent runs before the focus calls, since getContentView is null until
            // setContent creates the container.
            setContent(baseModelView);
            getContentView().setFocusableInTouchMode(true);
            getContentView().setFocusable(true);
            isSucess = true;
        }

        return isSucess;
    }

    public   void setContent(BaseModelView modelView){
        // The container is created on the first call only and reused for every later template.
        if(getContentView() == null){
           setContentView(new FrameLayout(mContext));
        }
        FrameLayout  layout = (FrameLayout) getContentView();
        // Clearing old children keeps the new view at index 0, where next and relase look for it.
        if(layout.getChildCount() > 0 ){
            layout.removeAllViews();
        }
        layout.addView(modelView);

    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Every content view is sized to fill the screen in both directions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Releases the current view without loading another; it does nothing if no content has been
     * set.
     */
    public  void relase(){
        if(getContentView()!=null){
            BaseModelView current = (BaseModelView)((FrameLayout)getContentView()).getChildAt(0);
            if(current!=null){
                current.release();
            }
        }
    }
}
