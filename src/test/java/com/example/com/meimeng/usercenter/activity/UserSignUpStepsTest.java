/*
 * Walks one new account through every profile step after sign-up and checks, at each hop, which
 * screen the app opened and what the step saved. Each step's UI action is done first; next() then
 * takes the screen the app started and fails unless it is the expected class, so the steps must be
 * driven strictly in this order. Saved values are read from the signed-in account's profile and
 * tags maps, and twice also through profile(), which fetches them with the request the screens
 * use. Template steps add their field view only after a reply arrives, so stepView waits for it.
 */
package com.example.com.meimeng.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The profile steps after sign-up: nickname → sex → height → marriage → location → industry →
 * income → music → food → movie → travel → home.
 */
public class UserSignUpStepsTest extends AppTesting {

    /**
     * The account signed in at the start of the test; its profile and tags maps hold what each
     * step saved, and the assertions read them directly.
     */
    private Store.Account me;

    /** Opens the next step the app starts, after checking it is the expected one. */
    private Activity next(Class<? extends Activity> step) {
        Activity activity = launchStarted();
        // Failing here, at the step that opened the wrong screen, makes a change in step order
        // show up where it happened rather than later.
        assertEquals(step, activity.getClass());
        return activity;
    }

    /** My profile as the profile screens read it. */
    private UserInfoDetailBean.DataBean profile() {
        // Reads back through the same /pre_data/info request the screens use, so it checks what
        // the app would show, not only what the account record holds.
        return new Gson().fromJson(send(me, "/pre_data/info", "{\"uid\":\"" + me.uid + "\"}"), UserInfoDetailBean.class).getData();
    }

    /** The field view a template step shows, once the template has arrived. */
    private static BaseModelView stepView(Activity step) {
        ViewGroup container = (ViewGroup) step.findViewById(R.id.user_step_container);
        // The container stays empty until the template reply is handled, so reading child 0 before
        // that would fail.
        await(() -> container.getChildCount() > 0);
        return (BaseModelView) container.getChildAt(0);
    }

    @Test
    public void eachStepSavesItsFieldAndOpensTheNextUntilHome() {
        me = signIn("13800000009", "老李");
        UserNameActivity name = launch(UserNameActivity.class);
        name.findViewById(R.id.base_setting_next).performClick();
        // An empty nickname is rejected first, with the prompt toast.
        awaitToast("请填写昵称");
        ((EditText) name.findViewById(R.id.base_setting_name)).setText("新人");
        name.findViewById(R.id.base_setting_next).performClick();

        next(UserSexActivity.class);
        // The sex choice is shown in a dialog, not in the activity, so its button is looked up in
        // the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_sex_woman).performClick();
        Activity height = next(UserHeightActivity.class);
        // Checked only after the next screen opens, so the saves made before that move have
        // finished; choosing woman stores "1", and the nickname also reaches the IM display name.
        assertEquals("1", me.profile.get("sex"));
        assertEquals("新人", me.profile.get("nickname"));
        assertEquals("新人", ImCloud.displayName(me.uid));

        ((GridView) stepView(height).findViewById(R.id.gridview)).performItemClick(null, 15, 15);
        Activity marriage = next(UserMarrigeActivity.class);
        assertEquals("165cm", me.profile.get("height"));

        marriage.findViewById(R.id.user_editor_marriage_divorce).performClick();
        Activity location = next(UserLocationActivity.class);
        assertEquals("离异", me.profile.get("maritalStatus"));
        assertEquals("离异", profile().getInfo().getMartialStatus());

        GridView cities = (GridView) stepView(location).findViewById(R.id.user_editor_location_gdv);
        // Position 1 picks a province and position 0 then picks the first of its cities, so the
        // saved city is "province-city" built from CityOrgDataManager's data, not fixed text.
        cities.performItemClick(null, 1, 1);
        cities.performItemClick(null, 0, 0);
        Activity industry = next(UserProActivity.class);
        String province = CityOrgDataManager.getCityData().getParents().get(1).getCityName();
        assertEquals(province + "-" + CityOrgDataManager.getCityData().getMap()
                .get(CityOrgDataManager.getCityData().getParents().get(1).getCityCode()).get(0).getCityName(), me.profile.get("city"));

        GridView jobs = (GridView) industry.findViewById(R.id.user_editor_pro_gdv);
        jobs.performItemClick(null, 0, 0);
        // After the first click picks the first industry, item 1 must already be that industry's
        // second occupation, proving the grid switched lists before the next click picks it.
        assertEquals(CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(0)).get(1),
                jobs.getAdapter().getItem(1));
        jobs.performItemClick(null, 1, 1);
        Activity income = next(UserIncomingActivity.class);
        // The occupation save can finish after the next screen opens, so the test waits for it
        // before reading the industry.
        await(() -> me.profile.containsKey("occupation"));
        assertEquals(CityOrgDataManager.getWorkData().getParents().get(0).getName(), me.profile.get("companyIndustry"));

        // Position 3 of the income grid must save "20-50万".
        UserEditorActivityTest.check((GridView) stepView(income).findViewById(R.id.gridview), 3);
        Activity music = next(UserMusicActivity.class);
        assertEquals("20-50万", me.profile.get("yearIncome"));

        ((EditText) music.findViewById(R.id.user_editor_freedom_editor)).setText("爵士");
        // Adds a typed genre; idle lets the grid take the new entry before the clicks by position.
        music.findViewById(R.id.user_editor_multiple_add).performClick();
        idle();
        GridView genres = (GridView) music.findViewById(R.id.user_editor_multiple_gdv);
        genres.performItemClick(null, 0, 0);
        genres.performItemClick(null, 2, 2);
        music.findViewById(R.id.user_editor_multiple_save).performClick();
        Activity food = next(UserFoodActivity.class);
        // The saved music tags are the id of the genre just added (the first key of the user's own
        // tags in category "2") and tag "12"; the profile shows them as 电子 and 爵士.
        assertEquals(Arrays.asList(me.ownTags.get("2").keySet().iterator().next(), "12"), me.tags.get("2"));
        assertEquals(Arrays.asList("电子", "爵士"), profile().getHobbies().get(1));

        ((GridView) food.findViewById(R.id.user_editor_multiple_gdv)).performItemClick(null, 1, 1);
        food.findViewById(R.id.user_editor_multiple_save).performClick();
        Activity movie = next(UserMoviceActivity.class);
        // Tag categories "2" to "5" are filled by music, food, movie and travel, in step order.
        assertEquals(Arrays.asList("22"), me.tags.get("3"));

        ((ListView) movie.findViewById(R.id.user_editor_multiple_list)).performItemClick(null, 1, 1);
        movie.findViewById(R.id.user_editor_multiple_save).performClick();
        BaseModelView travel = stepView(next(UserTourActivity.class));
        assertEquals("速度激情8", me.profile.get("dianying"));
        assertEquals(Arrays.asList("32"), me.tags.get("4"));

        UserEditorActivityTest.check((GridView) travel.findViewById(R.id.user_editor_multiple_gdv), 0);
        // The travel step is finished by the field view's own next button, not an activity-level
        // save.
        travel.findViewById(R.id.next).performClick();
        Intent home = awaitStarted();
        assertEquals("com.example.com.meimeng.main.activity.HomeActivity", home.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK set, back from home cannot return to the sign-up steps.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(Arrays.asList("41"), me.tags.get("5"));
    }
}
