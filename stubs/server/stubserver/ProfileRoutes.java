/*
 * Part of the app-server stand-in: profiles, albums and the identity fee (/pre_data/info, /user/album/*, /user/other/list, /identity/item/get, /identity/payStatus/update).
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class ProfileRoutes {

    /** The identity-fee item (an order of this sku is an "identity" order) and its price. */
    static final String IDENTITY_SKU = "900";
    static final double IDENTITY_PRICE = 30;
    private static final String[] IDENTITY_NAMES = {"身份认证", "房产认证", "车辆认证", "学历认证"};

    static void register() {
        ROUTES.put("/pre_data/info", ProfileRoutes::info);
        ROUTES.put("/user/album/list", signedIn(ProfileRoutes::album));
        ROUTES.put("/user/album/addbatch", signedIn(ProfileRoutes::addAlbum));
        ROUTES.put("/user/other/list", signedIn((call, me) -> {
            Store.Account other = store.accounts.get(call.text("toUid"));
            return other == null ? fail(404, "用户不存在") : album(call, other);
        }));
        ROUTES.put("/identity/item/get", signedIn((call, me) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Integer.valueOf(IDENTITY_SKU));
            item.put("price", IDENTITY_PRICE);
            List<Object> items = new ArrayList<>();
            items.add(item);
            return ok(items);
        }));
        ROUTES.put("/identity/payStatus/update", signedIn(ProfileRoutes::payStatus));
    }

    /** My profile ({uid}) or another member's ({uid, toUid}, with what he is to me). */
    private static Object info(StubServer.Call call) {
        Store.Account me = store.byToken(call.header("token"));
        String toUid = call.text("toUid");
        Store.Account account = store.accounts.get(toUid != null ? toUid : call.text("uid"));
        if (me == null) {
            return fail(401, "登录已失效，请重新登录");
        }
        if (account == null) {
            return fail(404, "用户不存在");
        }
        Map<String, String> p = account.profile;
        Map<String, Object> info = MessageRoutes.person(account);
        info.put("cityName", info.remove("city"));
        info.put("height", p.get("height"));
        for (String key : new String[]{"personalImage", "constellation", "yearIncome", "birth", "nationality", "maritalStatus",
                "companyIndustry", "occupation", "itemSkuId"}) {
            info.put(key, p.get(key));
        }
        info.put("price", HomeRoutes.number(p.get("price")));
        Map<String, Object> data = new LinkedHashMap<>();
        if (toUid != null) {
            if (Store.of(store.carts, me.uid).contains(account.uid)) {
                info.put("cartId", me.uid + "-" + account.uid);
            }
            data.put("isCollected", Store.of(store.favourites, me.uid).contains(account.uid) ? 1 : 2);
            data.put("isFriends", invited(me.uid, account.uid, 2) || invited(account.uid, me.uid, 2) ? 1 : 2);
            data.put("havaInvited", invited(me.uid, account.uid, 0) ? 1 : 2);
        }
        data.put("info", info);
        data.put("integrity", EditorRoutes.integrity(account));
        data.put("hobbies", EditorRoutes.hobbyNames(account));
        List<Object> albums = new ArrayList<>();
        for (String pid : account.album) {
            albums.add(pid(pid));
        }
        data.put("userAlbums", albums);
        data.put("userIdentityStatus", identities(account));
        return ok(data);
    }

    private static boolean invited(String from, String to, int isAccept) {
        for (Map<String, Object> invite : store.invites.values()) {
            Object accept = invite.get("isAccept");
            if (from.equals(String.valueOf(invite.get("from"))) && to.equals(String.valueOf(invite.get("to")))
                    && accept instanceof Number && ((Number) accept).intValue() == isAccept) {
                return true;
            }
        }
        return false;
    }

    /** The four identity types in order; status 1 (none) carries the texts that invite one. */
    private static List<Object> identities(Store.Account account) {
        List<Object> statuses = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            Map<String, Object> record = account.identities.get(String.valueOf(type));
            Map<String, Object> status = new LinkedHashMap<>();
            int code = record == null || record.get("status") == null ? 1 : ((Number) record.get("status")).intValue();
            status.put("status", code);
            for (String key : new String[]{"name", "phone", "iDCardNum", "commitTime", "identityTime"}) {
                status.put(key, record == null ? null : record.get(key));
            }
            if (code == 1) {
                status.put("desc1", IDENTITY_NAMES[type - 1]);
                status.put("desc2", "认证后更受信任");
            }
            statuses.add(status);
        }
        return statuses;
    }

    private static Map<String, Object> pid(String pid) {
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("pid", pid);
        return photo;
    }

    /** The account's album, a page at a time: {list: [{pid}]}. */
    private static Object album(StubServer.Call call, Store.Account account) {
        List<Object> list = new ArrayList<>();
        int size = call.number("pageSize", account.album.size());
        int from = (call.number("currentPage", 1) - 1) * size;
        for (int i = from; i < Math.min(account.album.size(), from + size); i++) {
            list.add(pid(account.album.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    /** Adds the uploaded files named by pids to my album. */
    private static Object addAlbum(StubServer.Call call, Store.Account me) {
        int added = 0;
        if (call.body.has("pids")) {
            for (JsonElement pid : call.body.getAsJsonArray("pids")) {
                if (store.files.containsKey(pid.getAsString())) {
                    me.album.add(pid.getAsString());
                    added++;
                }
            }
        }
        return added > 0 ? ok(null) : fail(400, "图片不存在");
    }

    /** Marks the identity fee paid, only when one of my identity orders has been paid. */
    private static Object payStatus(StubServer.Call call, Store.Account me) {
        for (Map<String, Object> order : store.orders.values()) {
            if (me.uid.equals(order.get("uid")) && "identity".equals(order.get("kind")) && Boolean.TRUE.equals(order.get("paid"))) {
                Map<String, Object> record = me.identities.get(call.text("identityType"));
                if (record == null) {
                    record = new LinkedHashMap<>();
                    record.put("status", 1);
                    me.identities.put(call.text("identityType"), record);
                }
                record.put("payStatus", "1");
                return ok(null);
            }
        }
        return fail(400, "认证费用未支付");
    }
}
