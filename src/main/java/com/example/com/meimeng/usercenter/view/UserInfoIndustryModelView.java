/*
 * A two-stage picker that reuses one GridView. It first shows the industries from
 * CityOrgDataManager. After a tap it swaps in that industry's professions. Picking a profession
 * uploads both names through CommentInfoUpLoadModule. When the IndustryEvent reports success, the
 * names are written into the two template beans and the step advances.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.com.meimeng.R;
import com.example.com.meimeng.main.bean.CityOrgData;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.example.com.meimeng.usercenter.adapter.UserIndustryAdapter;
import com.example.com.meimeng.usercenter.adapter.UserProfessionalAdapter;
import com.example.com.meimeng.usercenter.bean.KeyValue;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import pushlish.tang.com.commonutils.others.ToastSafeUtils;

public class UserInfoIndustryModelView extends BaseModelView implements AdapterView.OnItemClickListener {

    @Bind(R.id.base_set_back)
    ImageView baseSetBack;

    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;

    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;

    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;

    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;


    @Bind(R.id.user_editor_industry)
    TextView userEditorIndustry;
    @Bind(R.id.user_editor_professional)
    TextView userEditorProfessional;

    /**
     * Created only after an industry is tapped, so it stays null until then. update checks for
     * that.
     */
    private UserProfessionalAdapter professionalAdapter;
    private UserIndustryAdapter industryAdapter;

    @Bind(R.id.user_editor_pro_gdv)
    GridView userEditorProGdv;

    @Bind(R.id.user_editor_pro_line)
    View userEditorProLine;

    @Bind(R.id.user_editor_industry_line)
    View userEditorIndustryLine;
    private int type = 0;//0行业选择 1职业选择

    private int currentProPosition = -1;

    protected TemplateBaseBean.DataBean.TemplateInfoBean occupationBean;

    public UserInfoIndustryModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init does not read occupationBean, so it can be assigned afterwards. The AttributeSet
     * constructor leaves all views unbound.
     */
    public UserInfoIndustryModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean, TemplateBaseBean.DataBean.TemplateInfoBean occupationBean) {
        super(context, templateInfoBean);
        init(context);
        this.occupationBean = occupationBean;
    }

    /**
     * Builds the industry adapter before the title and header are set. Bound views are ready
     * because ButterKnife.bind runs first.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.act_user_pro_layout, this);
        ButterKnife.bind(this);
        initIndustryAdapter(initIndustryData());
        TextView base_setting_title = findViewById(R.id.base_setting_title);
        setTitle(base_setting_title, mTemplateInfoBean.getKeyName());
        initHeadView(this);

    }

    /**
     * The item-click listener is set once here and stays after the adapter is replaced, so
     * onItemClick serves both stages.
     */
    private void initIndustryAdapter(List<CityOrgData.DataBean.WorksBean> datas) {
        industryAdapter = new UserIndustryAdapter(mContext, datas);
        userEditorProGdv.setAdapter(industryAdapter);
        userEditorProGdv.setOnItemClickListener(this);
    }

    private List<CityOrgData.DataBean.WorksBean> initIndustryData() {
        return CityOrgDataManager.getWorkData().getParents();
    }

    /**
     * The position is used as an index into getParents(), the same source the industry adapter was
     * built from in init.
     */
    private List<CityOrgData.DataBean.WorksBean> initProfessionalData(int position) {
        CityOrgData.DataBean.WorksBean worksBean = CityOrgDataManager.getWorkData().getParents().get(position);
        return CityOrgDataManager.getProByIndustry(worksBean);
    }

    /**
     * The field type decides the meaning of position: an industry index while it is 0, a
     * profession index once it is 1.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first tap records the industry on industryAdapter, moves the underline to the
        // profession tab and swaps in that industry's professions.
        if (type == 0) {
            type = 1;
            currentProPosition = position;
            changeLineUi(type);
            industryAdapter.setLastPosition(position);
            initProfessionalAdapter(initProfessionalData(position));
        } else if (type == 1) {
            professionalAdapter.setLastPosition(position);
            professionalAdapter.changeChooseState(position);
            update();
        }
    }

    /**
     * Needs a chosen industry. The upload only happens when a profession is chosen too. For
     * industry index 2 and profession index 0, it sends companyIndustry = name of parents[2] and
     * occupation = name of that industry's professions[0].
     */
    private void update() {
        if (industryAdapter.getLastPosition() != -1) {
            List<KeyValue> keyValues = new ArrayList<>();
            CityOrgData.DataBean.WorksBean worksBean = CityOrgDataManager.getWorkData().getParents().get(industryAdapter.getLastPosition());
            industry = worksBean.getName();
            KeyValue<String, String> industryValue = new KeyValue<>("companyIndustry", worksBean.getName());
            keyValues.add(industryValue);
            // The industry field is set above even if this branch is skipped, but nothing is
            // uploaded without a profession.
            if (professionalAdapter != null && professionalAdapter.getLastPosition() != -1) {
                CityOrgData.DataBean.WorksBean worksBeanPro = CityOrgDataManager.getProByIndustry(worksBean).get(professionalAdapter.getLastPosition());
                KeyValue<String, String> occupationValue = new KeyValue<>("occupation", worksBeanPro.getName());
                keyValues.add(occupationValue);
                occupation = worksBeanPro.getName();
                CommentInfoUpLoadModule.uploadUserInfo(keyValues, true, UserInfoEvent.IndustryEvent.class);
            }
        }

    }

    /**
     * These hold the last names sent by update, so updateResult can write them once the server
     * answers.
     */
    private String occupation;
    private String industry;

    /**
     * Only non-empty values are written back. The step advances with occupationBean, not
     * mTemplateInfoBean.
     */
    @Subscribe
    public void updateResult(UserInfoEvent.IndustryEvent event) {
        MMBaseBean mmBaseBean = event.getModel(MMBaseBean.class);
        if (mmBaseBean != null) {
            if (!TextUtils.isEmpty(industry)) {
                mTemplateInfoBean.setValue(industry);
            }
            if (!TextUtils.isEmpty(occupation)) {
                occupationBean.setValue(occupation);
            }
            getNextStepListener().next(occupationBean);
        } else {
            ToastSafeUtils.showLongToast(mContext, event.getError().getMessage());
        }
    }

    /**
     * Replaces the industry adapter in the same grid. The listener set in initIndustryAdapter
     * keeps working.
     */
    private void initProfessionalAdapter(List<CityOrgData.DataBean.WorksBean> datas) {
        professionalAdapter = new UserProfessionalAdapter(mContext, datas);
        userEditorProGdv.setAdapter(professionalAdapter);
    }

    /**
     * Shows the underline under the active tab. Any value other than 1 behaves like 0.
     */
    private void changeLineUi(int lineTpye) {

        switch (lineTpye) {
            case 0:
                userEditorIndustryLine.setVisibility(VISIBLE);
                userEditorProLine.setVisibility(INVISIBLE);
                break;

            case 1:
                userEditorIndustryLine.setVisibility(INVISIBLE);
                userEditorProLine.setVisibility(VISIBLE);
                break;
            default:
                userEditorIndustryLine.setVisibility(VISIBLE);
                userEditorProLine.setVisibility(INVISIBLE);
        }
    }

}
