// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): one third-party platform.
// authorize()/showUser() sign in as the user set with ShareSDK.setAuthorizedUser (onComplete with
// getDb() filled) or report onCancel when no one authorised; share() records the parameters
// (stand-in-only getLastShare) and reports onComplete. No networking. The listener is called
// from a background thread, as ShareSDK does.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private volatile PlatformActionListener listener;
    private volatile ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    /**
     * The account argument is ignored: the same authorised user is reported whichever account
     * ShareSDK would have looked up.
     */
    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        lastShare = params;
        report(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Stand-in only: the parameters of the last share() on this platform, or null. */
    public ShareParams getLastShare() {
        return lastShare;
    }

    private void signIn(int action) {
        String[] user = ShareSDK.authorizedUser(name);
        if (user == null) {
            db.set(null, null, null, null);
            report(action, null);
            return;
        }
        db.set(user[0], user[1], user[2], user[3]);
        HashMap<String, Object> res = new HashMap<>();
        res.put("userId", user[0]);
        res.put("userName", user[1]);
        res.put("userGender", user[2]);
        res.put("userIcon", user[3]);
        report(action, res);
    }

    /** Calls the listener on a background thread: onComplete with res, or onCancel when res is null. */
    private void report(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Thread(() -> {
            if (res == null) {
                l.onCancel(Platform.this, action);
            } else {
                l.onComplete(Platform.this, action, res);
            }
        }, "ShareSDK-" + name).start();
    }

    /**
     * Holds only title, title URL, text and image URL; ShareSDK's share parameters carry many more
     * fields.
     */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
