/*
 * Lets the user pick an industry and then a profession from one shared GridView, in two steps
 * tracked by type. onCreate fills the grid with the industries from CityOrgDataManager. Tapping an
 * industry switches type to 1, moves the underline and swaps in that industry's professions, and
 * tapping a profession records it and dismisses the dialog. The dismiss listener is where results
 * leave the dialog: it reads the adapters' last positions and passes the industry name, then the
 * profession name, to UpdateJob. setSelectIndustry preselects an industry by name through an
 * asynchronous lookup.
 */
package com.example.com.meimeng.usercenter.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.com.meimeng.R;
import com.example.com.meimeng.login.view.dialog.BaseDialog;
import com.example.com.meimeng.main.bean.CityOrgData;
import com.example.com.meimeng.main.bean.CityOrgData.DataBean.WorksBean;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.example.com.meimeng.usercenter.adapter.UserIndustryAdapter;
import com.example.com.meimeng.usercenter.adapter.UserProfessionalAdapter;
import com.yiqihudong.imageutil.utils.Utils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 用户行业、专业选择二级弹层
 */
public class UserProDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    @Bind(R.id.user_editor_single_close)
    ImageView userEditorSingleClose;
    @Bind(R.id.user_editor_single_close_ell)
    RelativeLayout userEditorSingleCloseEll;
    @Bind(R.id.user_editor_industry)
    TextView userEditorIndustry;
    @Bind(R.id.user_editor_industry_line)
    View userEditorIndustryLine;
    @Bind(R.id.user_editor_professional)
    TextView userEidtorProfessional;
    @Bind(R.id.user_editor_pro_line)
    View userEditorProLine;
    @Bind(R.id.user_editor_pro_gdv)
    GridView userEditorProGdv;
    @Bind(R.id.rootLl)
    LinearLayout rootLl;
    private int type = 0;//0 -行业选择  1 专业选择
    /**
     * Grid position of the industry last tapped, -1 until then; onIndustryChose hands it to the
     * rebuilt industry adapter so that choice stays highlighted.
     */
    private int currentProPosition = -1;

    private UserIndustryAdapter industryAdapter;
    private UserProfessionalAdapter professionalAdapter;
    private Context mContext;
    private String industryName;
    private String professionalName;
    private int choose_position_type = 0;

    public UserProDialog(@NonNull Context context, List industry_datas, List professional_datas) {
        super(context);
        this.mContext = context;
    }

    public int getChoose_position_type() {
        return choose_position_type;
    }

    public void setChoose_position_type(int choose_position_type) {
        this.choose_position_type = choose_position_type;
    }

    @Override
    public int setContentLayout() {
        return R.layout.dialog_user_pro_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIndustryAdapter(initIndustryData());

        // Runs on every dismissal, whether from the close button, a tap on rootLl or a profession
        // tap, so whatever was chosen so far is reported. Names are rebuilt from the adapters'
        // lastPosition, not from industryName or professionalName.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // -1 means no industry is marked, and then nothing is reported, not even a
                // profession.
                if (industryAdapter.getLastPosition() != -1) {
                    CityOrgData.DataBean.WorksBean obj = CityOrgDataManager.getWorkData().getParents().get(industryAdapter.getLastPosition());
                    String industry = obj.getName();
                    if (updateJob != null)
                        updateJob.updateIndustry(industry);
                    // professionalAdapter stays null until an industry has been tapped once.
                    // Example: industry 2 then profession 0 reports parents[2].getName() and the
                    // name of the first entry of getProByIndustry(parents[2]).
                    if (null != professionalAdapter && professionalAdapter.getLastPosition() != -1) {
                        WorksBean pro = CityOrgDataManager.getProByIndustry(obj).get(professionalAdapter.getLastPosition());
                        String proName = Utils.isNull(pro.getName());
                        if (updateJob != null)
                            updateJob.updateProfessional(proName);
                    }


                }


            }
        });

        rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    @OnClick(R.id.user_editor_single_close_ell)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.user_editor_industry)
    public void onIndustryChose() {
        // Going back to the first step builds a new industry adapter, and from then on the dismiss
        // listener reads that new instance.
        type = 0;
        changeLineUi(type);

        initIndustryAdapter(initIndustryData());
        // Re-marks the earlier industry choice on the fresh adapter; while currentProPosition is
        // still -1 there is no earlier choice.
        industryAdapter.changeChooseState(currentProPosition);


    }

    @OnClick(R.id.user_editor_professional)
    public void onProessionalChose() {

    }

    private void changeLineUi(int type) {
        switch (type) {
            case 0:
                userEditorIndustryLine.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden underline's space, so the tabs do
                // not move when the step changes.
                userEditorProLine.setVisibility(View.INVISIBLE);

                break;
            case 1:
                userEditorIndustryLine.setVisibility(View.INVISIBLE);
                userEditorProLine.setVisibility(View.VISIBLE);
                break;

            // Any other type value falls back to the industry look.
            default:
                userEditorIndustryLine.setVisibility(View.VISIBLE);
                userEditorProLine.setVisibility(View.INVISIBLE);
                break;


        }
    }


    /**
     * gridview 点击：先选行业，再选专业后关闭弹层
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        List<WorksBean> proObjList;
        // type decides what position indexes: the industry list on the first step, the chosen
        // industry's professions on the second.
        if (type == 0) {
            type = 1;
            currentProPosition = position;
            WorksBean obj = CityOrgDataManager.getWorkData().getParents().get(position);
            if (obj != null)
                industryName = obj.getName();

            changeLineUi(type);
            // The dismiss listener and the second step both use this lastPosition to find the
            // chosen industry again.
            industryAdapter.setLastPosition(position);


            // Only the adapter is replaced. The item-click listener set on the GridView in
            // initIndustryAdapter stays, so the next tap comes back here with type 1.
            initProfessionalAdapter(initProfessionalData(position));
        } else if (type == 1) {

            // The list is looked up again from the stored industry position, so position indexes
            // the grid being shown.
            proObjList = CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(industryAdapter.getLastPosition()));
            if (proObjList != null)
                professionalName = proObjList.get(position).getName();
            professionalAdapter.setLastPosition(position);
            professionalAdapter.changeChooseState(position);
            // Choosing a profession ends the dialog, which fires the dismiss listener and reports
            // both names.
            dismiss();
        }
    }

    private void initIndustryAdapter(List<WorksBean> industry_datas) {
        industryAdapter = new UserIndustryAdapter(mContext, industry_datas);
        userEditorProGdv.setAdapter(industryAdapter);
        // The listener belongs to the GridView itself, so it survives later adapter swaps.
        userEditorProGdv.setOnItemClickListener(this);
    }

    private void initProfessionalAdapter(List<WorksBean> professional_datas) {
        professionalAdapter = new UserProfessionalAdapter(mContext, professional_datas);
        userEditorProGdv.setAdapter(professionalAdapter);


    }

    private List<WorksBean> initIndustryData() {
        return CityOrgDataManager.getWorkData().getParents();
    }

    private List<WorksBean> initProfessionalData(int position) {
        return CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(position));
    }

    /**
     * 传递行业
     *
     * @param upIndustry 行业名
     */
    public void setSelectIndustry(String upIndustry) {
        // A null or empty name skips the lookup and leaves the current marking as it is.
        if (!TextUtils.isEmpty(upIndustry))
            queryPosition(upIndustry);


    }

    private UpdateJob updateJob;

    public void setUpdateJob(UpdateJob updateJob) {
        this.updateJob = updateJob;
    }

    //更新行业 专业接口
    public interface UpdateJob {
        /**
         * Called only from the dismiss listener: the industry first, then the profession when one
         * was chosen.
         */
        void updateIndustry(String indusrty);

        void updateProfessional(String Professional);
    }

    /**
     * 查找行业名在行业列表中的位置
     *
     * @param industryName 行业名
     */
    private void queryPosition(final String industryName) {
        // Walks the industry list on an io thread, keeps the non-null entries whose name equals
        // industryName ignoring case, and applies each match on the main thread. Example: for
        // parents [IT, Finance, Education] and "finance", only Finance passes, indexOf gives 1,
        // and the adapter's lastPosition becomes 1. With several matches, the last one delivered
        // decides.
        Observable.from(CityOrgDataManager.getWorkData().getParents())
                .filter(new Func1<WorksBean, Boolean>() {
                    @Override
                    public Boolean call(WorksBean worksBean) {
                        return worksBean != null;
                    }
                }).filter(new Func1<WorksBean, Boolean>() {
            @Override
            public Boolean call(WorksBean worksBean) {
                return (worksBean != null && !TextUtils.isEmpty(worksBean.getName())
                        && worksBean.getName().equalsIgnoreCase(industryName));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WorksBean>() {
                    @Override
                    public void call(WorksBean worksBean) {
                        int index = CityOrgDataManager.getWorkData().getParents().indexOf(worksBean);
                        if (index != -1) {
                            // industryAdapter is first assigned in onCreate, and it is
                            // dereferenced here when a match arrives.
                            industryAdapter.setLastPosition(index);
                            industryAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
