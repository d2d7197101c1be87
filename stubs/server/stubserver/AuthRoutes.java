/*
 * Part of the app-server stand-in: accounts, log-in and tokens (/auth/customer/*).
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class AuthRoutes {

    static void register() {
        ROUTES.put("/auth/customer/login/refresh", AuthRoutes::login);
    }

    private static Object login(StubServer.Call call) {
        Store.Account account = null;
        if (call.number("loginModel", 0) == 4) {
            account = store.byToken(call.header("token"));
        }
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        return ok(loginData(account));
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
