/*
 * Part of the app-server stand-in: accounts, log-in and tokens (/auth/customer/*).
 */
package stubserver;

import com.netease.nimlib.sdk.ImCloud;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.reply;
import static stubserver.StubServer.store;

class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        ROUTES.put("/auth/customer/login/refresh", AuthRoutes::login);
        ROUTES.put("/auth/customer/sendAuthCode", AuthRoutes::sendAuthCode);
        ROUTES.put("/auth/customer/validSMS", AuthRoutes::validSMS);
        ROUTES.put("/auth/customer/regist", AuthRoutes::regist);
        ROUTES.put("/auth/customer/resetPasswd", AuthRoutes::resetPasswd);
        ROUTES.put("/auth/customer/loginOut", AuthRoutes::loginOut);
        ROUTES.put("/auth/customer/modifyPsw", AuthRoutes::modifyPsw);
    }

    /** loginModel 1 mobile and password, 3 third party (found by thirdUid or created), 4 token refresh. */
    private static Object login(StubServer.Call call) {
        Store.Account account = null;
        int model = call.number("loginModel", 0);
        if (model == 4) {
            account = store.byToken(call.header("token"));
        } else if (model == 1) {
            account = store.byMobile(call.text("mobile"));
            if (account == null || !account.pwd.equals(call.text("pwd"))) {
                return fail(400, "手机号或密码错误");
            }
        } else if (model == 3 && call.text("thirdUid") != null) {
            account = byThirdUid(call.text("thirdUid"));
            if (account == null) {
                account = store.createAccount(null, null);
                account.thirdUid = call.text("thirdUid");
                account.profile.put("nickname", call.text("nickname"));
                account.profile.put("icon", call.text("thirdIcon"));
                ImCloud.registerAccount(account.uid, account.token, call.text("nickname"));
            }
        }
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        if (account.token == null) {
            store.newToken(account);
        }
        return ok(loginData(account));
    }

    private static Store.Account byThirdUid(String thirdUid) {
        for (Store.Account account : store.accounts.values()) {
            if (thirdUid.equals(account.thirdUid)) {
                return account;
            }
        }
        return null;
    }

    /** A new random code for the mobile; the SMS gateway is this store (Store.smsCode). */
    private static Object sendAuthCode(StubServer.Call call) {
        String mobile = call.text("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return fail(400, "请填写手机号码");
        }
        store.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        return reply(200, "验证码已发送", null);
    }

    private static boolean codeMatches(StubServer.Call call) {
        String code = store.smsCodes.get(call.text("mobile"));
        return code != null && code.equals(call.text("authCode"));
    }

    private static Object validSMS(StubServer.Call call) {
        return codeMatches(call) ? ok(null) : fail(400, "验证码错误");
    }

    private static Object regist(StubServer.Call call) {
        if (!codeMatches(call)) {
            return fail(400, "验证码错误");
        }
        if (store.byMobile(call.text("mobile")) != null) {
            return fail(400, "该手机号已注册");
        }
        store.smsCodes.remove(call.text("mobile"));
        Store.Account account = store.createAccount(call.text("mobile"), call.text("pwd"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", account.uid);
        data.put("token", account.token);
        data.put("qiniuUrlPrefix", Store.FILE_PREFIX);
        return ok(data);
    }

    private static Object resetPasswd(StubServer.Call call) {
        Store.Account account = store.byMobile(call.text("mobile"));
        if (account == null) {
            return fail(400, "该手机号未注册");
        }
        account.pwd = call.text("pwd");
        return ok(null);
    }

    /** Ends the session of the uid header: its token is refused from now on. */
    private static Object loginOut(StubServer.Call call) {
        Store.Account account = store.accounts.get(call.header("uid"));
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        account.token = null;
        return ok(null);
    }

    /** LoginModule sends the new password as pwd and its confirmation as newPwd. */
    private static Object modifyPsw(StubServer.Call call) {
        Store.Account account = store.accounts.get(call.header("uid"));
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        String pwd = call.text("pwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equals(call.text("newPwd"))) {
            return fail(400, "两次输入的密码不一致");
        }
        account.pwd = pwd;
        return ok(null);
    }

    /** The log-in reply: image prefix, profile completeness and the user with its token. */
    static Map<String, Object> loginData(Store.Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", account.uid);
        user.put("mobile", account.mobile);
        user.put("token", account.token);
        user.put("nickname", account.profile.get("nickname"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("qiniuUrlPrefix", Store.FILE_PREFIX);
        data.put("integrityStatus", account.profile.containsKey("nickname") ? 1 : 2);
        data.put("user", user);
        return data;
    }
}
