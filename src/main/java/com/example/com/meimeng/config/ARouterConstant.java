/*
 * Route path strings grouped by screen area, each built by appending a segment to a base prefix
 * such as "/home/" or "/user/". Every value is a constant expression, so the compiler copies the
 * strings into any class that reads them, and a change here requires rebuilding those classes.
 */
package com.example.com.meimeng.config;

/**
 * Holds no state; every member is a constant string or a nested holder of constant strings.
 */
public class ARouterConstant {

    /**
     * 商店
     */
    public class Shop {
        /**
         * Shop uses the same "/home/" prefix as Home, so SHOP_ORDER resolves to "/home/order", in
         * the same path space as the Home routes.
         */
        public static final String SHOP_BASE = "/home/";
        public static final String SHOP_ORDER = SHOP_BASE + "order";
    }

    /**
     * Home
     */
    public class Home {
        /**
         * Same value as Shop.SHOP_BASE but declared separately, so changing one leaves the other
         * unchanged.
         */
        public static final String HOME_BASE = "/home/";
        /**
         * 搜一搜page
         */
        public static final String HOME_SEARCH = HOME_BASE + "search";
        /**
         * 最近访问
         */
        public static final String HOME_RECENT_VISIT = HOME_BASE + "recent/visit";
        /**
         * 收藏
         */
        public static final String HOME_SELECTION_FRIEND = HOME_BASE + "selection/friend";

        /**
         * 系统消息
         */
        public static final String HOME_SYSTEM_MESSAGE = HOME_BASE + "system/message";

        /**
         * 通知消息
         */
        public static final String HOME_NOTIFICATION_MESSAGE = HOME_BASE + "notification/message";
    }

    /**
     * USER
     */
    public class User {
        /**
         * Same value as the outer ARouterConstant.USER_BASE, but the two are independent
         * constants.
         */
        public static final String USER_BASE = "/user/";
        public static final String USER_PAY = USER_BASE + "/pay";
        public static final String USER_SEX = USER_BASE + "/sex";
        public static final String USER_NICK = USER_BASE + "/nick";
        public static final String USER_HEAD = USER_BASE + "/head";

        /**
         * 照片更多页
         */
        public static final String USER_PHOTO_WALL_MORE = USER_BASE + "photo/wall";

        /**
         * 名片信息编辑
         */
        public static final String USER_CARD_EDITOR = USER_BASE + "card/editor";
        /**
         * 名片信息设置
         */
        public static final String USER_CARD_SETTING = USER_BASE + "card/setting";
        /**
         * 名片信息
         */
        public static final String USER_CARD = USER_BASE + "card";
        /**
         * base info
         */
        public static final String USER_CARD_INFO = USER_BASE + "card/info/";

        /**
         * Shares the "/user/card/info/" prefix with USER_CARD_INFO, giving "/user/card/info/set".
         */
        public static final String USER_CARD_INFO_SET = USER_BASE + "card/info/set";

        /**
         * 地址
         */
        public static final String USER_CARD_EDITOR_LOCATION = USER_CARD + "/location";

        /**
         * 食物
         */
        public static final String USER_CARD_EDITOR_FOOD = USER_CARD + "/food ";

        /**
         * The editor routes build on USER_CARD rather than USER_BASE, e.g. "/user/card" + "/music"
         * = "/user/card/music".
         */
        public static final String USER_CARD_EDITOR_MUSIC = USER_CARD + "/music";

        public static final String USER_CARD_EDITOR_MOVICE = USER_CARD + "/movice";

        public static final String USER_CARD_EDITOR_SPROTS = USER_CARD + "/sprots";

        public static final String USER_CARD_EDITOR_TOUR = USER_CARD + "/tour";

        public static final String USER_CARD_EDITOR_PRO = USER_CARD + "/pro";


        public static final String USER_CARD_EDITOR_MARRIGE = USER_CARD + "/marrige";

        public static final String USER_CARD_EDITOR_INCOMING = USER_CARD + "/incoming";
        
        public static final String USER_CARD_EDITOR_HEIGHT = USER_CARD + "/height";

        public static final String USER_CARD_EDITOR_WEIGHT = USER_CARD + "/weight";

        /**
         * 重置密码
         */
        public static final String USER_RESET_PWD = USER_BASE + "reset/pwd";

        /**
         * 支付设置
         */
        public static final String USER_SET_PRICE = USER_BASE + "set/price";

        /**
         * 拉黑首页
         */
        public static final String USER_SET_BLACK = USER_BASE + "black/list";

        /**
         * 支付密码重置
         */
        public static final String USER_PWD_RESET = USER_BASE + "pwd/reset";
    }

    /**
     * LOGIN
     */
    public static final String LOGIN_BASE = "/login/";

    /**
     * Declared as a bare prefix ending in "/", with nothing appended to it in this class.
     */
    public static final String WEB_VIEW = "/webview/";

    /**
     * Resolves to "/login/pswSetting".
     */
    public static final String LOGIN_PASSWORD_SETTING = LOGIN_BASE + "pswSetting";

    /**
     * 注册页面
     */
    public static final String LOGIN_REGIST = LOGIN_BASE + "regist";


    /**
     * 消息
     */
    public static final String MESSAGE_BASE="/message/";

    /**
     * Equal in value to User.USER_BASE, so ARouterConstant.USER_BASE and
     * ARouterConstant.User.USER_BASE give equal strings that are declared independently.
     */
    public static final String USER_BASE = "/user/";

}
