/*
 * Shows a user's four verification states. The shenfen, house, car and edu icons passed in are
 * switched by status, and the shenfen entry also gets a detail row. replaceIdentifyStatus clears
 * the container, reads the status list from UserInfoDetailBean and calls refreshIdentifyImage to
 * reset all four icons and mark the one at position. For position 0 only, it also inflates the
 * detail layout and fills it by status code. The two overloads differ in how the unverified case
 * is wired: one depends on personType, the other on an extra object that chooses the route the
 * click opens.
 */
package com.example.com.meimeng.usercenter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.bean.StatusObj;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;

import pushlish.tang.com.commonutils.TimeUtil;
import pushlish.tang.com.commonutils.Utils;
import pushlish.tang.com.commonutils.others.EmptyUtils;

public class IdentifyImageHolder {

    protected ImageView shenfen;
    protected Context mContext;
    protected ImageView house;
    protected ImageView car;
    protected ImageView edu;
    private static final int IDENTIFY_NOT = 1;//去认证
    private static final int IDENTIFYING = 2;//正在审核
    private static final int IDENTIFY_SUCCESS = 3;//已认证
    private static final int IDENTIFY_FAILED = 4;//认证失败

    public static final int OWNER = 0;//作者本人

    public static final int OTHERS = 1;//陌生人

    /**
     * Read only by the first replaceIdentifyStatus overload, where any value other than OWNER
     * suppresses the unverified label and its click.
     */
    private int personType = OWNER;//0----自己编辑personType,非0------陌生人



