/*
 * Part of the app-server stand-in: wallet, orders, payments and chat invitations (/wallet/*, /order/*, /chat/sendFriendInvite, /chat/accept, /chat/reject).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImCloud;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class PayRoutes {

    /** The pay channel of the in-app wallet; 0 Alipay and 1 WeChat go through the pay-sign server. */
    private static final int WALLET = 5;

    static void register() {
        ROUTES.put("/wallet/myBalance", signedIn(PayRoutes::balance));
        ROUTES.put("/order/create", PayRoutes::create);
        ROUTES.put("/order/sign/get", PayRoutes::sign);
        ROUTES.put("/order/paid", PayRoutes::paid);
        ROUTES.put("/order/notify", PayRoutes::notifyPaid);
        ROUTES.put("/chat/sendFriendInvite", PayRoutes::invite);
        ROUTES.put("/chat/accept", call -> answer(call, 2));
        ROUTES.put("/chat/reject", call -> answer(call, 1));
    }

    static double balance(String uid) {
        Double money = store.wallets.get(uid);
        return money == null ? 0 : money;
    }

    private static Object balance(StubServer.Call call, Store.Account me) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", balance(me.uid));
        return ok(data);
    }

    /**
     * {"order":{realPayMoney, toUid, orderSubList:[{skuId, count, amount}]}}: a chat order of the
     * caller for the member toUid (the sku is a price item many members share); it must cover that
     * member's price.
     */
    private static Object create(StubServer.Call call) {
        Store.Account me = call.me();
        JsonObject order = call.body.has("order") ? call.body.getAsJsonObject("order") : null;
        JsonArray subs = order != null && order.has("orderSubList") ? order.getAsJsonArray("orderSubList") : new JsonArray();
        if (me == null || subs.size() == 0 || !order.has("realPayMoney")) {
            return fail(400, "订单信息错误");
        }
        String skuId = subs.get(0).getAsJsonObject().get("skuId").getAsString();
        Store.Account to = order.has("toUid") ? store.accounts.get(order.get("toUid").getAsString()) : null;
        double money = order.get("realPayMoney").getAsDouble();
        boolean identity = ProfileRoutes.IDENTITY_SKU.equals(skuId);
        if (!identity && (to == null || to.uid.equals(me.uid))) {
            return fail(404, "用户不存在");
        }
        if (money < (identity ? ProfileRoutes.IDENTITY_PRICE : price(to))) {
            return fail(400, "订单金额不足");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", me.uid);
        record.put("money", money);
        record.put("paid", false);
        record.put("kind", identity ? "identity" : "chat");
        record.put("skuId", skuId);
        if (!identity) {
            record.put("to", to.uid);
        }
        String code = "MM" + System.currentTimeMillis() + store.nextId();
        store.orders.put(code, record);
        return ok(code);
    }

    /** The caller's order named by "orderCode", else null. */
    private static Map<String, Object> myOrder(StubServer.Call call) {
        Store.Account me = call.me();
        Map<String, Object> order = store.orders.get(call.text("orderCode"));
        return me != null && order != null && me.uid.equals(order.get("uid")) ? order : null;
    }

    /** Wallet (5): empty data when the balance covers the order. Alipay (0) / WeChat (1): the sign string. */
    private static Object sign(StubServer.Call call) {
        Map<String, Object> order = myOrder(call);
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            return fail(400, "订单已支付");
        }
        int chanel = call.number("payChanel", -1);
        double money = (Double) order.get("money");
        if (chanel == WALLET) {
            return balance((String) order.get("uid")) >= money ? ok("") : fail(400, "余额不足");
        }
        if (chanel != 0 && chanel != 1) {
            return fail(400, "不支持的支付方式");
        }
        String params = "channel=" + chanel + "&orderCode=" + call.text("orderCode") + "&money=" + money;
        return ok(params + "&sign=" + Integer.toHexString(params.hashCode()));
    }

    /** Wallet payment: the money leaves the balance when it suffices. */
    private static Object paid(StubServer.Call call) {
        Map<String, Object> order = myOrder(call);
        if (order == null) {
            return fail(404, "订单不存在");
        }
        String uid = (String) order.get("uid");
        double money = (Double) order.get("money");
        if (Boolean.TRUE.equals(order.get("paid"))) {
            return fail(400, "订单已支付");
        }
        if (balance(uid) < money) {
            return fail(400, "余额不足");
        }
        store.wallets.put(uid, balance(uid) - money);
        order.put("paid", true);
        order.put("channel", WALLET);
        return ok(null);
    }

    /** The payment provider's report of a paid order; a paid recharge raises the balance. */
    private static Object notifyPaid(StubServer.Call call) {
        Map<String, Object> order = store.orders.get(call.text("orderCode"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            order.put("paid", true);
            order.put("channel", call.number("payChanel", -1));
            if ("recharge".equals(order.get("kind"))) {
                String uid = (String) order.get("uid");
                store.wallets.put(uid, balance(uid) + (Double) order.get("money"));
            }
        }
        return ok(null);
    }

    /** The member's chat price (profile "price"), 0 when none is set. */
    private static double price(Store.Account account) {
        try {
            return Double.parseDouble(account.profile.get("price").replaceAll("[^0-9.]", ""));
        } catch (RuntimeException none) {
            return 0;
        }
    }

    /** For a paid chat order: stores the invitation and hands the receiver the invitation card (type 20). */
    private static Object invite(StubServer.Call call) {
        Map<String, Object> order = myOrder(call);
        if (order == null || !"chat".equals(order.get("kind")) || !Boolean.TRUE.equals(order.get("paid"))) {
            return fail(400, "订单未支付");
        }
        for (Map<String, Object> invite : store.invites.values()) {
            if (call.text("orderCode").equals(invite.get("orderCode"))) {
                return fail(400, "邀请已发送");
            }
        }
        String from = (String) order.get("uid");
        Store.Account to = store.accounts.get((String) order.get("to"));
        double money = (Double) order.get("money");
        double price = price(to) > 0 ? price(to) : money;
        String id = store.nextId();
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("id", id);
        invite.put("from", from);
        invite.put("to", to.uid);
        invite.put("orderCode", call.text("orderCode"));
        invite.put("price", price);
        invite.put("skuid", order.get("skuId"));
        invite.put("sex", "0".equals(to.profile.get("sex")) ? "男" : "女");
        invite.put("isAccept", 0);
        invite.put("time", StubServer.now());
        store.invites.put(id, invite);

        JsonObject data = new JsonObject();
        data.addProperty("inviteId", Integer.parseInt(id));
        data.addProperty("isAccept", 0);
        data.addProperty("price", price);
        data.addProperty("pic", to.profile.get("icon"));
        data.addProperty("mutiple", price > 0 ? (int) Math.round(money / price) : 1);
        data.addProperty("tip", "付费邀请你聊天");
        data.addProperty("sex", (String) invite.get("sex"));
        data.addProperty("skuid", (String) invite.get("skuid"));
        JsonObject card = new JsonObject();
        card.addProperty("type", 20);
        card.add("data", data);
        ImCloud.deliverCustomMessage(from, to.uid, card.toString());
        return ok(null);
    }

    /** The receiver agrees (2: the two become friends) or refuses (1). */
    private static Object answer(StubServer.Call call, int isAccept) {
        Store.Account me = call.me();
        Map<String, Object> invite = store.invites.get(call.text("inviteRecordId"));
        if (me == null || invite == null || !me.uid.equals(invite.get("to"))) {
            return fail(404, "邀请不存在");
        }
        invite.put("isAccept", isAccept);
        if (isAccept == 2) {
            ImCloud.makeFriends((String) invite.get("from"), me.uid);
        }
        return ok(null);
    }
}
