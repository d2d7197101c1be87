/*
 * Data holder for the login reply that WelcomeActivity obtains from
 * AutoLoginEvent.getModel(LoginBean.class). The reply code comes through BaseBean, and data
 * carries the image URL prefix, the profile integrity status and the logged-in user. The nested
 * static classes mirror that nesting, so callers walk getData() and then getUser(). No member
 * validates or transforms its value; each getter returns what was last set, including null.
 */
package com.example.com.meimeng.login.bean;

public class LoginBean extends BaseBean {

    /**
     * Null when the reply has no data; WelcomeActivity checks it before reading any field from it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of a login reply; WelcomeActivity reads all three of its fields.
     */
    public static class DataBean {

        /**
         * WelcomeActivity copies this into the static MMApplication.mQiniuUrlPrefix.
         */
        private String qiniuUrlPrefix;
        /**
         * Passed whole to LoginUtil.initBaseLogin; a null user makes WelcomeActivity skip that
         * call on the path to home.
         */
        private UserBean user;
        /**
         * A primitive int reads as 0 when the reply omits it. It is compared against
         * LogingActivity.INTEGRITY_STATUS_UNCOMPLETE, so that constant's value decides what a
         * missing status means.
         */
        private int integrityStatus;

        public int getIntegrityStatus() {
            return integrityStatus;
        }

        public void setIntegrityStatus(int integrityStatus) {
            this.integrityStatus = integrityStatus;
        }

        public String getQiniuUrlPrefix() {
            return qiniuUrlPrefix;
        }

        public void setQiniuUrlPrefix(String qiniuUrlPrefix) {
            this.qiniuUrlPrefix = qiniuUrlPrefix;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Account record of the logged-in user. Only uid, mobile and token are typed as String;
         * most profile fields are declared Object, so any reader has to check or cast their
         * runtime type.
         */
        public static class UserBean {

            /**
             * Primitive, so an absent id reads as 0 and cannot be told apart from a real 0.
             */
            private int id;
            private String uid;
            private String mobile;
            private String token;
            /**
             * Declared Object, like the fields below it up to blockNum; their concrete types
             * depend on whatever filled them.
             */
            private Object intro;
            private Object fansNum;
            private Object recommendNum;
            private Object totalAlbumNum;
            private Object icon;
            private Object birth;
            private Object age;
            private Object sex;
            private Object nickname;
            private Object insertTime;
            private Object updateTime;
            private Object lastActiveTime;
            private Object followNum;
            private Object blockNum;
            /**
             * Also primitive: a missing count reads as 0, the same as having no unread items.
             */
            private int unreadNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            public Object getFansNum() {
                return fansNum;
            }

            public void setFansNum(Object fansNum) {
                this.fansNum = fansNum;
            }

            public Object getRecommendNum() {
                return recommendNum;
            }

            public void setRecommendNum(Object recommendNum) {
                this.recommendNum = recommendNum;
            }

            public Object getTotalAlbumNum() {
                return totalAlbumNum;
            }

            public void setTotalAlbumNum(Object totalAlbumNum) {
                this.totalAlbumNum = totalAlbumNum;
            }

            public Object getIcon() {
                return icon;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public Object getBirth() {
                return birth;
            }

            public void setBirth(Object birth) {
                this.birth = birth;
            }

            public Object getAge() {
                return age;
            }

            public void setAge(Object age) {
                this.age = age;
            }

            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(Object insertTime) {
                this.insertTime = insertTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public Object getLastActiveTime() {
                return lastActiveTime;
            }

            public void setLastActiveTime(Object lastActiveTime) {
                this.lastActiveTime = lastActiveTime;
            }

            public Object getFollowNum() {
                return followNum;
            }

            public void setFollowNum(Object followNum) {
                this.followNum = followNum;
            }

            public Object getBlockNum() {
                return blockNum;
            }

            public void setBlockNum(Object blockNum) {
                this.blockNum = blockNum;
            }

            public int getUnreadNum() {
                return unreadNum;
            }

            public void setUnreadNum(int unreadNum) {
                this.unreadNum = unreadNum;
            }
        }
    }
}