    public IdentifyImageHolder(Context mContext, ImageView shenfen, ImageView house,ImageView car,ImageView edu) {
        this.shenfen = shenfen;
        this.mContext = mContext;
        this.house = house;
        this.car = car;
        this.edu = edu;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    /**
     * Precondition: the status list needs at least four entries, because refreshIdentifyImage
     * reads indices 0 to 3, and position must be a valid index into it. If the data or the list is
     * null, the method returns with the container already emptied, so stale rows never remain.
     */
    public  void replaceIdentifyStatus(ViewGroup indentify_container, UserInfoDetailBean userInfo, int position) {

        indentify_container.removeAllViews();

       if (userInfo==null||userInfo.getData()==null|| userInfo.getData().getUserIdentityStatus() == null){
           return;
       }
        // get(position) throws for a position beyond the list. A null entry at that index returns
        // before any icon is refreshed.
        final StatusObj statusObj =userInfo.getData().getUserIdentityStatus().get(position);

        if (statusObj == null) {
            return;
        }
        //refresh
        refreshIdentifyImage(userInfo,position);

        // Positions 1 to 3 only update icons; no detail row is added for them.
        if (position == 0) {
            //实名identify
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.other_info_identify_layout, indentify_container);
            TextView name = inflate.findViewById(R.id.name);
            TextView phone = inflate.findViewById(R.id.phone);
            TextView status = inflate.findViewById(R.id.status);
            TextView time = inflate.findViewById(R.id.time);

            //IDENTIFY_NOT = 1  IDENTIFYING =2 IDENTIFY_SUCCESS =3 IDENTIFY_FAILED=4
            int statusCode = statusObj.getStatus();
            // Codes outside 1 to 4 match no case, so the inflated row's texts stay as the layout
            // defines them. IDENTIFY_FAILED sets no colour, so its status text keeps the layout
            // colour.
            switch (statusCode) {
                case IDENTIFY_NOT:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    // position is already 0 here, so only personType decides. For OTHERS the
                    // status text is neither set nor made clickable, while the desc texts are
                    // still shown.
                    if (position == 0 && personType==OWNER) {
                        status.setText("去认证");
                        goToIdentify(status, statusObj);
                    }
                    time.setText(Utils.isNull(statusObj.getDesc2()));
                    status.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    break;
                case IDENTIFYING:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    status.setText("正在审核");
                    status.setTextColor(mContext.getResources().getColor(R.color.select_layout_line_color));
                    time.setText("提交时间: " + TimeUtil.getYMDTimeFromYMDHMS(statusObj.getCommitTime()));
                    break;
                case IDENTIFY_SUCCESS:
                    name.setText(Utils.isNull(statusObj.getName()));
                    phone.setText(Utils.isNull(statusObj.getPhone()));
                    status.setText("已认证");
                    status.setTextColor(mContext.getResources().getColor(R.color.black));
                    // The identity time goes through the local wrapper, which yields an empty
                    // string for a null or empty value. Commit times go to TimeUtil directly.
                    time.setText("认证时间: " + getYMDTimeFromYMDHMS(statusObj.getIdentityTime()));
                    break;
                case IDENTIFY_FAILED:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    status.setText("认证失败");
                    time.setText("提交时间: " + TimeUtil.getYMDTimeFromYMDHMS(statusObj.getCommitTime()));
                    break;
            }
        }
    }
    /**
     * Same flow as the overload above, but it ignores personType. The unverified label and its
     * click are always set, and typeObject is passed to goToIdentify to pick the destination.
     */
    public  void replaceIdentifyStatus(ViewGroup indentify_container, UserInfoDetailBean userInfo, int position,Object typeObject) {

        indentify_container.removeAllViews();

        if (userInfo==null||userInfo.getData()==null|| userInfo.getData().getUserIdentityStatus() == null){
            return;
        }
        final StatusObj statusObj =userInfo.getData().getUserIdentityStatus().get(position);

        if (statusObj == null) {
            return;
        }
        //refresh
        refreshIdentifyImage(userInfo,position);

        if (position == 0) {
            //实名identify
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.other_info_identify_layout, indentify_container);
            TextView name = inflate.findViewById(R.id.name);
            TextView phone = inflate.findViewById(R.id.phone);
            TextView status = inflate.findViewById(R.id.status);
            TextView time = inflate.findViewById(R.id.time);

            //IDENTIFY_NOT = 1  IDENTIFYING =2 IDENTIFY_SUCCESS =3 IDENTIFY_FAILED=4
            int statusCode = statusObj.getStatus();
            switch (statusCode) {
                case IDENTIFY_NOT:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    status.setText("去认证");
                    if (position == 0) {
                        goToIdentify(status, statusObj, typeObject);
                    }
                    time.setText(Utils.isNull(statusObj.getDesc2()));
                    status.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                    break;
                case IDENTIFYING:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    status.setText("正在审核");
                    status.setTextColor(mContext.getResources().getColor(R.color.select_layout_line_color));
                    time.setText("提交时间: " + TimeUtil.getYMDTimeFromYMDHMS(statusObj.getCommitTime()));
                    break;
                case IDENTIFY_SUCCESS:
                    name.setText(Utils.isNull(statusObj.getName()));
                    phone.setText(Utils.isNull(statusObj.getPhone()));
                    status.setText("已认证");
                    status.setTextColor(mContext.getResources().getColor(R.color.black));
                    time.setText("认证时间: " + getYMDTimeFromYMDHMS(statusObj.getIdentityTime()));
                    break;
                case IDENTIFY_FAILED:
                    name.setText(Utils.isNull(statusObj.getDesc1()));
                    status.setText("认证失败");
                    time.setText("提交时间: " + TimeUtil.getYMDTimeFromYMDHMS(statusObj.getCommitTime()));
                    break;
            }
        }
    }

    /**
     * Returns an empty string instead of calling TimeUtil when the input is null or empty.
     */
    private String getYMDTimeFromYMDHMS(String YMDHMS) {
        return TextUtils.isEmpty(YMDHMS) ? "" : TimeUtil.getYMDTimeFromYMDHMS(YMDHMS);
    }

    /**
     * Works in two passes. First, every icon gets a drawable from the first set, chosen by whether
     * its status is IDENTIFY_SUCCESS. Then the icon at position is overwritten from a second set
     * of drawables for the same status. Example: position 2 with car verified ends with
     * car_renzheng_tg_dj on car and the other three from the first set. A position outside 0 to 3
     * leaves all four from the first set.
     */
    public void refreshIdentifyImage(UserInfoDetailBean userInfo, int position) {
        // Index order fixes the mapping: 0 shenfen, 1 house, 2 car, 3 edu. A list shorter than
        // four throws IndexOutOfBoundsException here, while a null entry just leaves its icon
        // untouched.
        StatusObj shenFen = userInfo.getData().getUserIdentityStatus().get(0);
        StatusObj houseObj = userInfo.getData().getUserIdentityStatus().get(1);
        StatusObj carObj = userInfo.getData().getUserIdentityStatus().get(2);
        StatusObj eduObj = userInfo.getData().getUserIdentityStatus().get(3);
        if (shenFen != null) {
            shenfen.setImageResource(shenFen.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_sf_wdjrz : R.drawable.gr_icon_sf_wdjwrz);
        }
        if (houseObj != null) {
            house.setImageResource(houseObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_fc_wdjrz : R.drawable.gr_icon_fc_wdjwrz);
        }
        if (carObj != null) {
            car.setImageResource(carObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.car_renzheng_tongguo_not_dj : R.drawable.car_renzheng_weitongguo_wei_dj);
        }
        if (eduObj != null) {
            edu.setImageResource(eduObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_xl_wdjrz : R.drawable.gr_icon_xl_wdjwrz);
        }
        switch (position) {
            case 0:
                if (shenFen != null) {
                    shenfen.setImageResource(shenFen.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_sf_djrz : R.drawable.gr_icon_sf_djwrz);
                }
                break;
            case 1:
                if (houseObj != null) {
                    house.setImageResource(houseObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_fc_djrz : R.drawable.gr_icon_fc_djwrz);
                }
                break;
            case 2:
                if (carObj != null) {
                    car.setImageResource(carObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.car_renzheng_tg_dj : R.drawable.car_renzheng_buguo_dj);
                }
                break;
            case 3:
                if (eduObj != null) {
                    edu.setImageResource(eduObj.getStatus() == IDENTIFY_SUCCESS ? R.drawable.gr_icon_xl_djrz : R.drawable.gr_icon_xl_djwrz);
                }
                break;
        }
    }

    /**
     * The click opens the /user/card route with isHomeSkip set to 1.
     */
    private void goToIdentify(TextView status, final StatusObj statusObj) {
        status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/card")
                        .withInt("isHomeSkip", 1)
                        .navigation();
            }
        });
    }
    /**
     * A non-empty object, as judged by EmptyUtils.isEmpty, opens the /user/card route with
     * isHomeSkip 1, the same as the two-argument version. An empty one opens the pay route with
     * isFrom 1.
     */
    private void goToIdentify(TextView status, final StatusObj statusObj, final Object object) {
        status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isEmpty(object)){
                    ARouter.getInstance().build("/user/card")
                            .withInt("isHomeSkip", 1)
                            .navigation();
                }else{
                    ARouter.getInstance().build("/user//pay")
                            .withInt("isFrom", 1)
                            .navigation();
                }
            }
        });
    }

}
