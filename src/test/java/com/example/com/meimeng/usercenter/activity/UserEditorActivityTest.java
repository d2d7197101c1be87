/*
 * Tests UserEditorActivity's profile editing. Each row in user_editor_list shows a label in text1
 * and the current value in text2. Some rows open a popup that steps through a fixed chain of
 * views: name, then a fixed choice; height, then weight; location, then a single choice;
 * nationality, then industry, then income, then the hobby tag groups. Each step saves to the
 * server before moving on. Other rows open dialogs for sex, industry or tags. The helpers find
 * rows by label, read the popup's current step, and close it through whichever close control that
 * step has. Checks read the server's stored profile and tags, then the row text.
 */
package com.example.com.meimeng.usercenter.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.main.module.AppDataModule;
import com.example.com.meimeng.main.module.CityOrgDataManager;
import com.example.com.meimeng.usercenter.bean.UserInfoDetailBean;
import com.example.com.meimeng.usercenter.dialog.UserCustomOptionDialog;
import com.example.com.meimeng.usercenter.view.UserInfoEditModelView;
import com.example.com.meimeng.usercenter.view.UserInfoFixedSingleChooseModelView;
import com.example.com.meimeng.usercenter.view.UserInfoFixedWeightSingleChooseModelView;
import com.example.com.meimeng.usercenter.view.UserInfoHobbyListModelView;
import com.example.com.meimeng.usercenter.view.UserInfoHobbyModelView;
import com.example.com.meimeng.usercenter.view.UserInfoIndustryModelView;
import com.example.com.meimeng.usercenter.view.UserInfoSingleChooseModelView;
import com.example.com.meimeng.usercenter.view.gridview.UserOptionGridView;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.ImCloud;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserEditorActivityTest extends AppTesting {

    /**
     * Both fields are set by open(), so every test calls it first; the row and step helpers
     * dereference editor.
     */
    private Store.Account me;
    private UserEditorActivity editor;

    /** Signs in and opens the editor as the profile's completeness row does, then waits for the rows. */
    private void open() {
        me = signIn("13800000001", "老王");
        editor = launch(UserEditorActivity.class);
        // Rows are built only after the profile loads, so the test waits for at least one.
        await(() -> list().getChildCount() > 0);
    }

    /**
     * Fetches the city and industry data and waits until the industry parents are non-empty before
     * releasing the module. Tests that read CityOrgDataManager call it before open() so the grids
     * have data when shown.
     */
    static void loadCityData() {
        AppDataModule module = new AppDataModule();
        module.getCityAndOrgData();
        await(() -> !CityOrgDataManager.getWorkData().getParents().isEmpty());
        module.release();
    }

    private LinearLayout list() {
        return (LinearLayout) editor.findViewById(R.id.user_editor_list);
    }

    /**
     * Searches the rows by their text1 label and returns the first match. A missing label throws
     * an AssertionError naming it, so a renamed row fails with its label.
     */
    private View row(String name) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (name.equals(((TextView) row.findViewById(android.R.id.text1)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    private String shown(String name) {
        return ((TextView) row(name).findViewById(android.R.id.text2)).getText().toString();
    }

    /** The step the profile popup shows now. */
    private View step() {
        // The popup's content is a FrameLayout whose first child is the current step. Advancing
        // replaces that child, which is why steps are compared by identity or class.
        return ((FrameLayout) editor.popup.getContentView()).getChildAt(0);
    }

    private void awaitStep(Class<? extends View> type) {
        // Exact class equality is used, so a subclass of the awaited step type would not match.
        await(() -> step().getClass() == type);
    }

    /**
     * Steps have either a set_back_rel back control or the single-choice close control. The popup
     * must be closed right after the click, with no waiting.
     */
    private void closePopup() {
        View back = step().findViewById(R.id.set_back_rel);
        (back != null ? back : step().findViewById(R.id.user_editor_single_close_ell)).performClick();
        assertFalse(editor.popup.isShowing());
    }

    /**
     * Builds a fresh item view from the adapter with no view to reuse and clicks its check box.
     * The view is not in the grid, so the effect comes only through the listener the adapter
     * attaches.
     */
    static void check(AdapterView<?> grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.check_box).performClick();
    }

    @Test
    public void textFieldSendsNothingWhenEmptyThenSavesAndShowsTheName() {
        open();
        // The all-fields button opens the popup at the name step, prefilled with the current
        // nickname.
        editor.findViewById(R.id.user_editor_all).performClick();
        awaitStep(UserInfoEditModelView.class);
        EditText name = (EditText) step().findViewById(R.id.base_setting_name);
        assertEquals("老王", name.getText().toString());
        // An empty name must not advance: after idling the popup is still on the same edit step.
        name.setText("");
        step().findViewById(R.id.base_setting_next).performClick();
        idle();
        assertTrue(step() instanceof UserInfoEditModelView);
        name.setText("小王");
        step().findViewById(R.id.base_setting_next).performClick();
        // Saving the name updates both the server profile and the IM display name for the same
        // uid.
        await(() -> "小王".equals(me.profile.get("nickname")));
        assertEquals("小王", ImCloud.displayName(me.uid));
        awaitStep(UserInfoFixedSingleChooseModelView.class);
        closePopup();
        await(() -> shown("昵称").equals("小王"));
    }

    @Test
    public void heightAndWeightGridsSaveWithTheirUnits() {
        open();
        row("身高").performClick();
        GridView heights = (GridView) step().findViewById(R.id.gridview);
        assertEquals("170", heights.getAdapter().getItem(20));
        // Item 20 is "170", and it is saved with its unit appended as "170cm". The popup then
        // moves to the weight grid.
        heights.performItemClick(null, 20, 20);
        await(() -> "170cm".equals(me.profile.get("height")));
        awaitStep(UserInfoFixedWeightSingleChooseModelView.class);
        GridView weights = (GridView) step().findViewById(R.id.gridview);
        // Item 10 of the weight grid is saved as "60kg".
        weights.performItemClick(null, 10, 10);
        await(() -> "60kg".equals(me.profile.get("weight")));
        closePopup();
        await(() -> shown("身高").equals("170cm") && shown("体重").equals("60kg"));
    }

    @Test
    public void provinceThenCitySavesBothNames() {
        loadCityData();
        open();
        row("所在地").performClick();
        GridView grid = (GridView) step().findViewById(R.id.user_editor_location_gdv);
        // The first click on item 0 picks the first province, and the same grid then lists that
        // province's cities. The second click on item 0 picks the first city. The pair is saved as
        // "province-city", the string built above from the same data.
        grid.performItemClick(null, 0, 0);
        String city = CityOrgDataManager.getCityData().getParents().get(0).getCityName() + "-"
                + CityOrgDataManager.getCitiesByProvince(CityOrgDataManager.getCityData().getParents().get(0)).get(0).getCityName();
        grid.performItemClick(null, 0, 0);
        await(() -> city.equals(me.profile.get("city")));
        awaitStep(UserInfoSingleChooseModelView.class);
        closePopup();
        await(() -> shown("所在地").equals(city));
    }

    @Test
    public void textFieldThenIndustryThenOccupationThenIncome() {
        loadCityData();
        open();
        // The nationality text step saves what is typed and then advances to the industry grid.
        row("民族").performClick();
        ((EditText) step().findViewById(R.id.base_setting_name)).setText("汉族");
        step().findViewById(R.id.base_setting_next).performClick();
        await(() -> "汉族".equals(me.profile.get("nationality")));
        awaitStep(UserInfoIndustryModelView.class);
        GridView grid = (GridView) step().findViewById(R.id.user_editor_pro_gdv);
        // Item 1 picks the second industry, then item 0 picks that industry's first occupation.
        // Both names are saved together.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        String industry = CityOrgDataManager.getWorkData().getParents().get(1).getName();
        String occupation = CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(1)).get(0).getName();
        await(() -> industry.equals(me.profile.get("companyIndustry")) && occupation.equals(me.profile.get("occupation")));
        awaitStep(UserInfoSingleChooseModelView.class);
        // The single-choice step after occupation is the one titled annual income.
        assertEquals("年收入", ((TextView) step().findViewById(R.id.title)).getText().toString());
        // Item 2 of the income grid is saved as "10-20万", and the popup then advances to the hobby
        // lists.
        check((GridView) step().findViewById(R.id.gridview), 2);
        await(() -> "10-20万".equals(me.profile.get("yearIncome")));
        awaitStep(UserInfoHobbyListModelView.class);
        closePopup();
        await(() -> shown("民族").equals("汉族") && shown("职业").equals(occupation) && shown("年收入").equals("10-20万"));
    }

    @Test
    public void hobbyTagsPickUpToThreeAddOwnTagAndSave() {
        open();
        // Opening at the income row and picking item 1 is a short path to the first hobby list
        // step.
        row("年收入").performClick();
        check((GridView) step().findViewById(R.id.gridview), 1);
        awaitStep(UserInfoHobbyListModelView.class);
        UserOptionGridView travel = (UserOptionGridView) step().findViewById(R.id.user_editor_multiple_gdv);
        // The travel tag grid lays its tags out in one column.
        assertEquals(1, travel.getNumColumns());
        check(travel, 0);
        check(travel, 1);
        EditText own = (EditText) step().findViewById(R.id.user_editor_freedom_editor);
        // Adding with an empty editor only shows the prompt toast and adds nothing.
        step().findViewById(R.id.user_editor_multiple_add).performClick();
        awaitToast("请输入标签");
        own.setText("冰岛");
        step().findViewById(R.id.user_editor_multiple_add).performClick();
        // The own tag joins the list, making six items, and counts as selected. With two presets
        // checked that makes three, so the next check is rejected with the limit toast.
        await(() -> travel.getmList().size() == 6);
        check(travel, 2);
        awaitToast("最多只能选择三项");
        step().findViewById(R.id.next).performClick();
        // The own tag's code is generated on the server and stored under group "5"; the group's
        // first key is taken as that code.
        String ownCode = me.ownTags.get("5").keySet().iterator().next();
        // Group "5" is saved in selection order: the two presets, 41 and 42, then the own tag.
        await(() -> Arrays.asList("41", "42", ownCode).equals(me.tags.get("5")));
        awaitStep(UserInfoHobbyModelView.class);
        UserOptionGridView sport = (UserOptionGridView) step().findViewById(R.id.user_editor_multiple_gdv);
        // On the next group's step, item 3 is saved as tag id "4" in group "1".
        check(sport, 3);
        step().findViewById(R.id.next).performClick();
        await(() -> Arrays.asList("4").equals(me.tags.get("1")));
        closePopup();
        // A row joins the chosen tag names with commas, e.g. "北京,三亚,冰岛" for the two presets plus
        // the own tag.
        await(() -> shown("旅行足迹").equals("北京,三亚,冰岛") && shown("运动").equals("健身"));
    }

    @Test
    public void savingTheLastStepClosesThePopup() {
        open();
        row("年收入").performClick();
        View shown = step();
        check((GridView) shown.findViewById(R.id.gridview), 1);
        // the hobby steps that follow, by tag group, up to the last template
        for (String group : Arrays.asList("5", "1", "2", "3", "4")) {
            // A copy of the current step is taken for the wait condition, because shown is
            // reassigned each pass and the lambda needs an unchanging value.
            View previous = shown;
            await(() -> step() != previous);
            shown = step();
            check((UserOptionGridView) shown.findViewById(R.id.user_editor_multiple_gdv), 0);
            shown.findViewById(R.id.next).performClick();
            await(() -> me.tags.containsKey(group));
        }
        // After the last group is saved, the popup closes by itself without any close click.
        await(() -> !editor.popup.isShowing());
    }

    @Test
    public void sexDialogSavesTheChoice() {
        open();
        row("性别").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing woman saves sex "1" at once, and the row shows "女" after the dialog is closed.
        dialog.findViewById(R.id.base_sex_woman).performClick();
        await(() -> "1".equals(me.profile.get("sex")));
        dialog.findViewById(R.id.user_editor_single_close_ell).performClick();
        await(() -> shown("性别").equals("女"));
    }

    @Test
    public void industryDialogSavesIndustryAndProfession() {
        loadCityData();
        open();
        row("行业").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) dialog.findViewById(R.id.user_editor_pro_gdv);
        // Item 0 picks the first industry, then item 1 picks that industry's second profession.
        // After this second pick the dialog has already dismissed itself.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        String industry = CityOrgDataManager.getWorkData().getParents().get(0).getName();
        String profession = CityOrgDataManager.getProByIndustry(CityOrgDataManager.getWorkData().getParents().get(0)).get(1).getName();
        await(() -> shown("行业").equals(industry) && shown("职业").equals(profession));
        assertEquals(profession, me.profile.get("occupation"));
    }

    @Test
    public void tagDialogAddsOwnTagAndSavesOnClose() {
        open();
        row("音乐").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        UserOptionGridView grid = (UserOptionGridView) dialog.findViewById(R.id.user_editor_multiple_gdv);
        // The dialog keeps the same three-tag limit as the popup: two presets plus the own tag
        // fill it, so a third preset is refused.
        check(grid, 0);
        check(grid, 1);
        dialog.findViewById(R.id.user_editor_multiple_add).performClick();
        awaitToast("请输入标签");
        ((EditText) dialog.findViewById(R.id.user_editor_freedom_editor)).setText("爵士");
        dialog.findViewById(R.id.user_editor_multiple_add).performClick();
        // getSelectIds returns the chosen ids joined by commas, so three parts mean the own tag
        // was added and selected.
        await(() -> grid.getAdapter().getSelectIds().split(",").length == 3);
        check(grid, 2);
        awaitToast("最多只能选择三项");
        // Tags in the dialog are saved only on close, after which group "2" holds all three.
        dialog.findViewById(R.id.user_editor_single_close_ell).performClick();
        await(() -> me.tags.containsKey("2") && me.tags.get("2").size() == 3);
        await(() -> shown("音乐").equals("流行,电子,爵士"));
        // Reading the profile back through the server shows the music tags in the second hobbies
        // list and a positive integrity score.
        UserInfoDetailBean.DataBean profile = new Gson().fromJson(send(me, "/pre_data/info", "{\"uid\":\"" + me.uid + "\"}"),
                UserInfoDetailBean.class).getData();
        assertEquals(Arrays.asList("流行", "电子", "爵士"), profile.getHobbies().get(1));
        assertTrue(profile.getIntegrity() > 0);
    }

    @Test
    public void tagDialogClosedUnchangedCanBeShownAgain() {
        open();
        row("音乐").performClick();
        // Idling after each show or close lets the dialog's pending work run before its state is
        // checked.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.user_editor_single_close_ell).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // A dialog closed without changes can be shown again. The final click closes it so it does
        // not stay open.
        dialog.show();
        idle();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.user_editor_single_close_ell));
    }

    @Test
    public void tagDialogWithoutATemplateStillAddsOwnTag() {
        open();
        // The dialog is built directly, without any template tags, and its group is set only after
        // it is shown. The own tag must still be added and become the single chosen item.
        UserCustomOptionDialog dialog = new UserCustomOptionDialog(editor);
        dialog.show();
        idle();
        dialog.setTagGroupId(2);
        ((EditText) dialog.findViewById(R.id.user_editor_freedom_editor)).setText("爵士");
        dialog.findViewById(R.id.user_editor_multiple_add).performClick();
        UserOptionGridView grid = (UserOptionGridView) dialog.findViewById(R.id.user_editor_multiple_gdv);
        await(() -> grid.getAdapter().getMutipleChoose().size() == 1);
        assertEquals("爵士", grid.getAdapter().getMutipleChoose().get(0).getDictTypeName());
        click(dialog.findViewById(R.id.user_editor_single_close_ell));
    }
}
