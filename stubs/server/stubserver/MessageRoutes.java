/*
 * Part of the app-server stand-in: notifications, visits and favourites (/chat/getNotifiEachOther, /chat/recentVist, /chat/*UserCollection*, /chat/addUserBrowse).
 */
package stubserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class MessageRoutes {

    private static final String[] INVITE_TIPS = {"向你发起了聊天邀请", "聊天邀请已拒绝", "聊天邀请已同意"};

    static void register() {
        ROUTES.put("/chat/getNotifiEachOther", signedIn(MessageRoutes::notifications));
        ROUTES.put("/chat/recentVist", signedIn(MessageRoutes::visitors));
        ROUTES.put("/chat/addUserBrowse", signedIn((call, me) -> {
            String toUid = call.text("toUid");
            if (toUid != null && !toUid.equals(me.uid)) {
                store.visits.add(new String[]{me.uid, toUid, StubServer.now()});
            }
            return ok(null);
        }));
        ROUTES.put("/chat/userCollectionList", signedIn((call, me) -> {
            List<Object> list = new ArrayList<>();
            for (String uid : Store.of(store.favourites, me.uid)) {
                if (store.accounts.containsKey(uid)) {
                    list.add(person(store.accounts.get(uid)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));
        ROUTES.put("/chat/addUserCollection", signedIn((call, me) -> {
            Store.of(store.favourites, me.uid).add(call.text("toUid"));
            return ok(null);
        }));
        ROUTES.put("/chat/removeUserCollection", signedIn((call, me) ->
                Store.of(store.favourites, me.uid).remove(call.text("toUid")) ? ok(null) : fail(400, "该用户不在甄选列表中")));
    }

    /** Who has written to me: the invitations addressed to me, newest first. */
    private static Object notifications(StubServer.Call call, Store.Account me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> invite : store.invites.values()) {
            Store.Account from = store.accounts.get(String.valueOf(invite.get("from")));
            if (me.uid.equals(String.valueOf(invite.get("to"))) && from != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", from.uid);
                row.put("icon", from.profile.get("icon"));
                row.put("nickname", from.profile.get("nickname"));
                row.put("time", invite.get("time"));
                Object accept = invite.get("isAccept");
                row.put("tip", INVITE_TIPS[accept instanceof Number ? ((Number) accept).intValue() : 0]);
                rows.add(0, row);
            }
        }
        return ok(page(rows, call));
    }

    /** The members who viewed my profile, latest visit first, with how many and how many women. */
    private static Object visitors(StubServer.Call call, Store.Account me) {
        Map<String, String> last = new LinkedHashMap<>();
        for (int i = store.visits.size() - 1; i >= 0; i--) {
            String[] visit = store.visits.get(i);
            if (visit[1].equals(me.uid) && store.accounts.containsKey(visit[0]) && !last.containsKey(visit[0])) {
                last.put(visit[0], visit[2]);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        int women = 0;
        for (Map.Entry<String, String> visitor : last.entrySet()) {
            Map<String, Object> row = person(store.accounts.get(visitor.getKey()));
            row.put("lastActiveTime", visitor.getValue());
            women += "1".equals(row.get("sex")) ? 1 : 0;
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(rows.size()));
        data.put("women", String.valueOf(women));
        data.put("list", page(rows, call));
        return ok(data);
    }

    /** A member as the lists show one: height without its unit (the app adds "cm"), age from birth. */
    static Map<String, Object> person(Store.Account account) {
        Map<String, String> p = account.profile;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", account.uid);
        row.put("icon", p.get("icon"));
        row.put("nickname", p.get("nickname"));
        String birth = p.get("birth");
        row.put("age", birth == null || birth.length() < 10 ? null
                : String.valueOf(Period.between(LocalDate.parse(birth.substring(0, 10)), LocalDate.now()).getYears()));
        row.put("sex", p.get("sex"));
        row.put("city", p.get("city"));
        row.put("height", p.get("height") == null ? null : p.get("height").replace("cm", ""));
        return row;
    }

    private static <T> List<T> page(List<T> rows, StubServer.Call call) {
        int size = call.number("pageSize", rows.size());
        int from = Math.min(rows.size(), (call.number("currentPage", 1) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }
}
