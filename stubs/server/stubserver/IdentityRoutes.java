/*
 * Part of the app-server stand-in: file uploads and identity records (/file/upload, /identity/*).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class IdentityRoutes {

    static void register() {
        ROUTES.put("/file/upload", IdentityRoutes::upload);
        ROUTES.put("/identity/commit", signedIn(IdentityRoutes::commit));
        ROUTES.put("/identity/get", IdentityRoutes::get);
    }

    /** Keeps each file part under a new id (served at /file/<id>.png); answers the ids in order. */
    private static Object upload(StubServer.Call call) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (byte[] bytes : call.files.values()) {
            String id = store.nextId();
            store.files.put(id, bytes);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("success", true);
            data.add(item);
        }
        return ok(data);
    }

    /** A new record under review for the identity type; a paid fee stays paid. */
    private static Object commit(StubServer.Call call, Store.Account account) {
        String type = call.text("identityType");
        Map<String, Object> old = account.identities.get(type);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("status", 2);
        record.put("commitTime", StubServer.now());
        record.put("context", call.text("identityContext"));
        if (old != null && old.get("payStatus") != null) {
            record.put("payStatus", old.get("payStatus"));
        }
        account.identities.put(type, record);
        return ok(null);
    }

    private static Object get(StubServer.Call call) {
        Store.Account account = store.accounts.get(call.text("uid"));
        if (account == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        Map<String, Object> record = account.identities.get(call.text("identityType"));
        return ok(record == null ? new LinkedHashMap<String, Object>() : record);
    }
}
