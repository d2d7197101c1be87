/*
 * Checks the system-message screen, which needs no sign-in and has all four entries in its adapter
 * at launch. The first two rows show numbered test content. Row 0 uses a layout with a head view,
 * and row 1 uses one with an image instead. Tapping a row is expected to toast its position.
 */
package com.example.com.meimeng.main.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.example.com.meimeng.AppTesting;
import com.example.com.meimeng.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ChatSystemActivityTest extends AppTesting {

    @Test
    public void systemMessagesAreListedAndARowTapShowsItsPosition() {
        ChatSystemActivity screen = launch(ChatSystemActivity.class);
        ListView list = screen.chatSystemListview.getRefreshView().getRefreshableView();
        assertEquals(4, list.getAdapter().getCount());
        await(() -> list.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.fgm_chat_system_content);
            assertEquals("测试内容" + i, content.getText().toString());
        }
        assertNotNull(list.getChildAt(0).findViewById(R.id.fgm_chat_system_head));
        assertNull(list.getChildAt(1).findViewById(R.id.fgm_chat_system_head));
        assertNotNull(list.getChildAt(1).findViewById(R.id.fgm_chat_system_img_content));

        list.performItemClick(list.getChildAt(1), 1, 1);
        awaitToast("1");
    }
}
