package com.example.com.meimeng.usercenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;
import com.example.com.meimeng.usercenter.view.BaseModelView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile steps after sign-up: nickname → sex → height → marriage → location → industry →
 * income → music → food → movie → travel → home.
 */
public class UserSignUpStepsTest extends AppTesting {

    private Store.Account me;

    private <T extends Activity> T open(Class<T> step) {
        me = signIn("13800000009", "老李");
        return launch(step);
    }

    private static void awaitNext(String activity) {
        assertEquals("com.example.com.meimeng." + activity, awaitStarted().getComponent().getClassName());
    }

    /** My profile as the profile screens read it. */
    private UserInfoDetailBean.DataBean profile() {
        return new Gson().fromJson(send(me, "/pre_data/info", "{\"uid\":\"" + me.uid + "\"}"), UserInfoDetailBean.class).getData();
    }

    /** The field view a template step shows, once the template has arrived. */
    private static BaseModelView stepView(Activity step) {
        ViewGroup container = (ViewGroup) step.findViewById(R.id.user_step_container);
        await(() -> container.getChildCount() > 0);
        return (BaseModelView) container.getChildAt(0);
    }

    @Test
    public void nicknameIsRequiredThenGoesToSex() {
        UserNameActivity step = open(UserNameActivity.class);
        step.findViewById(R.id.base_setting_next).performClick();
        awaitToast("请填写昵称");
        ((EditText) step.findViewById(R.id.base_setting_name)).setText("新人");
        step.findViewById(R.id.base_setting_next).performClick();
        Intent next = awaitStarted();
        assertEquals(UserSexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新人", next.getStringExtra("nickName"));
    }

    @Test
    public void sexSavesNicknameAndSexThenGoesToHeight() {
        me = signIn("13800000009", "老李");
        launch(UserSexActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserSexActivity.class).putExtra("nickName", "新人"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.base_sex_woman).performClick();
        awaitNext("usercenter.activity.UserHeightActivity");
        assertEquals("1", me.profile.get("sex"));
        assertEquals("新人", me.profile.get("nickname"));
        assertEquals("新人", ImCloud.displayName(me.uid));
    }

    @Test
    public void heightGoesToMarriage() {
        GridView grid = (GridView) stepView(open(UserHeightActivity.class)).findViewById(R.id.gridview);
        grid.performItemClick(null, 15, 15);
        awaitNext("usercenter.activity.UserMarrigeActivity");
        assertEquals("165cm", me.profile.get("height"));
    }

    @Test
    public void marriageGoesToLocation() {
        open(UserMarrigeActivity.class).findViewById(R.id.user_editor_marriage_divorce).performClick();
        awaitNext("usercenter.activity.UserLocationActivity");
        assertEquals("离异", me.profile.get("maritalStatus"));
        assertEquals("离异", profile().getInfo().getMartialStatus());
    }

    @Test
    public void locationLoadsCitiesThenGoesToIndustry() {
        GridView grid = (GridView) stepView(open(UserLocationActivity.class)).findViewById(R.id.user_editor_location_gdv);
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        awaitNext("usercenter.activity.UserProActivity");
        String province = CityOrgDataManager.getCityData().getParents().get(1).getCityName();
        assertEquals(province + "-" + CityOrgDataManager.getCityData().getMap()
                .get(CityOrgDataManager.getCityData().getParents().get(1).getCityCode()).get(0).getCityName(), me.profile.get("city"));
    }

    @Test
    public void industryThenProfessionGoesToIncome() {
        UserEditorActivityTest.loadCityData();
        UserProActivity step = open(UserProActivity.class);
        GridView grid = (GridView) step.findViewById(R.id.user_editor_pro_gdv);
        grid.performItemClick(null, 0, 0);
        assertEquals(CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(0)).get(1),
                grid.getAdapter().getItem(1));
        grid.performItemClick(null, 1, 1);
        awaitNext("usercenter.activity.UserIncomingActivity");
        await(() -> me.profile.containsKey("occupation"));
        assertEquals(CityOrgDataManager.getWorkData().getParents().get(0).getName(), me.profile.get("companyIndustry"));
    }

    @Test
    public void incomeGoesToMusic() {
        UserEditorActivityTest.check((GridView) stepView(open(UserIncomingActivity.class)).findViewById(R.id.gridview), 3);
        awaitNext("usercenter.activity.UserMusicActivity");
        assertEquals("20-50万", me.profile.get("yearIncome"));
    }

    @Test
    public void musicSendsChosenAndOwnGenresThenGoesToFood() {
        UserMusicActivity step = open(UserMusicActivity.class);
        ((EditText) step.findViewById(R.id.user_editor_freedom_editor)).setText("爵士");
        step.findViewById(R.id.user_editor_multiple_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) step.findViewById(R.id.user_editor_multiple_gdv);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        step.findViewById(R.id.user_editor_multiple_save).performClick();
        awaitNext("usercenter.activity.UserFoodActivity");
        assertEquals(Arrays.asList(me.ownTags.get("2").keySet().iterator().next(), "12"), me.tags.get("2"));
        assertEquals(Arrays.asList("电子", "爵士"), profile().getHobbies().get(1));
    }

    @Test
    public void foodGoesToMovie() {
        UserFoodActivity step = open(UserFoodActivity.class);
        ((GridView) step.findViewById(R.id.user_editor_multiple_gdv)).performItemClick(null, 1, 1);
        step.findViewById(R.id.user_editor_multiple_save).performClick();
        awaitNext("usercenter.activity.UserMoviceActivity");
        assertEquals(Arrays.asList("22"), me.tags.get("3"));
    }

    @Test
    public void movieGoesToTravel() {
        UserMoviceActivity step = open(UserMoviceActivity.class);
        ((ListView) step.findViewById(R.id.user_editor_multiple_list)).performItemClick(null, 1, 1);
        step.findViewById(R.id.user_editor_multiple_save).performClick();
        awaitNext("usercenter.activity.UserTourActivity");
        assertEquals("速度激情8", me.profile.get("dianying"));
        assertEquals(Arrays.asList("32"), me.tags.get("4"));
    }

    @Test
    public void travelSavesTagsThenGoesHome() {
        BaseModelView view = stepView(open(UserTourActivity.class));
        UserEditorActivityTest.check((GridView) view.findViewById(R.id.user_editor_multiple_gdv), 0);
        view.findViewById(R.id.next).performClick();
        Intent home = awaitStarted();
        assertEquals("com.example.com.meimeng.main.activity.HomeActivity", home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(Arrays.asList("41"), me.tags.get("5"));
    }
}
