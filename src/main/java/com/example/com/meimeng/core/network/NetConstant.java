/*
 * Server endpoint paths, kept relative so that a request builder can prepend the host. Most paths
 * are built from a private base such as LOGIN_BASE, which itself starts with PORT, so BASE_URL +
 * LOGIN_SENDCODE gives the host followed by ":8180/auth/customer/sendAuthCode". Every value except
 * QINIU_URLPREFIX_HEADER is a compile-time constant and is inlined into the classes that read it,
 * so editing a value here requires recompiling those classes. A few paths, such as
 * USER_CENTER_TEMPLATE_GET and the LOCATION_* group, carry no port and so reach the host's default
 * port once prefixed.
 */
package com.example.com.meimeng.core.network;

import com.example.com.meimeng.MMApplication;

/**
 * Holds only public and private static strings; it has no methods or instance state.
 */
public class NetConstant {
    /**
     * Nearly every path below starts with this value. SHOP_PORT, PAY_PORT, ALBUM_PORT and
     * COMMENT_PORT are plain aliases of it, so they always equal ":8180". It begins with ":"
     * because it is appended directly after a host that has no port.
     */
    public static final String PORT = ":8180";
    /**
     * Has no trailing slash or port, because every relative path here already begins with ":" or
     * "/".
     */
    public static final String BASE_URL = "http://shop.example";
    /**
     * Same host as BASE_URL, but without the scheme.
     */
    public static final String ORL_URL = "shop.example";
    public static final String BASE_CARD_URL = "";

    /**
     * Ends in "uid=", so callers append the user id directly, e.g. an id of 42 completes it as
     * "...HOME?uid=42".
     */
    public static final String BASE_CARD_SHOP_URL = "http://shop.example/#/HOME?uid=";

    /**
     * 注册验证服务，用户登录，
     */
    public static final String LOGIN_PORT = ":8180";
    /**
     * Private prefix for the auth endpoints below; each one resolves like LOGIN_LOGIN, which
     * becomes ":8180/auth/customer/login/refresh".
     */
    private static final String LOGIN_BASE = LOGIN_PORT + "/auth/customer/";
    /**
     * 短信验证码发送服务
     */
    public static final String LOGIN_SENDCODE = LOGIN_BASE + "sendAuthCode";
    /**
     * 短信验证是否正确的服务
     */
    public static final String LOGIN_SMS = LOGIN_BASE + "validSMS";
    /**
     * 注册的服务
     */
    public static final String LOGIN_REGISTER = LOGIN_BASE + "regist";
    /**
     * 获取耳道验证码的服务
     */
    public static final String LOGIN_VALIDATE = LOGIN_BASE + "validate";
    /**
     * 修改密码
     */
    public static final String LOGIN_MODIFYPSW = LOGIN_BASE + "modifyPsw";
    /**
     * 登录服务接口
     */
    public static final String LOGIN_LOGIN = LOGIN_BASE + "login/refresh";

    /**退出登陆*/
    public static final String LOGIN_LOGINOUT = LOGIN_BASE + "loginOut";

    /**
     * 自动登录验证服务
     */
    public static final String LOGIN_AUTOLOGIN = LOGIN_BASE + "autoLogin/validate";
    /**初始化用户信息*/
    public static final String LOGIN_INITINFO = LOGIN_BASE + "initInfo/commit";

    /**
     * 七牛url拼接
     */
    public static final String QINIU_URLPREFIX_HEADER = "http://" + MMApplication.mQiniuUrlPrefix + "/";
    /**
     * Joined with the header above as header + uid + footer, so uid "42" ends in "/42.png". The
     * header is computed once from MMApplication.mQiniuUrlPrefix, at the moment NetConstant is
     * initialized.
     */
    public static final String QINIU_URLPREFIX_FOOTER = ".png";
    /**
     * 上传头像
     */
    public static final String USER_CENTER_ALBUM_UPLOAD = ":8180/file/upload";
    /**
     * 重置密码
     */
    public static final String LOGIN_RESETPSW = LOGIN_BASE + "resetPasswd";


    /**
     * 用户基础数据设置
     */

    private static final String IDENTITY_BASE = NetConstant.PORT + "/identity/";

    /**
     * The identity endpoints all share ":8180/identity/", e.g. IDENTITY_UPDATE is
     * ":8180/identity/payStatus/update".
     */
    public static final String IDENTITY_COMMIT = IDENTITY_BASE + "commit";

    public static final String IDENTITY_UPDATE = IDENTITY_BASE + "payStatus/update";

    public static final String IDENTITY_GET = IDENTITY_BASE + "get";

    public static final String IDENTITY_SHOP = IDENTITY_BASE + "item/get";
    /**
     * albumn
     */
    private static final String USER_BASE = PORT + "/user/";

    /**
     * The album endpoints use this class's private USER_BASE, ":8180/user/", e.g.
     * ":8180/user/album/list". It has no link to the route constant of the same name in
     * ARouterConstant.
     */
    public static final String USER_CENTER_ALBUM_LIST = USER_BASE + "album/list";

    public static final String USER_CENTER_ALBUM_ADD = USER_BASE + "album/add";

    public static final String USER_CENTER_ALBUM_ADD_LIST = USER_BASE + "album/addbatch";

    public static final String USER_CENTER_ALBUM_REMOVE = USER_BASE + "album/remove";

    public static final String USER_CENTER_OHTER_ABLUM_LIST = USER_BASE + "other/list";

    public static final String USER_CENTER_BASEDETAIL_GET = USER_BASE + "info/baseDetail/get";

    public static final String USER_CENTER_BANNER_CANCEL = USER_BASE + "album/banner/cancel";

