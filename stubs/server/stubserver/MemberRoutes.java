/*
 * Part of the app-server stand-in: reports (/chat/getAccuseList, /chat/accuseUser).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class MemberRoutes {

    /** The server's own dictionary of report reasons: code, name. */
    static final String[][] REASONS = {{"1", "垃圾广告"}, {"2", "辱骂"}, {"3", "骚扰"}, {"4", "欺诈"}};

    static void register() {
        ROUTES.put("/chat/getAccuseList", MemberRoutes::accuseList);
        ROUTES.put("/chat/accuseUser", signedIn(MemberRoutes::accuse));
    }

    private static Object accuseList(StubServer.Call call) {
        List<Map<String, Object>> dicts = new ArrayList<>();
        for (String[] reason : REASONS) {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put("dictTypeCode", reason[0]);
            dict.put("dictTypeName", reason[1]);
            dicts.add(dict);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accuseDicts", dicts);
        return ok(data);
    }

    /** {accuseEntity: {uid, toUid, accuseType}}: one report by the signed-in member. */
    private static Object accuse(StubServer.Call call, Store.Account me) {
        JsonObject entity = call.body.has("accuseEntity") ? call.body.getAsJsonObject("accuseEntity") : call.body;
        String toUid = text(entity, "toUid");
        String type = text(entity, "accuseType");
        if (toUid == null || !store.accounts.containsKey(toUid) || type == null || type.isEmpty()) {
            return fail(400, "举报信息不完整");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("uid", me.uid);
        report.put("toUid", toUid);
        report.put("accuseType", type);
        store.reports.add(report);
        return ok(null);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
