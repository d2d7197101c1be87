/*
 * Registration response: the BaseBean code and message plus a nested data object that holds uid,
 * token and qiniuUrlPrefix.
 */
package com.example.com.meimeng.login.bean;

public class RegistBean extends BaseBean {

    /**
     * Null when the response JSON has no data object, so check it before calling getUid or
     * getToken.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String uid;
        private String token;
        private String qiniuUrlPrefix;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getQiniuUrlPrefix() {
            return qiniuUrlPrefix;
        }
    }
}
