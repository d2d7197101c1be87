/*
 * Tests the "me" tab of the home screen against the signed-in account in the stub store: profile
 * fields, cover photo, album strip, identity badges and shortcuts. Setup gives the account a city,
 * a cover pid and an identity entry "3" with status 3. openMyTab switches to the tab and waits
 * until the ID line shows my uid, and every test starts from that point.
 * ImageSelectedHelper.setGallery queues file paths as the next pick, so adding photos needs no
 * real gallery, and files writes the temp files for it.
 */
package com.example.com.meimeng.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.main.activity.HomeActivity;
import com.example.com.meimeng.usercenter.activity.UserMorePhotoActivity;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.example.com.meimeng.usercenter.view.gridview.FitGridView;
import com.yiqihudong.imageutil.ImageSelectedHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoFragmentTest extends AppTesting {

    private Store.Account me;
    private HomeActivity home;
    private FitGridView strip;

    @Before
    public void signInWithAProfile() {
        me = signIn("13800000000", "小美");
        me.profile.put("city", "广东-深圳");
        me.profile.put("personalImage", "cover1");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("status", 3);
        me.identities.put("3", car);
    }

    private void openMyTab(HomeActivity activity) {
        home = activity;
        click(home.findViewById(R.id.home_tab_me));
        strip = home.findViewById(R.id.fgm_user_info_add_photo);
        // The ID line showing my uid is the readiness signal every test waits on before reading
        // other fields.
        await(() -> ("ID:" + me.uid).equals(text(R.id.fgm_user_info_id)));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }


    /**
     * Each content string becomes its own temp .png file whose bytes are just that text, giving
     * distinct paths and contents.
     */
    private static List<String> files(String... contents) throws IOException {
        List<String> paths = new ArrayList<>();
        for (String content : contents) {
            File file = File.createTempFile("pick", ".png");
            Files.write(file.toPath(), content.getBytes());
            paths.add(file.getPath());
        }
        return paths;
    }

    @Test
    public void showsMyDetailsAndReloadsThemAfterATagUpdate() {
        // An ActivityController is used instead of launch so the test can cycle the activity
        // through restart and destroy it in finally.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            openMyTab(controller.get());
            assertEquals("小美", text(R.id.fgm_user_info_nickname));
            assertEquals("广东-深圳", text(R.id.fgm_user_info_location));
            // Only the shape of the completeness label is checked, not its percentage.
            assertTrue(text(R.id.fgm_user_info_complete).matches("完整度\\d+%"));
            // The cover view's tag holds the cover URL: the file base, the pid cover1 and ".png".
            assertEquals("http://shop.example:8180/file/cover1.png", home.findViewById(R.id.fgm_user_info_theme).getTag());
            ImageView car = home.findViewById(R.id.car);
            assertEquals(R.drawable.car_renzheng_tongguo_not_dj, shadowOf(car.getDrawable()).getCreatedFromResId());
            assertEquals("身份认证", text(R.id.name));
            assertEquals("去认证", text(R.id.status));

            // The nickname changes in the store, an UpdateTagEvent is posted and the looper idles.
            // After a pause-stop-restart-resume cycle, the new name must appear.
            me.profile.put("nickname", "小美美");
            BusHelper.postEvent(new UserInfoEvent.UpdateTagEvent());
            idle();
            controller.pause().stop().restart().start().resume();
            await(() -> "小美美".equals(text(R.id.fgm_user_info_nickname)));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void addedPhotosAreUploadedIntoTheAlbumAndAPhotoOpensTheViewer() throws IOException {
        me.album.add("old1");
        openMyTab(launch(HomeActivity.class));
        // One old photo plus the add cell makes 2 items. Picking two files adds 2 items and
        // uploads both, so the album grows to 3.
        await(() -> strip.getAdapter().getCount() == 2);
        ImageSelectedHelper.setGallery(files("one", "two"));
        strip.performItemClick(null, 0, 0);
        await(() -> strip.getAdapter().getCount() == 4);
        awaitToast("上传成功");
        assertEquals(3, me.album.size());
        // Toasts are reset so that the second upload's toast is the one being awaited.
        ShadowToast.reset();
        ImageSelectedHelper.setGallery(files("three"));
        strip.performItemClick(null, 0, 0);
        awaitToast("上传成功");
        assertEquals(4, me.album.size());

        // A fresh home screen reads the album back: 4 photos plus the add cell, with the last item
        // a URL.
        openMyTab(launch(HomeActivity.class));
        await(() -> strip.getAdapter().getCount() == 5 && strip.getAdapter().getItem(4).toString().startsWith("http://"));
        // Cell 2 is the album's second photo, because the add cell sits at 0, so the viewer gets
        // position 1. Its URL list, stripped by pids, must equal the album.
        strip.performItemClick(null, 2, 2);
        Intent viewer = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity", viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(me.album, pids(viewer.getStringArrayListExtra("list")));
    }

    private static List<String> pids(List<String> urls) {
        List<String> pids = new ArrayList<>();
        for (String url : urls) {
            // Turns each URL back into its pid by removing the file base and the ".png" ending.
            pids.add(url.replace("http://shop.example:8180/file/", "").replace(".png", ""));
        }
        return pids;
    }

    @Test
    public void theSeventhCellOpensMyWallWhoseAddReachesTheServer() throws IOException {
        // Seven photos plus the add cell make 8 items; the cell at position 7 opens the photo wall
        // screen instead of the viewer.
        me.album.addAll(Arrays.asList("p1", "p2", "p3", "p4", "p5", "p6", "p7"));
        openMyTab(launch(HomeActivity.class));
        await(() -> strip.getAdapter().getCount() == 8);
        strip.performItemClick(null, 7, 7);
        UserMorePhotoActivity wall = (UserMorePhotoActivity) launchStarted();
        android.widget.GridView grid = wall.findViewById(R.id.act_user_wall_gdv);
        // The wall lists the same 8 items. Its position 0 adds a photo, giving 9 items and 8 album
        // photos after the upload.
        await(() -> grid.getAdapter().getCount() == 8);
        ImageSelectedHelper.setGallery(files("three"));
        grid.performItemClick(null, 0, 0);
        await(() -> grid.getAdapter().getCount() == 9);
        awaitToast("上传成功");
        assertEquals(8, me.album.size());
    }

    @Test
    public void theCoverPhotoIsPickedUploadedAndSet() throws IOException {
        // Unlike the files helper, this writes a real 200 by 100 PNG as the picked cover.
        File picture = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageSelectedHelper.setGallery(Arrays.asList(picture.getPath()));
        openMyTab(launch(HomeActivity.class));
        click(home.findViewById(R.id.fgm_user_info_theme));
        Dialog tip = ShadowDialog.getLatestDialog();
        // Confirming the tip closes it and opens the picker. The album entry takes the queued
        // file, uploads it and stores a new personalImage in place of cover1.
        click(tip.findViewById(R.id.dialog_theme_tip_sure));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertFalse(tip.isShowing());
        assertTrue(picker.isShowing());
        click(picker.findViewById(R.id.dialog_ablum_photo));
        awaitToast("修改形象照成功");
        assertFalse(picker.isShowing());
        assertNotNull(me.profile.get("personalImage"));
        assertFalse("cover1".equals(me.profile.get("personalImage")));
    }

    @Test
    public void goToIdentifyOpensThePayScreenWhileTheFeeIsUnpaid() {
        openMyTab(launch(HomeActivity.class));
        await(() -> "去认证".equals(text(R.id.status)));
        // While the status reads the unverified text, tapping it opens the pay screen with isFrom
        // 1.
        click(home.findViewById(R.id.status));
        Intent pay = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.UserPayActivity", pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("isFrom", 0));

        // the car badge: highlighted as verified, and only the ID card has a status panel
        click(home.findViewById(R.id.fgm_user_car_indent));
        ImageView car = home.findViewById(R.id.car);
        assertEquals(R.drawable.car_renzheng_tg_dj, shadowOf(car.getDrawable()).getCreatedFromResId());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.indentify_container)).getChildCount());
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        openMyTab(launch(HomeActivity.class));
        click(home.findViewById(R.id.fgm_user_info_setting));
        assertEquals("com.example.com.meimeng.usercenter.activity.UserSettingActivity", awaitStarted().getComponent().getClassName());
        click(home.findViewById(R.id.fgm_user_info_complete));
        assertEquals("com.example.com.meimeng.usercenter.activity.UserEditorActivity", awaitStarted().getComponent().getClassName());
        click(home.findViewById(R.id.user_price_item));
        Intent price = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.UserSetPriceActivity", price.getComponent().getClassName());
        // The price screen gets "男" as priceSex, and the wallet web page gets my uid as the uid
        // extra.
        assertEquals("男", price.getStringExtra("priceSex"));
        click(home.findViewById(R.id.user_wallet_item));
        Intent wallet = awaitStarted();
        assertEquals("com.example.com.meimeng.usercenter.activity.WebViewActivity", wallet.getComponent().getClassName());
        assertEquals(me.uid, wallet.getStringExtra("uid"));
    }
}
