/*
 * Lets the user pick an industry and then an occupation within it from a single GridView, then
 * uploads the pair and moves on. The grid starts with the industry list. An industry tap records
 * its position in currentProPosition, switches type to 1 and swaps in the occupation adapter for
 * that industry, while the same item-click listener stays attached. An occupation tap sends
 * companyIndustry and occupation through CommentInfoUpLoadModule and opens the /user/card/incoming
 * route. Tapping the industry tab resets type to 0 and rebuilds the industry grid with the earlier
 * choice marked.
 */
package com.example.com.meimeng.usercenter.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.core.base.BaseActivity;
import com.example.com.meimeng.main.bean.CityOrgData;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.example.com.meimeng.usercenter.adapter.UserIndustryAdapter;
import com.example.com.meimeng.usercenter.adapter.UserProfessionalAdapter;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user/card/pro")
public class UserProActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;
    @Bind(R.id.user_editor_industry)
    TextView userEditorIndustry;
    @Bind(R.id.user_editor_professional)
    TextView userEditorProfessional;
    @Bind(R.id.user_editor_industry_line)
    View industryLine;
    @Bind(R.id.user_editor_pro_line)
    View proLine;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;

    @Bind(R.id.user_editor_pro_gdv)
    GridView userEditorProGdv;

    /**
     * Route extra key under which proValue is injected.
     */
    public static final String TYPE_PRO_KEY = "pro_key";

    public static final int TYPE_INDUSTRY = 0x0001;//选择行业
    public static final int TYPE_PRO = 0x0002;//选择主播类型

    private UserIndustryAdapter industryAdapter;
    private UserProfessionalAdapter professionalAdapter;

    private List<String> industryList;//存储行业列表
    private List<String> professionalList;//存储职业列表

    /**
     * Picks the branch onItemClick takes, and is passed to changeLineUi to choose which underline
     * shows.
     */
    private int type = 0;//0：行业；1：职业
    /**
     * Index into the industry list from the last industry tap. It stays -1 until then, and both
     * the occupation lookup and the upload index the industry list with it.
     */
    private int currentProPosition = -1;//当前行业的位置

    @Override
    protected void initTitleBar() {

    }

    @Autowired(name = TYPE_PRO_KEY)
    int proValue;

    @Override
    public int setContentLayout() {
        return R.layout.act_user_pro_layout;
    }

    @Override
    public void initView() {
        // Only the industry list is shown at start; the occupation grid appears after an industry
        // is tapped.
        initIndustryAdapter(initIndustryData());

    }


    @Override
    public void loadData() {

    }


    @OnClick(R.id.set_back_rel)
    public void onBack() {
        onBackPressed();

    }

    /**
     * 显示行业
     */
    @OnClick(R.id.user_editor_industry)
    public void onIndustryChose() {
        type = 0;
        changeLineUi(type);

        initIndustryAdapter(initIndustryData());
        // Re-marks the industry chosen earlier; before any choice, currentProPosition is still -1.
        industryAdapter.changeChooseState(currentProPosition);
    }

    @OnClick(R.id.user_editor_professional)
    public void onProessionalChose() {
    }

    /**
     * 改变显示行业
     *
     * @param lineTpye 0：行业；1：职业
     */
    private void changeLineUi(int lineTpye) {
        // Any value other than 0 or 1 falls back to the industry underline, the same as 0.
        switch (lineTpye) {
            case 0:
                industryLine.setVisibility(View.VISIBLE);
                proLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                industryLine.setVisibility(View.INVISIBLE);
                proLine.setVisibility(View.VISIBLE);
                break;

            default:
                industryLine.setVisibility(View.VISIBLE);
                proLine.setVisibility(View.INVISIBLE);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items in both adapters are cast to WorksBean, since this line runs in either mode.
        String name = ((CityOrgData.DataBean.WorksBean) parent.getItemAtPosition(position)).getName();
        if (type==0) {
            type = 1;
            // Saved before initProfessionalData runs, because that method reads it to find the
            // chosen industry.
            currentProPosition = position;
            changeLineUi(type);
            initProfessionalAdapter(initProfessionalData());
        } else if (type==1){
            professionalAdapter.changeChooseState(position);
            Map<String, String> job = new HashMap<>();
            // The industry list is fetched again and indexed by the saved position, so it must
            // match the list the position came from.
            job.put("companyIndustry", initIndustryData().get(currentProPosition).getName());
            job.put("occupation", name);
            CommentInfoUpLoadModule.uploadUserInfoMap(job, false, UserInfoEvent.IndustryEvent.class);
            ARouter.getInstance().build("/user/card/incoming").navigation();
        }
        // Shown for every tap, in both modes.
        Toast.makeText(mContext, "name" + name, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始化行业数据
     */
    private void initIndustryAdapter(List<CityOrgData.DataBean.WorksBean> list) {
        industryAdapter = new UserIndustryAdapter(mContext, list);
        userEditorProGdv.setAdapter(industryAdapter);
        // The listener is set only here. initProfessionalAdapter swaps the adapter on the same
        // GridView, so occupation taps still reach onItemClick.
        userEditorProGdv.setOnItemClickListener(this);

    }


    /**
     * 初始化职业数据
     */
    private void initProfessionalAdapter(List<CityOrgData.DataBean.WorksBean> list) {
        professionalAdapter = new UserProfessionalAdapter(mContext, list);
        userEditorProGdv.setAdapter(professionalAdapter);
    }

    /**
     * 获取行业列表
     */
    private List<CityOrgData.DataBean.WorksBean> initIndustryData() {
        return CityOrgDataManager.getWorkData().getParents();
    }

    /**
     * 初始化职业列表
     */
    private List<CityOrgData.DataBean.WorksBean> initProfessionalData() {
        // Occupations are looked up for the industry at currentProPosition, so this must run only
        // after an industry tap has set it.
        return CityOrgDataManager.getProByIndustry(initIndustryData().get(currentProPosition));
    }


}
