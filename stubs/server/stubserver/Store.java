/*
 * Part of the app-server stand-in: everything the server keeps, in memory.
 */
package stubserver;

import com.netease.nimlib.sdk.ImCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** Where uploaded files are served, as the image prefix the app is given at log-in. */
    public static final String FILE_PREFIX = "shop.example:8180/file";

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** SMS codes sent, by mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files, by id. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Relations from one account to others, by the account's uid. */
    final Map<String, Set<String>> favourites = new HashMap<>();
    public final Map<String, Set<String>> blacks = new HashMap<>();
    final Map<String, Set<String>> carts = new HashMap<>();
    /** Profile visits: {visitor uid, visited uid, time}. */
    final List<String[]> visits = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Orders by order code, invitations by id. */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> invites = new LinkedHashMap<>();
    public final Map<String, Double> wallets = new HashMap<>();
    /** When each black-list entry was made, by "uid>toUid"; the push setting (sysPushMessage) by uid. */
    final Map<String, String> blackTimes = new HashMap<>();
    final Map<String, Integer> pushSettings = new HashMap<>();
    private int nextUid = 100001;
    private int nextId = 1;

    public static class Account {
        public final String uid;
        public String mobile;
        public String pwd;
        public String token;
        public String thirdUid;
        /** Profile fields by template key (nickname, sex, city, height, ...). */
        public final Map<String, String> profile = new LinkedHashMap<>();
        /** Chosen tag codes by tag group. */
        public final Map<String, List<String>> tags = new LinkedHashMap<>();
        /** Tag options the member added, by tag group: code to name. */
        public final Map<String, Map<String, String>> ownTags = new LinkedHashMap<>();
        /** Photo file ids. */
        public final List<String> album = new ArrayList<>();
        /** Identity records by identity type ("1" ID card, "2" house, "3" car, "4" education). */
        public final Map<String, Map<String, Object>> identities = new LinkedHashMap<>();

        Account(String uid) {
            this.uid = uid;
        }
    }

    /** A new account with a fresh token, registered with the IM cloud as the app server does. */
    public Account createAccount(String mobile, String pwd) {
        Account account = new Account(String.valueOf(nextUid++));
        account.mobile = mobile;
        account.pwd = pwd;
        newToken(account);
        accounts.put(account.uid, account);
        return account;
    }

    /** Gives the account a new token, which is also its IM token. */
    public void newToken(Account account) {
        account.token = UUID.randomUUID().toString();
        ImCloud.registerAccount(account.uid, account.token, account.profile.get("nickname"));
    }

    /** The last SMS code sent to this mobile (what the user reads on the phone), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    public Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (token != null && token.equals(account.token)) {
                return account;
            }
        }
        return null;
    }

    public Account byMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (mobile != null && mobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    /** The set of uids related to uid in one of the relation maps. */
    static Set<String> of(Map<String, Set<String>> relation, String uid) {
        Set<String> set = relation.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            relation.put(uid, set);
        }
        return set;
    }
}
