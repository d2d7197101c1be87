/*
 * A profile-editing step that shows a tag group's options in a multi-select grid. The user saves
 * the chosen tags or adds a new free-text tag, and each action posts a JSON request through
 * NetManager. Results come back as bus events to addTagResult and updateTagResult. A saved
 * selection is written into mTemplateInfoBean and handed to the next-step listener. An added tag
 * is appended to the grid and marked as selected.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.usercenter.bean.AddTagSuccess;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.view.gridview.UserOptionGridView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Only the template constructor builds the UI. The AttributeSet constructor leaves every bound
 * view null.
 */
public class UserInfoHobbyModelView extends BaseModelView {

    @Bind(R.id.next_layout)
    ViewGroup next_layout;

    @Bind(R.id.user_editor_multiple_add)
    ImageView userEditorMultipleAdd;

    @Bind(R.id.user_editor_freedom_editor)
    EditText userEditorFreedomEditor;

    @Bind(R.id.user_editor_single_close_ell)
    RelativeLayout userEditorSingleCloseEll;

    @Bind(R.id.user_editor_single_close)
    ImageView userEditorSingleClose;

    @Bind(R.id.user_editor_multiple_gdv)
    UserOptionGridView userEditorMultipleGdv;

    /**
     * Taken from the template bean and sent with both the add request and the update request, so
     * the server knows which group the tags belong to.
     */
    protected int tagGroupId;

