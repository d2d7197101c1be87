/*
 * Base screen for a chat session. onCreate inflates the subclass layout and lets the subclass set
 * up its toolbar. It then reads the peer account from the intent and puts the subclass's message
 * fragment into the container id that fragment reports. setToolBar applies ToolBarOptions to a
 * toolbar view and wires the back arrow to onBackPressed.
 */
package cn.com.calriro.diz.chat.paychat.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toolbar;

import cn.com.calriro.diz.chat.model.ToolBarOptions;
import cn.com.calriro.diz.chat.paychat.fragment.MMRomMessageFragment;

/**
 * 聊天界面基类：标题栏与消息列表
 */
public abstract class MMBaseMessageActivity extends FragmentActivity {

    protected String sessionId;

    protected abstract int getContentViewId();

    protected abstract MMRomMessageFragment fragment();

    protected abstract void initToolBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolBar();
        // This runs after initToolBar, so toolbar setup in a subclass still sees sessionId as
        // null.
        sessionId = getIntent().getStringExtra("account");
        MMRomMessageFragment messageFragment = fragment();
        // commitNow adds the fragment synchronously, so it exists once onCreate returns;
        // fragment() must already have set its container id.
        getSupportFragmentManager().beginTransaction()
                .replace(messageFragment.getContainerId(), messageFragment).commitNow();
    }

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = findViewById(toolBarId);
        // 0 means no string resource, so the plain string title is used instead.
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        } else {
            toolbar.setTitle(options.titleString);
        }
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
