/*
 * Covers the identity-card screen in its two entry modes. Before each test the gallery is made to
 * hold one small PNG. Picking it from the photo-source dialog uploads it and commits it. A test
 * then checks what was stored, and that the screen closes or opens HOME. RxBus delivery of the
 * tag-update event is caught through onUpdateTag while the test is registered on BusHelper. The
 * last test shows that committing with no signed-in account ends in the failure toast.
 */
package com.example.com.meimeng.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.android_base.core.common.eventbus.BusHelper;
import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.login.activity.IDCardActivity;
import com.example.com.meimeng.usercenter.event.UserInfoEvent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.yiqihudong.imageutil.ImageSelectedHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

import static com.example.com.meimeng.login.LogingActivityTest.HOME;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IDCardActivityTest extends AppTesting {

    /**
     * Set by onUpdateTag only while this test is registered on BusHelper.
     */
    private boolean tagUpdated;

    @Subscribe
    public void onUpdateTag(UserInfoEvent.UpdateTagEvent event) {
        tagUpdated = true;
    }

    @Before
    public void galleryHoldsAnIdCardPhoto() throws IOException {
        // A 200x100 PNG in the cache, set as the only gallery entry, so every gallery pick returns
        // this file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "idcard.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageSelectedHelper.setGallery(Collections.singletonList(file.getPath()));
    }

    private IDCardActivity open(int isHomeSkip) {
        return launch(IDCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), IDCardActivity.class)
                .putExtra("isHomeSkip", isHomeSkip));
    }

    private static void pickFromGallery() {
        // The album option of the most recently shown dialog, which is the photo-source picker
        // opened by the previous click.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ablum_photo));
    }

    @Test
    public void photoFromHomeIsUploadedCommittedAndCloses() throws IOException {
        Store.Account account = signIn("13700000001", "小美");
        // Registered before the screen opens, so the event posted on commit is caught.
        BusHelper.registe(this);
        IDCardActivity card = open(IDCardActivity.HOME_PAGE);
        assertEquals(View.VISIBLE, card.findViewById(R.id.set_back_rel).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.base_card_skip).getVisibility());
        // The help entry opens a popup window, checked through the application shadow.
        click(card, R.id.base_card_toast);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        click(card, R.id.base_card_phone_add_line);
        pickFromGallery();
        awaitToast("身份认证成功");
        assertTrue(card.isFinishing());
        assertTrue(tagUpdated);
        BusHelper.unRegiste(this);

        // The identity record stored under key "1" must end with status 2.
        Map<String, Object> record = account.identities.get("1");
        assertEquals(2, record.get("status"));
        // The record's context names the uploaded file. Fetching it from the file prefix and
        // matching the PNG signature shows the bitmap itself was stored.
        try (Response served = new OkHttpClient().newCall(new Request.Builder()
                .url("http://" + Store.FILE_PREFIX + "/" + record.get("context") + ".png").build()).execute()) {
            byte[] png = served.body().bytes();
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        }
    }

    @Test
    public void fromSignUpTheSkipDialogContinuesOrSkipsHome() {
        signIn("13700000002", "小美");
        // REGIEST mode shows the skip button, while HOME_PAGE shows the back bar and hides skip.
        IDCardActivity card = open(IDCardActivity.REGIEST);
        assertEquals(View.VISIBLE, card.findViewById(R.id.base_card_skip).getVisibility());
        click(card, R.id.base_card_skip);
        Dialog skip = ShadowDialog.getLatestDialog();
        // Continuing closes the skip dialog and keeps the upload path. After success the app opens
        // HOME and finishes this screen.
        click(skip.findViewById(R.id.dialog_card_continue));
        pickFromGallery();
        awaitToast("身份认证成功");
        assertEquals(HOME, awaitStarted().getComponent().getClassName());
        assertTrue(card.isFinishing());

        IDCardActivity again = open(IDCardActivity.REGIEST);
        click(again, R.id.base_card_skip);
        // Skipping opens HOME without any upload.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_card_skip));
        assertEquals(HOME, awaitStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void commitWithoutALoginFails() {
        // No signIn here, so the commit runs without a logged-in account and reports failure.
        click(open(IDCardActivity.HOME_PAGE), R.id.base_card_sure);
        pickFromGallery();
        awaitToast("身份认证失败");
    }
}
