/*
 * Part of the app-server stand-in: black list, push setting and chat price (/chat/*UserBlack*, /pre_data/device*, /fixPrice/*).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class SettingRoutes {

    /** The server's chat price items: id and price (yuan). */
    static final int[][] PRICES = {{1, 0}, {2, 2}, {3, 6}, {4, 8}, {5, 10}, {6, 99}};

    static void register() {
        ROUTES.put("/chat/userBlackList", signedIn((call, me) -> {
            List<Object> rows = new ArrayList<>();
            for (String uid : Store.of(store.blacks, me.uid)) {
                if (store.accounts.containsKey(uid)) {
                    Map<String, Object> row = MessageRoutes.person(store.accounts.get(uid));
                    row.put("insertTime", store.blackTimes.get(me.uid + ">" + uid));
                    rows.add(row);
                }
            }
            int size = call.number("pageSize", 10);
            int from = Math.min(rows.size(), (call.number("currentPage", 1) - 1) * size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
            return ok(data);
        }));
        // the profile popup and the chat settings send "toTid", UserSetModule "toUid"
        ROUTES.put("/chat/addUserBlack", signedIn((call, me) -> {
            String toUid = call.text("toUid") != null ? call.text("toUid") : call.text("toTid");
            if (!store.accounts.containsKey(toUid) || toUid.equals(me.uid)) {
                return fail(400, "用户不存在");
            }
            Store.of(store.blacks, me.uid).add(toUid);
            store.blackTimes.put(me.uid + ">" + toUid, StubServer.now());
            return ok(null);
        }));
        ROUTES.put("/chat/removeUserBlack", signedIn((call, me) -> {
            if (!Store.of(store.blacks, me.uid).remove(call.text("toUid"))) {
                return fail(400, "该用户不在黑名单中");
            }
            return ok(null);
        }));
        ROUTES.put("/pre_data/device", signedIn((call, me) -> {
            Integer push = store.pushSettings.get(me.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userDeviceEntity", Collections.singletonMap("sysPushMessage", push == null ? 1 : push));
            return ok(data);
        }));
        ROUTES.put("/pre_data/device/update", signedIn((call, me) -> {
            store.pushSettings.put(me.uid, call.number("sysPushMessage", 1));
            return ok(null);
        }));
        ROUTES.put("/fixPrice/list", signedIn((call, me) -> {
            List<Object> items = new ArrayList<>();
            for (int[] item : PRICES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", item[0]);
                row.put("price", item[1]);
                items.add(row);
            }
            return ok(items);
        }));
        ROUTES.put("/fixPrice/set", signedIn((call, me) -> {
            for (int[] item : PRICES) {
                if (String.valueOf(item[0]).equals(call.text("itemId"))) {
                    me.profile.put("itemSkuId", String.valueOf(item[0]));
                    me.profile.put("price", String.valueOf(item[1]));
                    return ok(null);
                }
            }
            return fail(400, "定价不存在");
        }));
    }
}