    public UserInfoHobbyModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init must run before initData because ButterKnife.bind inside init is what fills
     * userEditorMultipleGdv, which initData uses.
     */
    public UserInfoHobbyModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        init(context);
        this.tagGroupId = templateInfoBean.getTagGroupId();
        initData();
    }

    /**
     * Fills the grid from the template's option list. Any selection state comes from the grid's
     * adapter, not from this view.
     */
    protected void initData() {
        userEditorMultipleGdv.bindList(mTemplateInfoBean.getOptions());
    }

    /**
     * Inflates the layout into this view itself, then binds the annotated fields, so no bound
     * field may be used before this call.
     */
    protected void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.model_mutiple_layout, this);
        ButterKnife.bind(this);
        TextView title = rootView.findViewById(R.id.title);
        title.setText(Utils.isNull(mTemplateInfoBean.getKeyName()));
        // Switching the adapter to multiple mode makes getMutipleChoose and addMutiplePosition
        // relevant. getTags and resplveAddResult rely on it.
        userEditorMultipleGdv.getAdapter().setMutiple(true);
        initHeadView(rootView);
        setTitle(title, mTemplateInfoBean.getKeyName());
        TextView next = rootView.findViewById(R.id.next);
        // Tapping the save button only sends the request. The step advances later, in
        // resolveupdateResult, once the server replies.
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTags();
            }
        });

        next.setText("保存 (多选)");
        // The cast requires the save button's parent in the layout to be a FrameLayout. Any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) next.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        next.setLayoutParams(layoutParams);
        next.requestLayout();
        next.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_back_red_radius_10));
        next_layout.setVisibility(VISIBLE);
    }

    /**
     * Body is {uid, tags, tagGroupId}, where tags holds integer codes. The reply arrives as
     * UpdateTagModelEvent and goes to updateTagResult.
     */
    protected void updateTags() {
        List tags = getTags();
        // A null or empty selection sends nothing and shows nothing, so saving with no tags chosen
        // does nothing.
        if (tags != null && !tags.isEmpty()) {
            WrapJSON wrapJSON = new WrapJSON();
            wrapJSON.put("uid", cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil.getUserId(mContext));
            wrapJSON.put("tags", tags);
            wrapJSON.put("tagGroupId", tagGroupId);
            PostRequest postRequest = RequestFactory.getInstance().postRequest(":8180/pre_data/updateTag");
            postRequest.upJson(wrapJSON.toString());
            NetManager.post(postRequest, true, UserInfoEvent.UpdateTagModelEvent.class);
        }
    }

    /**
     * Returns null when the adapter has no multiple-choice collection, and otherwise a list of the
     * chosen dict type codes parsed to int.
     */
    protected List getTags() {
        List integers = null;
        // For example, chosen options with codes "12" and "7" give [12, 7].
        if (userEditorMultipleGdv.getAdapter().getMutipleChoose() != null) {
            integers = new ArrayList();
            try {
                Iterator<OptionValue> iterator = userEditorMultipleGdv.getAdapter().getMutipleChoose().iterator();
                while (iterator.hasNext()) {
                    OptionValue optionValue = iterator.next();
                    if (optionValue != null) {
                        // A non-numeric code throws NumberFormatException. It is caught below, and
                        // the list parsed up to that option is still returned.
                        int typeCode = Integer.valueOf(optionValue.getDictTypeCode());
                        integers.add(typeCode);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return integers;
    }

    /**
     * Bound by ButterKnife to the add icon. It sends the editor text as a new tag, but only after
     * assetCouldAdd accepts it.
     */
    @OnClick(R.id.user_editor_multiple_add)
    public void addTag() {
        if (assetCouldAdd()) {
            String tag = userEditorFreedomEditor.getText().toString();
            WrapJSON wrapJSON = new WrapJSON();
            wrapJSON.put("uid", cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil.getUserId(mContext));
            wrapJSON.put("tagField", tag);
            wrapJSON.put("tagGroupId", tagGroupId);
            PostRequest postRequest = RequestFactory.getInstance().postRequest(":8180/pre_data/addTag");
            postRequest.upJson(wrapJSON.toString());
            NetManager.post(postRequest, true, UserInfoEvent.ModelAddTagEvent.class);
        }
    }

    @Subscribe
    public void addTagResult(UserInfoEvent.ModelAddTagEvent event) {
        resplveAddResult(event);
    }

    /**
     * A null model means the request failed, and the error message is shown. A success with null
     * data changes nothing.
     */
    protected void resplveAddResult(UserInfoEvent.ModelAddTagEvent event) {
        AddTagSuccess addTagSuccess = event.getModel(AddTagSuccess.class);
        if (addTagSuccess != null) {
            if (addTagSuccess.getData() != null) {
                // The new option goes into the template's options, and the grid list, so both stay
                // in step.
                if (mTemplateInfoBean.getOptions() == null) {
                    mTemplateInfoBean.setOptions(new ArrayList<>());
                }
                mTemplateInfoBean.getOptions().add(addTagSuccess.getData());
                userEditorMultipleGdv.getmList().add(addTagSuccess.getData());
                // Selects the item just appended, by its index passed as a string: a grid of 5
                // items grows to 6, so "5" is added.
                userEditorMultipleGdv.getAdapter().addMutiplePosition((userEditorMultipleGdv.getmList().size() - 1) + "");
                userEditorMultipleGdv.getAdapter().notifyDataSetChanged();
            }
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    @Subscribe
    public void updateTagResult(UserInfoEvent.UpdateTagModelEvent event) {
        resolveupdateResult(event);
    }

    /**
     * Runs when the server confirms the save. Only then is the value stored and the flow moved on.
     */
    protected void resolveupdateResult(UserInfoEvent.UpdateTagModelEvent event) {
        MMBaseBean mmBaseBean = event.getModel(MMBaseBean.class);
        if (mmBaseBean != null) {
            // The template value comes from the adapter's getSelectIds, not from the integer list
            // built by getTags.
            mTemplateInfoBean.setValue(userEditorMultipleGdv.getAdapter().getSelectIds());
            getNextStepListener().next(mTemplateInfoBean);
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    /**
     * Returns false for empty text, with a toast. It also returns false, without a toast, when an
     * existing option's name matches the text ignoring case. Otherwise it returns true, including
     * when the grid list is null.
     */
    protected boolean assetCouldAdd() {
        boolean add = false;
        String tag = userEditorFreedomEditor.getText().toString();
        if (TextUtils.isEmpty(tag)) {
            ToastSafeUtils.showLongToast(mContext, "请输入标签");
        } else {
            List<OptionValue> mlist = userEditorMultipleGdv.getmList();
            if (mlist == null) {
                add = true;
            } else {
                for (OptionValue optionValue : mlist) {
                    if (optionValue == null) {
                        continue;
                    }
                    // Case-insensitive, so with "Reading" already present an input of "reading" is
                    // rejected.
                    if (optionValue.getDictTypeName().equalsIgnoreCase(tag)) {
                        return add;
                    }
                }
                add = true;
            }
        }

        return add;
    }
}
