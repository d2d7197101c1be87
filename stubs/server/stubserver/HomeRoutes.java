/*
 * Part of the app-server stand-in: home cards, search, cart and city/job data (/index/list, /cart/*, /pre_data/cityAndJobs).
 */
package stubserver;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class HomeRoutes {

    static void register() {
        ROUTES.put("/index/list", signedIn(HomeRoutes::cards));
        ROUTES.put("/cart/addIntoCart", signedIn(HomeRoutes::addIntoCart));
        ROUTES.put("/pre_data/cityAndJobs", call -> {
            try {
                return ok(JsonParser.parseString(new String(Files.readAllBytes(
                        Paths.get("stubs/server/stubserver/city_jobs.json")), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                return fail(500, "数据读取失败");
            }
        });
    }

    /** The other members as cards, a page at a time; a search (it carries "sex") keeps those matching its filters. */
    private static Object cards(StubServer.Call call, Store.Account me) {
        boolean search = call.body.has("sex");
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Store.Account account : store.accounts.values()) {
            Map<String, Object> card = card(account);
            if (!account.uid.equals(me.uid) && (!search || matches(call, account, card))) {
                cards.add(card);
            }
        }
        int size = call.number("pageSize", cards.size());
        int from = Math.min(cards.size(), (call.number("currentPage", 1) - 1) * size);
        return ok(cards.subList(from, Math.min(cards.size(), from + size)));
    }

    /** A card's fields from the member's profile: sex as 男/女, height as a number, age from birth. */
    private static Map<String, Object> card(Store.Account account) {
        Map<String, String> p = account.profile;
        Map<String, Object> card = MessageRoutes.person(account);
        card.put("sex", "0".equals(p.get("sex")) ? "男" : "1".equals(p.get("sex")) ? "女" : null);
        card.put("height", number(card.remove("height")));
        card.put("cityName", card.remove("city"));
        card.put("constellation", p.get("constellation"));
        card.put("yearIncome", p.get("yearIncome"));
        card.put("itemSkuId", p.get("itemSkuId"));
        card.put("price", number(p.get("price")));
        return card;
    }

    private static boolean matches(StubServer.Call call, Store.Account account, Map<String, Object> card) {
        int sex = call.number("sex", -1);
        String toUid = call.text("toUid");
        return (sex != 0 && sex != 1 || String.valueOf(sex).equals(account.profile.get("sex")))
                && within(call, "Age", card.get("age")) && within(call, "Height", card.get("height"))
                && within(call, "Price", card.get("price")) && (toUid == null || account.uid.contains(toUid));
    }

    /** min/max bounds of a filter; "" is no bound, and a member without the value only passes when there is none. */
    private static boolean within(StubServer.Call call, String name, Object value) {
        int min = call.number("min" + name, Integer.MIN_VALUE);
        int max = call.number("max" + name, Integer.MAX_VALUE);
        if (value == null) {
            return min == Integer.MIN_VALUE && max == Integer.MAX_VALUE;
        }
        double number = Double.parseDouble(String.valueOf(value));
        return number >= min && number <= max;
    }

    static Double number(Object text) {
        String digits = text == null ? "" : String.valueOf(text).replaceAll("[^0-9.]", "");
        return digits.isEmpty() ? null : Double.valueOf(digits);
    }

    private static Object addIntoCart(StubServer.Call call, Store.Account me) {
        String toUid = call.text("toUid");
        if (!store.accounts.containsKey(toUid) || toUid.equals(me.uid)) {
            return fail(404, "用户不存在");
        }
        if (!Store.of(store.carts, me.uid).add(toUid)) {
            return fail(400, "该用户已在购物车中");
        }
        return ok(null);
    }
}
