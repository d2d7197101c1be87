/*
 * Part of the app-server stand-in: everything the server keeps, in memory.
 */
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** Where uploaded files are served, as the image prefix the app is given at log-in. */
    static final String FILE_PREFIX = "shop.example:8180/file";

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextUid = 100001;

    public static class Account {
        public final String uid;
        public String mobile;
        public String pwd;
        public String token;
        public final Map<String, String> profile = new LinkedHashMap<>();

        Account(String uid) {
            this.uid = uid;
        }
    }

    /** A new account with a fresh token. */
    public Account createAccount(String mobile, String pwd) {
        Account account = new Account(String.valueOf(nextUid++));
        account.mobile = mobile;
        account.pwd = pwd;
        account.token = UUID.randomUUID().toString();
        accounts.put(account.uid, account);
        return account;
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
}