    public static final String USER_CENTER_BANNER_ADD = USER_BASE + "album/banner/add";
    /**
     * 个人信息上传
     */
    public static final String USER_CENTER_INFO_UPLOAD = USER_BASE + "info/update";
    /**
     * 获取个人信息
     */
    public static final String LOAD_PERSON_DETAIL = PORT + "" + "/pre_data/info";
    /**
     * 获取首页热点资讯列表
     */
    public static final String CARD_HOT_INFO = NetConstant.PORT + "/index/list";

    /**
     * chat
     */
    public static final String CHAT_BASE = PORT + "/chat/";
    /**
     * 最近访问
     */
    public static final String CHAT_VISIT = CHAT_BASE + "recentVist";
    /**
     * 收藏
     */
    public static final String CHAT_SELECTION = CHAT_BASE + "userCollectionList";
    /**
     * 添加收藏
     */
    public static final String CHAT_ADD_SELECTION = CHAT_BASE + "addUserCollection";
    /**
     * 移除收藏
     */
    public static final String CHAT_REMOVE_SELECTION = CHAT_BASE + "removeUserCollection";

    /**
     * 记录访问
     */
    public static final String REMEBER_VISIT = CHAT_BASE + "addUserBrowse";

    /**
     * 获取系统消息/通知
     */
    public static final String CHAT_NOTIFICATION_MESSAGE = CHAT_BASE + "getNotifiEachOther";

    /**
     * 获取主页相册列表
     */
    public static final String USER_CENTER_TEMPLATE_GET = "/template/get";

    /**
     * 语言
     */
    public static final String USER_CENTER_LANGUAGE_LIST = USER_BASE + "info/language/list";

    /**支付
     * 创建订单
     */
    private static final String PAY_BASE = PORT + "/order/";
    /**创建订单*/
    public static final String PAY_ORDER_CREATE = PAY_BASE + "create";

    /**支付*/
    public static final String PAY_ORDER_PAID= PAY_BASE + "paid";

    /**
     * 购物车Port，目前有购买名片，购买红包
     */
    public static final String SHOP_PORT = PORT;

    /**
     * cart
     */
    private static final String SHOP_BASE = PORT + "/cart/";
    /**
     * 加入购物车
     */
    public static final String SHOP_CARD = SHOP_BASE + "addIntoCart";

    /**
     * 充值Port
     */
    public static final String PAY_PORT = PORT;


    /**
     * 相册端口
     */
    public static final String ALBUM_PORT = PORT;

    /**
     * 评论端口
     */
    public static final String COMMENT_PORT = PORT;

    /**
     * 获取城市数据\工作数据
     */
    public static final String CITY_DATA = PORT + "/pre_data/cityAndJobs";

    /**
     * 获取个人信息
     */
    public static final String INFO_EDITOR_MYDATA = PORT + "/pre_data/myData";

    /**
     * 更新个人信息
     */
    public static final String INFO_EDITOR_UPDATE = PORT + "/pre_data/update";

    /**
     * 兴趣选择
     */

    public static final String GET_INTEREST_DATA = PORT + "/pre_data/myInterest";

    /**
     * 打赏
     */
    public static final String LOCATION_USE_SPEAKER = "/lbs/user/use/speaker";


    /**
     * 用户中心
     */
    private static final String USER_PRE = PORT + "/pre_data/";
    /**
     * 评论设置
     */
    public static final String USER_SET_DEVICE = USER_PRE + "device";
    /**
     * 跟新评论设置
     */
    public static final String USER_SET_DEVICE_UPDATE = USER_PRE + "device/update";

    /**
     * USER_SET has the same value as CHAT_BASE, so USER_SET_BLACK_PERSON and BLACK_USER both
     * resolve to ":8180/chat/addUserBlack". Changing one of the two bases does not change the
     * other.
     */
    private static final String USER_SET = PORT + "/chat/";
    /**
     * 黑名单列表
     */
    public static final String USER_SET_BLACK_LIST = USER_SET + "userBlackList";
    /**
     * 删除黑名单
     */
    public static final String USER_SET_BLACK_PERSON_REMOVE = USER_SET + "removeUserBlack";
    /**
     * 加黑名单
     */
    public static final String USER_SET_BLACK_PERSON = USER_SET + "addUserBlack";

    /**
     * 设置定价列表
     */
    public static final String USER_SET_PRICE_LIST = PORT + "/fixPrice/list";

    /**
     * 设置定价
     */
    public static final String USER_SET_PRICE_SET = PORT + "/fixPrice/set";

    /**
     * 添加标签
     */
    public static final String ADD_TAG = USER_PRE + "addTag";

    /**
     * 更新标签
     */
    public static final String UPDATE_TAG = USER_PRE + "updateTag";

    /**
     * 获取举报列表
     */
    public static final String GET_REPORT_LIST = PORT + "/chat/getAccuseList";


    /**
     * 地址标签
     */

    private static final String LOCATION_BASE = "/lbs/user/";

    /**
     * 获取坐标点
     */
    public static final String LOCATION_GET = LOCATION_BASE + "coordinate/get";

    /**
     * 上传坐标点
     */
    public static final String LOCATION_PUT = LOCATION_BASE + "coordinate/put";


    /**
     * 地址传递
     */
    public static final String LOCATION_PASS = LOCATION_BASE + "location/pass";


    /**
     * 获取打赏配置表
     */
    public static final String LOCATION_GET_SPEAKER = LOCATION_BASE + "get/speaker";

    private static final String CARD_BASE = PORT + "/index/";


    /**
     * 黑名单接口
     */
    public static final String BLACK_USER = CHAT_BASE + "addUserBlack";

    /**
     * 举报用户
     */
    public static final String ACCUSE_USER = CHAT_BASE + "accuseUser";
}
