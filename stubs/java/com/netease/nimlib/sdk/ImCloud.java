/*
 * Stand-in for the NIM SDK and its IM cloud (NIM SDK not served; the IM cloud can't be had): the
 * whole IM service in memory. It keeps the registered accounts, friends, aliases, black lists and,
 * like a cloud history, one copy of every conversation per account (attachments stored as JSON and
 * re-parsed with the app's parser when read). CLIENT is the SDK of this device: the services that
 * NIMClient hands out, acting for the account logged in here. Callbacks and observer events are
 * posted to the Android main thread. The public static methods are the stand-in's own entry points,
 * used by the app's stand-in server and by tests acting as the IM server or another device.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageImpl;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImCloud {
    private ImCloud() {
    }

    /** One stored copy of a message, as one account's history holds it. */
    private static final class Rec {
        String uuid, sessionId, fromAccount, content, attachJson;
        SessionTypeEnum sessionType;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
        MsgTypeEnum msgType;
        long time;

        static Rec of(IMMessage m) {
            Rec r = new Rec();
            r.uuid = m.getUuid();
            r.sessionId = m.getSessionId();
            r.sessionType = m.getSessionType();
            r.fromAccount = m.getFromAccount();
            r.direct = m.getDirect();
            r.status = m.getStatus();
            r.msgType = m.getMsgType();
            r.content = m.getContent();
            r.attachJson = m.getAttachment() == null ? null : m.getAttachment().toJson(false);
            r.time = m.getTime();
            return r;
        }

        /** The peer's copy of a P2P message this copy's owner sent. */
        Rec received(String sender) {
            Rec r = new Rec();
            r.uuid = uuid;
            r.sessionId = sender;
            r.sessionType = sessionType;
            r.fromAccount = fromAccount;
            r.direct = MsgDirectionEnum.In;
            r.status = status;
            r.msgType = msgType;
            r.content = content;
            r.attachJson = attachJson;
            r.time = time;
            return r;
        }

        IMMessage toMessage() {
            IMMessageImpl m = new IMMessageImpl(uuid, sessionId, sessionType, fromAccount, msgType, content,
                    attachJson == null || parser == null ? null : parser.parse(attachJson), time);
            m.setDirect(direct);
            m.setStatus(status);
            return m;
        }
    }

    // cloud data: cleared by reset()
    private static final Map<String, String[]> accounts = new HashMap<>(); // accid -> {token, name}
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, Map<String, String>> aliases = new HashMap<>();
    private static final Map<String, Set<String>> blackLists = new HashMap<>();
    private static final Map<String, Map<String, List<Rec>>> histories = new HashMap<>();
    private static String current;
    private static int kickedClientType;

    // registrations made by the app on this device: kept by reset()
    private static volatile MsgAttachmentParser parser;
    private static final CopyOnWriteArrayList<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();

    static final Client CLIENT = new Client();

    // ---------------------------------------------------------------- entry points

    /** The app server registers an IM account; a login must give this token. */
    public static synchronized void registerAccount(String accid, String token, String name) {
        String[] old = accounts.put(accid, new String[]{token, name});
        if (old != null && !String.valueOf(old[1]).equals(String.valueOf(name))) {
            final List<String> changed = Collections.singletonList(accid);
            post(() -> UserInfoHelper.notifyUserInfoChanged(changed));
        }
    }

    /** The app server makes two accounts friends. */
    public static synchronized void makeFriends(String a, String b) {
        set(friends, a).add(b);
        set(friends, b).add(a);
        if (a.equals(current) || b.equals(current)) {
            final List<String> changed = Collections.singletonList(a.equals(current) ? b : a);
            post(() -> FriendDataCache.getInstance().notifyFriendsUpdated(changed));
        }
    }

    /**
     * The IM server delivers a custom P2P message from fromAccount to toAccount: stored in both
     * accounts' histories, and passed to the receive observers when toAccount is logged in here.
     * Returns the receiver's copy.
     */
    public static synchronized IMMessage deliverCustomMessage(String fromAccount, String toAccount, String attachmentJson) {
        Rec out = new Rec();
        out.uuid = UUID.randomUUID().toString();
        out.sessionId = toAccount;
        out.sessionType = SessionTypeEnum.P2P;
        out.fromAccount = fromAccount;
        out.direct = MsgDirectionEnum.Out;
        out.status = MsgStatusEnum.success;
        out.msgType = MsgTypeEnum.custom;
        out.content = "";
        out.attachJson = attachmentJson;
        out.time = System.currentTimeMillis();
        store(fromAccount, out);
        Rec in = out.received(fromAccount);
        store(toAccount, in);
        if (toAccount.equals(current)) {
            received(in.toMessage());
        }
        return in.toMessage();
    }

    /** Another device of fromAccount sends a custom notification to toAccount. */
    public static synchronized void sendNotification(String fromAccount, String toAccount, String content) {
        if (toAccount.equals(current)) {
            notification(fromAccount, content);
        }
    }

    /** Another client logs in with account: if it is logged in here, this device is kicked out. */
    public static synchronized void kickOut(String account, int clientType) {
        if (account.equals(current)) {
            current = null;
            kickedClientType = clientType;
            status(StatusCode.KICKOUT);
        }
    }

    /** Clears the cloud's data and this device's login; the app's parser and observers stay registered. */
    public static synchronized void reset() {
        accounts.clear();
        friends.clear();
        aliases.clear();
        blackLists.clear();
        histories.clear();
        current = null;
        kickedClientType = 0;
    }

    /** For the UIKit stand-in: the logged-in account's alias for account, else its name, else account. */
    public static synchronized String displayName(String account) {
        String alias = map(aliases, current).get(account);
        if (alias != null && !alias.isEmpty()) {
            return alias;
        }
        String[] acc = accounts.get(account);
        return acc != null && acc[1] != null && !acc[1].isEmpty() ? acc[1] : account;
    }

    // ---------------------------------------------------------------- internals (callers hold the lock)

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> void emit(List<Observer<T>> observers, T event) {
        post(() -> {
            for (Observer<T> o : observers) {
                o.onEvent(event);
            }
        });
    }

    private static <T> void observe(CopyOnWriteArrayList<Observer<T>> observers, Observer<T> o, boolean register) {
        if (register) {
            observers.addIfAbsent(o);
        } else {
            observers.remove(o);
        }
    }

    private static void status(StatusCode code) {
        emit(statusObservers, code);
    }

    private static void received(IMMessage m) {
        emit(receiveObservers, Collections.singletonList(m));
    }

    private static void notification(String from, String content) {
        CustomNotification n = new CustomNotification();
        n.setFromAccount(from);
        n.setSessionId(from);
        n.setSessionType(SessionTypeEnum.P2P);
        n.setContent(content);
        emit(notificationObservers, n);
    }

    private static Set<String> set(Map<String, Set<String>> m, String owner) {
        return m.computeIfAbsent(owner, k -> new HashSet<>());
    }

    private static Map<String, String> map(Map<String, Map<String, String>> m, String owner) {
        return m.computeIfAbsent(owner, k -> new HashMap<>());
    }

    private static List<Rec> history(String owner, SessionTypeEnum type, String sessionId) {
        return histories.computeIfAbsent(owner, k -> new HashMap<>())
                .computeIfAbsent(type + "|" + sessionId, k -> new ArrayList<>());
    }

    /** Stores (or replaces, by uuid) a copy in owner's history, kept in time order. */
    private static void store(String owner, Rec r) {
        List<Rec> list = history(owner, r.sessionType, r.sessionId);
        list.removeIf(x -> x.uuid.equals(r.uuid));
        int i = list.size();
        while (i > 0 && list.get(i - 1).time > r.time) {
            i--;
        }
        list.add(i, r);
    }

    /** The in-memory futures: complete at once, callback posted to the main thread. */
    static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T result;

        Future<T> complete(int code, T result) {
            synchronized (this) {
                this.done = true;
                this.code = code;
                this.result = result;
            }
            deliver();
            return this;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            synchronized (this) {
                this.callback = callback;
            }
            deliver();
        }

        @Override
        public boolean abort() {
            return false;
        }

        private synchronized void deliver() {
            if (!done || callback == null) {
                return;
            }
            final RequestCallback<T> cb = callback;
            final int c = code;
            final T r = result;
            callback = null;
            post(() -> {
                if (c == ResponseCode.RES_SUCCESS) {
                    cb.onSuccess(r);
                } else {
                    cb.onFailed(c);
                }
            });
        }
    }

    /** The SDK services of this device, acting for the logged-in account. */
    static final class Client implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, FriendService {

        // ---- AuthService / AuthServiceObserver

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            synchronized (ImCloud.class) {
                String[] acc = accounts.get(info.getAccount());
                if (acc == null || !acc[0].equals(info.getToken())) {
                    return new Future<LoginInfo>().complete(ResponseCode.RES_EUIDPASS, null);
                }
                current = info.getAccount();
                // Only LOGINED is emitted, and at once; the real SDK reports connecting and
                // logging-in states first and answers only after a round trip to its server.
                status(StatusCode.LOGINED);
                return new Future<LoginInfo>().complete(ResponseCode.RES_SUCCESS, info);
            }
        }

        @Override
        public int getKickedClientType() {
            synchronized (ImCloud.class) {
                return kickedClientType;
            }
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }

        // ---- MsgService / MsgServiceObserve

        @Override
        public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
            synchronized (ImCloud.class) {
                if (msg.getFromAccount() == null) {
                    ((IMMessageImpl) msg).setFromAccount(current);
                }
                store(current, Rec.of(msg));
                if (notify) {
                    received(msg);
                }
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
            // resend is ignored in this stub: store replaces any copy with the same uuid, so
            // sending a message again leaves one copy, whereas the real SDK uses the flag to
            // resend a failed message.
            synchronized (ImCloud.class) {
                if (current == null) {
                    msg.setStatus(MsgStatusEnum.fail);
                    return new Future<Void>().complete(ResponseCode.RES_ETIMEOUT, null);
                }
                ((IMMessageImpl) msg).setFromAccount(current);
                msg.setDirect(MsgDirectionEnum.Out);
                msg.setStatus(MsgStatusEnum.success);
                Rec out = Rec.of(msg);
                store(current, out);
                if (msg.getSessionType() == SessionTypeEnum.P2P) {
                    Rec in = out.received(current);
                    store(msg.getSessionId(), in);
                    if (msg.getSessionId().equals(current)) {
                        received(in.toMessage());
                    }
                }
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification n) {
            synchronized (ImCloud.class) {
                if (current == null) {
                    return new Future<Void>().complete(ResponseCode.RES_ETIMEOUT, null);
                }
                // Only a notification addressed to the logged-in account itself reaches an
                // observer here; one to any other account goes nowhere, where the real SDK
                // delivers it to that account's online devices.
                if (n.getSessionType() == SessionTypeEnum.P2P && n.getSessionId().equals(current)) {
                    notification(current, n.getContent());
                }
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }

        @Override
        public void updateIMMessageStatus(IMMessage msg) {
            updateIMMessage(msg);
        }

        @Override
        public void updateIMMessage(IMMessage msg) {
            synchronized (ImCloud.class) {
                Rec now = Rec.of(msg);
                for (Rec r : history(current, msg.getSessionType(), msg.getSessionId())) {
                    if (r.uuid.equals(msg.getUuid())) {
                        r.status = now.status;
                        r.attachJson = now.attachJson;
                    }
                }
            }
        }

        @Override
        public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
            synchronized (ImCloud.class) {
                history(current, sessionType, account).clear();
            }
        }

        @Override
        public void deleteChattingHistory(IMMessage message) {
            synchronized (ImCloud.class) {
                history(current, message.getSessionType(), message.getSessionId())
                        .removeIf(r -> r.uuid.equals(message.getUuid()));
            }
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                    int limit, boolean asc) {
            List<IMMessage> out = new ArrayList<>();
            synchronized (ImCloud.class) {
                List<Rec> list = history(current, anchor.getSessionType(), anchor.getSessionId());
                int at = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).uuid.equals(anchor.getUuid())) {
                        at = i;
                    }
                }
                boolean old = direction == QueryDirectionEnum.QUERY_OLD;
                List<Rec> side = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    long t = list.get(i).time;
                    // a stored anchor is left out; an empty anchor (time only) takes its own millisecond
                    boolean in = at >= 0 ? (old ? i < at : i > at) : (old ? t <= anchor.getTime() : t >= anchor.getTime());
                    if (in) {
                        side.add(list.get(i));
                    }
                }
                int from = old ? Math.max(0, side.size() - limit) : 0;
                int to = old ? side.size() : Math.min(limit, side.size());
                for (Rec r : side.subList(from, to)) {
                    out.add(r.toMessage());
                }
            }
            if (!asc) {
                Collections.reverse(out);
            }
            return new Future<List<IMMessage>>().complete(ResponseCode.RES_SUCCESS, out);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            parser = p;
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(receiveObservers, observer, register);
        }

        // ---- FriendService

        @Override
        public InvocationFuture<Void> addToBlackList(String account) {
            synchronized (ImCloud.class) {
                set(blackLists, current).add(account);
                final List<String> changed = Collections.singletonList(account);
                post(() -> FriendDataCache.getInstance().notifyBlackListChanged(changed, true));
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }

        @Override
        public InvocationFuture<Void> removeFromBlackList(String account) {
            synchronized (ImCloud.class) {
                set(blackLists, current).remove(account);
                final List<String> changed = Collections.singletonList(account);
                post(() -> FriendDataCache.getInstance().notifyBlackListChanged(changed, false));
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }

        @Override
        public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
            synchronized (ImCloud.class) {
                if (!set(friends, current).contains(account)) {
                    return new Future<Void>().complete(ResponseCode.RES_ENONEXIST, null);
                }
                // Only ALIAS is stored; other fields, such as EXTENSION, which the real SDK also
                // updates, are accepted and ignored.
                Object alias = fields.get(FriendFieldEnum.ALIAS);
                if (alias != null) {
                    map(aliases, current).put(account, alias.toString());
                }
                final List<String> changed = Collections.singletonList(account);
                post(() -> FriendDataCache.getInstance().notifyFriendsUpdated(changed));
                return new Future<Void>().complete(ResponseCode.RES_SUCCESS, null);
            }
        }
    }
}
