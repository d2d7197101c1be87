/*
 * Exercises the two photo screens end to end. UserMorePhotoActivity, opened for another member
 * with meType 1 and toUid, loads only that member's album into its grid as full file URLs. A tap
 * starts UserPhotoWallActivity with the tapped index under "position" and the whole list under
 * "list". The second test opens that viewer on three local PNG files and checks its 1-based page
 * counter and total. It then checks that a long press opens a sheet whose cancel button closes it,
 * and that the back key finishes the viewer.
 */
package com.example.com.meimeng.usercenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;
import com.example.com.meimeng.usercenter.activity.UserMorePhotoActivity;
import com.example.com.meimeng.usercenter.activity.UserPhotoWallActivity;
import com.yiqihudong.imageutil.HackyViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserMorePhotoActivityTest extends AppTesting {

    @Test
    public void anotherMembersWallShowsHisAlbumAndOpensTheTappedPhoto() {
        // Seeding my album with one photo and the other member's with two means a grid count of 2
        // can only come from toUid's album, not from mine or both.
        Store.Account me = signIn("13800000000", "小美");
        me.album.add("mine");
        Store.Account other = StubServer.store().createAccount("13900000000", "x");
        other.album.addAll(Arrays.asList("his1", "his2"));
        UserMorePhotoActivity wall = launch(UserMorePhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserMorePhotoActivity.class).putExtra("meType", 1).putExtra("toUid", other.uid));
        GridView grid = wall.findViewById(R.id.act_user_wall_gdv);
        // The album arrives asynchronously, so the adapter is polled until it holds exactly the
        // two entries before any item is read.
        await(() -> grid.getAdapter().getCount() == 2);
        // Items are the stored names turned into URLs by adding the file server prefix and a
        // ".png" suffix, so "his1" becomes the URL asserted here.
        assertEquals("http://shop.example:8180/file/his1.png", grid.getAdapter().getItem(0));
        // A null view is passed because only the position matters to this check; position 0 is the
        // first of the other member's photos.
        grid.performItemClick(null, 0, 0);
        Intent viewer = awaitStarted();
        // The viewer receives the tapped index unchanged (0) and the full two-item list, not just
        // the tapped photo.
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertEquals(2, viewer.getStringArrayListExtra("list").size());
    }

    @Test
    public void theViewerPagesThroughThePhotosAndALongPressOpensTheSheet() throws IOException {
        // Three real 40×40 PNG files are written so the viewer has decodable images; their plain
        // file paths go in the list, not URLs.
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(file.getPath());
        }
        UserPhotoWallActivity viewer = launch(UserPhotoWallActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserPhotoWallActivity.class).putExtra("list", photos).putExtra("position", 1));
        TextView at = viewer.findViewById(R.id.act_user_wall_text);
        // The counter is 1-based: starting at position 1 shows "2" out of a total of "3".
        assertEquals("2", at.getText().toString());
        assertEquals("3", ((TextView) viewer.findViewById(R.id.act_user_wall_text_total)).getText().toString());
        HackyViewPager pager = viewer.findViewById(R.id.act_user_wall_viewpager);
        // Passing false for smooth scrolling switches the page at once, so the counter can be
        // checked straight after without waiting for an animation.
        pager.setCurrentItem(2, false);
        assertEquals("3", at.getText().toString());

        // The pager's first child page is taken as an ImageView. The touch is sent only after its
        // bitmap has been decoded into a drawable.
        ImageView page = (ImageView) pager.getChildAt(0);
        await(() -> page.getDrawable() != null);
        // ACTION_DOWN at time 0, one second of main-looper time, then ACTION_UP at 1000 ms makes
        // the gesture last long enough to count as a long press rather than a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        // The sheet is the most recently created dialog; its cancel button must dismiss it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.dialog_photo_wall_canel).performClick();
        assertFalse(sheet.isShowing());

        // The back key is delivered straight through onKeyDown, and the viewer must start
        // finishing.
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
    }
}
