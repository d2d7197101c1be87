/*
 * Lets the user pick a province and then a city from one grid, uploads the combined name under the
 * "city" key, and moves the template flow on once the server answers. The grid starts with the
 * province adapter. The first tap records the province, moves the underline to the city tab and
 * swaps in a city adapter built from that province's entry in the city data map. Later taps select
 * a city and start an upload. The result comes back as a LocationEvent to the RxBus subscriber,
 * which either calls the next-step listener or shows the error as a toast. The type field decides
 * which stage a tap belongs to.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.example.com.meimeng.usercenter.adapter.UserCityLocationAdapter;
import com.example.com.meimeng.usercenter.adapter.UserProLocationAdapter;
import com.example.com.meimeng.usercenter.bean.MMBaseBean;
import com.example.com.meimeng.usercenter.bean.TemplateBaseBean;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.module.CommentInfoUpLoadModule;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.ToastSafeUtils;

/**
 * Acts as the grid's click listener for both stages; the listener is set once in
 * initLoactionAdapter and stays on the same GridView when the city adapter later replaces the
 * province adapter.
 */
public class UserInfoCityModelView extends BaseModelView implements AdapterView.OnItemClickListener{
    @Bind(R.id.base_set_back)
    ImageView baseSetBack;
    @Bind(R.id.set_back_rel)
    RelativeLayout setBackRel;
    @Bind(R.id.base_set_head)
    RelativeLayout baseSetHead;
    @Bind(R.id.base_set_name)
    LinearLayout baseSetName;
    @Bind(R.id.base_set_line)
    LinearLayout baseSetLine;
    @Bind(R.id.user_editor_province)
    TextView userEditorProvince;
    @Bind(R.id.user_editor_province_line)
    View userEditorProvinceLine;
    @Bind(R.id.user_editor_city)
    TextView userEditorCity;
    @Bind(R.id.user_editor_province_city_line)
    View userEditorProvinceCityLine;
    @Bind(R.id.user_editor_location_gdv)
    GridView userEditorLocationGdv;

    private UserProLocationAdapter locationAdapter;
    private UserCityLocationAdapter cityLocationAdapter;

    /**
     * 0：选择省份 1：选择城市
     */
    private int type;
    /**
     * 省份所在的位置
     */
    private int currentProPosition = -1;

    /**
     * Holds the last name string passed to the upload, either the province alone or
     * "province-city".
     */
    private String mLocationName;

    public UserInfoCityModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoCityModelView(Context context, TemplateBaseBean.DataBean.TemplateInfoBean templateInfoBean) {
        super(context, templateInfoBean);
        init(context);
    }

    /**
     * Inflation into this view must come before ButterKnife.bind, and binding before the adapters
     * are built, or userEditorLocationGdv would still be null.
     */
    private  void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.act_user_location_layout, this);
        ButterKnife.bind(this);
        // Starts in the province stage with the top-level parent list.
        initLoactionAdapter(CityOrgDataManager.getCityData().getParents());
        TextView base_setting_title = findViewById(R.id.base_setting_title);
        setTitle(base_setting_title,mTemplateInfoBean.getKeyName());
        initHeadView(this);
    }

    private void initLoactionAdapter(List<CityOrgData.DataBean.CitysBean> datas){
        locationAdapter = new UserProLocationAdapter(mContext,datas);
        userEditorLocationGdv.setAdapter(locationAdapter);
        userEditorLocationGdv.setOnItemClickListener(this);
    }

    /**
     * Only the adapter changes; the grid keeps the listener set earlier, and locationAdapter is
     * kept so updateCity can still read the chosen province.
     */
    private void initCityAdapter(List<CityOrgData.DataBean.CitysBean> datas){
        cityLocationAdapter = new UserCityLocationAdapter(mContext,datas);
        userEditorLocationGdv.setAdapter(cityLocationAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stage 0: for example, tapping position 3 sets type to 1 and currentProPosition to 3,
        // underlines the city tab, marks province 3 and fills the grid with the cities mapped to
        // its city code.
        if(type == 0){
            type = 1;
            currentProPosition  = position;
            changeLineUi(type);
            locationAdapter.setLastPosition(position);
            initCityAdapter(lookForCity(position));
        }else if(type == 1){
            // Stage 1: records and highlights the tapped city, then uploads at once.
            cityLocationAdapter.setLastPosition(position);
            cityLocationAdapter.changeChooseState(position);
            updateCity();
        }
    }

    /**
     * Builds the upload name from the province adapter's last position and, if a city was chosen,
     * the city adapter's last position; for example, province "A" with city "B" at index 2 gives
     * "A-B", and with no city it gives "A".
     */
    private void updateCity(){
        locationAdapter.getLastPosition();
        // Does nothing unless a province has been recorded; -1 means none.
        if(locationAdapter.getLastPosition() != -1){
            CityOrgData.DataBean.CitysBean  location = CityOrgDataManager.getCityData().getParents().get(locationAdapter.getLastPosition());
            String locaname = Utils.isNull(location.getCityName());
            // The city adapter's index is applied to this list, so this list must be in the same
            // order as the one shown in the grid.
            List<CityOrgData.DataBean.CitysBean> list =  CityOrgDataManager.getCitiesByProvince(location);
            if (list != null && cityLocationAdapter != null && cityLocationAdapter.getLastPosition() != -1){
                String cityName =  list.get(cityLocationAdapter.getLastPosition()).getCityName();
                locaname = locaname + "-" +  Utils.isNull(cityName);
            }

            mLocationName = locaname;
            // The event class passed here is the type that updateResult subscribes to for the
            // response.
            CommentInfoUpLoadModule.uploadUserInfo("city", locaname ,true, UserInfoEvent.LocationEvent.class);
        }
    }

    /**
     * A non-null MMBaseBean in the event counts as success and advances to the next template;
     * otherwise the error message is shown and the view stays.
     */
    @Subscribe
    public void updateResult(UserInfoEvent.LocationEvent  event) {
        MMBaseBean  baseBean = event.getModel(MMBaseBean.class);
        if (baseBean != null) {
            getNextStepListener().next(mTemplateInfoBean);
        }else{
            ToastSafeUtils.showLongToast(mContext,event.getError().getMessage());
        }

    }

    /**
     * Finds the province at the tapped index in the parent list, then returns whatever the map
     * holds under its city code.
     */
    private List<CityOrgData.DataBean.CitysBean> lookForCity(int position){
        CityOrgData.DataBean.CitysBean  location = CityOrgDataManager.getCityData().getParents().get(position);
        return CityOrgDataManager.getCityData().getMap().get(location.getCityCode());
    }

    /**
     * 控制Line的显示状态
     * @param lineTpye
     */
    private void changeLineUi(int lineTpye){
        // Case 0 underlines the province tab, case 1 the city tab, and any other value falls back
        // to the province look; INVISIBLE keeps the lines' space so the tabs do not shift.
        switch (lineTpye){
            case 0:
                userEditorProvinceLine.setVisibility(View.VISIBLE);
                userEditorProvinceCityLine.setVisibility(View.INVISIBLE);
                break;
            case 1:
                userEditorProvinceLine.setVisibility(View.INVISIBLE);
                userEditorProvinceCityLine.setVisibility(View.VISIBLE);
                break;
            default:
                userEditorProvinceLine.setVisibility(View.VISIBLE);
                userEditorProvinceCityLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
