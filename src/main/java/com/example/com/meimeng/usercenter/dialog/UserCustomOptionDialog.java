/*
 * Lets the user pick several tags for one profile field from a grid and add new tags by typing
 * them. setSingleObj and addSelectValues preselect the options whose dictTypeCode appears in a
 * comma-joined code string. addTag posts a new tag, and addTagResult appends it to the grid as
 * selected. Every dismissal runs beginUpdate. If the chosen codes differ from the stored value, it
 * notifies the callbacks and posts updateTag; updateTagResult then writes the codes back,
 * broadcasts ReloadTagEvent and closes. Bus registration starts on attach and ends in
 * updateTagResult, or in beginUpdate when no update is sent.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.calriro.diz.chat.config.config.SharedPreferencesUtil;

import com.android_base.core.common.eventbus.BusHelper;
import com.android_base.core.common.net.NetManager;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.network.RequestFactory;
import com.example.com.meimeng.core.network.WrapJSON;
import com.example.com.meimeng.login.view.dialog.BaseDialog;
import com.example.com.meimeng.usercenter.bean.AddTagSuccess;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.OptionValue;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.view.gridview.UserOptionGridView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserCustomOptionDialog extends BaseDialog {

    @Bind(R.id.user_editor_single_close)
    ImageView userEditorSingleClose;
    @Bind(R.id.user_editor_freedom_editor)
    EditText userEditorFreedomEditor;
    @Bind(R.id.rootLl)
    LinearLayout rootLl;
    @Bind(R.id.user_editor_single_close_ell)
    RelativeLayout userEditorSingleCloseEll;
    @Bind(R.id.user_editor_multiple_gdv)
    UserOptionGridView userEditorMultipleGdv;
    @Bind(R.id.user_editor_multiple_add)
    ImageView userEditorMultipleAdd;
    /**
     * Used to read the user id for requests and to show toasts.
     */
    private Context mContext;

    public MutipleSelect getMutipleSelect() {
        return mutipleSelect;
    }

    public void setMutipleSelect(MutipleSelect mutipleSelect) {
        this.mutipleSelect = mutipleSelect;
    }

    /**
     * Optional; beginUpdate passes it the chosen display names only when the selection changed.
     */
    private MutipleSelect mutipleSelect;

    public UserOptionGridView getUserEditorMultipleGdv() {
        return userEditorMultipleGdv;
    }

    public int getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(int tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    /**
     * Zero makes updateTags send nothing; addTag sends the value as it is.
     */
    private int tagGroupId;

    public UserCustomOptionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }


    /**
     * Optional; beginUpdate hands it the grid's selected values before the update request goes
     * out.
     */
    private UserMarrigeDialog.SelectModel selectModel;

    public UserMarrigeDialog.SelectModel getSelectModel() {
        return selectModel;
    }

    public void setSelectModel(UserMarrigeDialog.SelectModel selectModel) {
        this.selectModel = selectModel;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here lets addTagResult and updateTagResult receive responses. This class
        // unregisters in updateTagResult, or on dismissal when no update is sent, not on detach.
        BusHelper.registe(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userEditorFreedomEditor.setVisibility(View.INVISIBLE);
        userEditorSingleCloseEll.setVisibility(View.VISIBLE);
        userEditorMultipleGdv.getAdapter().setMutiple(true);
        // A tap on the root layout dismisses like the close area does, and so reaches beginUpdate
        // through the dismiss listener below.
        rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Every way of closing, whether the close area, a root tap or updateTagResult, ends in
        // beginUpdate.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                beginUpdate();
            }
        });
        userEditorFreedomEditor.setVisibility(View.VISIBLE);
    }

    /**
     * 开始更新Tag
     */
    private void beginUpdate() {
        // Without a field from setSingleObj nothing is compared or sent, and the dialog only
        // unregisters.
        if (model != null) {
            // Codes are joined in the order they were chosen, so codes 3 and 7 give "3,7". A
            // stored "3,7" means no request, while "7,3" counts as a change, because the check
            // compares whole strings.
            String changeStr = convertToIDsString();
            //校验数据是否改变。没有改变就不进行网络访问
            if (!changeStr.equalsIgnoreCase(model.getValue() == null ? "" : model.getValue().toString())) {
                if (getSelectModel() != null) {
                    getSelectModel().setValue(userEditorMultipleGdv.getSelectValue());
                }
                if (getMutipleSelect() != null) {
                    // This callback gets display names, while the request in updateTags carries
                    // numeric codes.
                    getMutipleSelect().select(convertToString());
                }
                updateTags();
                // Returning here keeps the dialog registered so updateTagResult can still receive
                // the reply.
                return;
            }
        }
        // 没有发出更新，不会有回复，在此释放
        try {
            BusHelper.unRegiste(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateTags() {
        if (getTagGroupId() != 0) {
            WrapJSON wrapJSON = new WrapJSON();
            wrapJSON.put("uid", SharedPreferencesUtil.getUserId(mContext));
            wrapJSON.put("tags", getTags());
            wrapJSON.put("tagGroupId", getTagGroupId());
            PostRequest request = RequestFactory.getInstance()
                    .postRequest(":8180/pre_data/updateTag")
                    .headers("token", com.example.com.meimeng.config.SharedPreferencesUtil.getUserToken())
                    .upJson(wrapJSON.toString());
            // updateTagResult subscribes to the event class given here, which is how the reply
            // gets back to this dialog.
            NetManager.post(request, true, UserInfoEvent.ReloadInterestDataEvent.class);
        }
    }

    /**
     * Returns null when the adapter has no choice list. Otherwise each chosen code is parsed to an
     * Integer, so "3" and "7" give [3, 7]. A code that fails to parse ends the loop through the
     * caught exception, and the list keeps only the codes before it.
     */
    private List getTags() {
        List res;
        if (userEditorMultipleGdv.getAdapter().getMutipleChoose() == null) {
            res = null;
        } else {
            res = new ArrayList();
            try {
                Iterator<OptionValue> it = userEditorMultipleGdv.getAdapter().getMutipleChoose().iterator();
                while (it.hasNext()) {
                    OptionValue item = it.next();
                    if (item != null) {
                        res.add(Integer.valueOf(item.getDictTypeCode()));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return res;
    }

    /**
     * 把参数转变一下
     */
    private String convertToString() {
        // Joins display names through Utils.isNull; a null or empty choice list yields an empty
        // string.
        String res = "";
        List<OptionValue> chooses = userEditorMultipleGdv.getAdapter().getMutipleChoose();

        if (chooses != null && !chooses.isEmpty()) {
            for (int i = 0; i < chooses.size(); i++) {
                OptionValue item = chooses.get(i);
                if (item != null) {
                    res = res + Utils.isNull(item.getDictTypeName()) + (i == chooses.size() - 1 ? "" : ",");
                }
            }
        }

        return res;
    }

    /**
     * 把参数转变一下
     */
    private String convertToIDsString() {
        // Same join as convertToString but over dictTypeCode; beginUpdate compares this result
        // with the field's stored value.
        String res = "";
        List<OptionValue> chooses = userEditorMultipleGdv.getAdapter().getMutipleChoose();

        if (chooses != null && !chooses.isEmpty()) {
            for (int i = 0; i < chooses.size(); i++) {
                OptionValue item = chooses.get(i);
                if (item != null) {
                    res = res + Utils.isNull(item.getDictTypeCode()) + (i == chooses.size() - 1 ? "" : ",");
                }
            }
        }

        return res;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();


    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_multiple_layout;
    }


    /**
     * 点击关闭
     */
    @OnClick(R.id.user_editor_single_close_ell)
    public void onClickClose() {
        this.dismiss();
    }

    /**
     * 添加标签
     */
    @OnClick(R.id.user_editor_multiple_add)
    public void addTag() {
        // Nothing is sent when assetCouldAdd refuses the text. The reply comes back as AddTagEvent
        // to addTagResult.
        if (assetCouldAdd()) {
            String tag = userEditorFreedomEditor.getText().toString();
            WrapJSON wrapJSON = new WrapJSON();
            wrapJSON.put("uid", SharedPreferencesUtil.getUserId(mContext));
            wrapJSON.put("tagField", tag);
            wrapJSON.put("tagGroupId", getTagGroupId());
            PostRequest request = RequestFactory.getInstance()
                    .postRequest(":8180/pre_data/addTag")
                    .headers("token", com.example.com.meimeng.config.SharedPreferencesUtil.getUserToken())
                    .upJson(wrapJSON.toString());
            NetManager.post(request, true, UserInfoEvent.AddTagEvent.class);
        }
    }

    /**
     * 判断是否存在冲突
     */
    private boolean assetCouldAdd() {
        // Returns false for empty text, with a toast, or for a name already in the grid ignoring
        // case, so "Music" is refused when "music" exists. The duplicate case shows no message.
        boolean res = true;
        String tag = userEditorFreedomEditor.getText().toString();
        if (TextUtils.isEmpty(tag)) {
            ToastSafeUtils.showLongToast(mContext, "请输入标签");
            res = false;
        } else {
            List<OptionValue> tags = userEditorMultipleGdv.getmList();

            if (tags != null) {
                Iterator<OptionValue> it = tags.iterator();
                while (it.hasNext()) {
                    OptionValue item = it.next();
                    if (item != null && item.getDictTypeName().equalsIgnoreCase(tag)) {
                        res = false;
                        break;
                    }
                }
            }
        }
        return res;
    }


    @Subscribe
    public void addTagResult(UserInfoEvent.AddTagEvent e) {
        AddTagSuccess model = e.getModel(AddTagSuccess.class);
        // When getModel gives null, the grid stays unchanged and no message is shown.
        if (model != null) {
            addTagAfterSuccess(model);

        }
    }

    /**
     * Appends the new tag to the grid's list and selects it by its new last index, so a grid of 5
     * tags selects index 4. When a field is set, the tag is also added to that field's options,
     * and the options list is created first if it was null.
     */
    private void addTagAfterSuccess(AddTagSuccess model) {
        userEditorMultipleGdv.getmList().add(model.getData());
        if (this.model != null && this.model.getOptions() == null) {
            this.model.setOptions(new ArrayList<OptionValue>());
        }
        int index = userEditorMultipleGdv.getmList().size() - 1;
        // The adapter takes positions as strings, so index 4 is passed as "4".
        userEditorMultipleGdv.getAdapter().addMutiplePosition(index + "");
        if (this.model != null) {
            this.model.getOptions().add(model.getData());
        }
        userEditorMultipleGdv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void updateTagResult(UserInfoEvent.ReloadInterestDataEvent e) {
        MMBaseBean model = e.getModel(MMBaseBean.class);
        try {
            // Unregisters before looking at the result, so success and failure both end the
            // subscription.
            BusHelper.unRegiste(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (model != null) {
            List<OptionValue> mList = userEditorMultipleGdv.getAdapter().getMutipleChoose();
            String ids = getIdsStr(mList);
            // Stores the chosen codes joined by commas, such as "3,7", so a later comparison in
            // beginUpdate sees the new value.
            this.model.setValue(ids);
            BusHelper.postEvent(new UserInfoEvent.ReloadTagEvent());
            this.dismiss();
        } else {
            // On failure the dialog stays open but is no longer registered for replies.
            ToastSafeUtils.showLongToast(mContext, e.getError().getMessage());
        }
    }

    /**
     * Joins codes like convertToIDsString but without Utils.isNull; an empty list gives "".
     */
    private String getIdsStr(List<OptionValue> mList) {
        String res = "";
        for (int i = 0; i < mList.size(); i++) {
            OptionValue item = mList.get(i);
            if (item != null) {
                if (i != mList.size() - 1) {
                    res = res + item.getDictTypeCode() + ",";
                } else {
                    res = res + item.getDictTypeCode();
                }
            }
        }
        return res;
    }

    /**
     * @return 是否符合要求
     */
    private boolean isRulesSure() {
        return (!TextUtils.isEmpty(userEditorFreedomEditor.getText()));
    }

    /**
     * A null list is ignored and the grid keeps its current list.
     */
    public void bindList(List list) {
        if (list != null) {
            userEditorMultipleGdv.bindList(list);
        }
    }

    TemplateBaseBean.DataBean.TemplateInfoBean model;

    /**
     * Stores the field and marks the options whose code appears in its value. A value of "2,5"
     * with options coded 1, 2 and 5 selects positions 1 and 2.
     */
    public void setSingleObj(TemplateBaseBean.DataBean.TemplateInfoBean model) {
        this.model = model;
        lookForSelectObj(model);
    }

    private void lookForSelectObj(TemplateBaseBean.DataBean.TemplateInfoBean model) {
        if (model != null) {
            List<OptionValue> options = model.getOptions();
            if (options != null && model.getValue() != null && !TextUtils.isEmpty(model.getValue().toString())) {
                // Splitting "2,5" gives ["2", "5"], and each option's code is then looked up in
                // that list.
                String[] value = model.getValue().toString().split(",");
                if (value != null && value.length != 0) {
                    List<String> values = Arrays.asList(value);

                    for (int i = 0; i < options.size(); i++) {
                        OptionValue option = options.get(i);
                        if (option != null && !TextUtils.isEmpty(option.getDictTypeCode()) && values.contains(option.getDictTypeCode())) {
                            userEditorMultipleGdv.getAdapter().addMutiplePosition(i + "");
                        }
                    }
                    userEditorMultipleGdv.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Marks options in the same way as lookForSelectObj, but from the given id string and with
     * positions found by indexOf. It does nothing until setSingleObj has supplied a field with
     * options.
     */
    public void addSelectValues(String ids) {
        if (!TextUtils.isEmpty(ids)) {
            String[] value = ids.split(",");
            if (value != null && value.length != 0) {
                List<String> values = Arrays.asList(value);
                if (model != null && model.getOptions() != null && model.getOptions().size() > 0) {
                    Iterator<OptionValue> it = model.getOptions().iterator();
                    while (it.hasNext()) {
                        OptionValue item = it.next();
                        if (item != null && values.contains(item.getDictTypeCode())) {
                            userEditorMultipleGdv.getAdapter().addMutiplePosition("" + model.getOptions().indexOf(item));
                        }
                    }
                    userEditorMultipleGdv.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Receives comma-joined display names from beginUpdate, for example "A,B" when two options are
     * chosen.
     */
    public interface MutipleSelect {
        void select(String value);
    }
}
