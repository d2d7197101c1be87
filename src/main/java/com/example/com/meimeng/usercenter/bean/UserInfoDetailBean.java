/*
 * Profile-detail response. Its data bundles the basic info, a completeness figure, album photo
 * ids, grouped hobbies, three relationship flags and identity-verification records. InfoBean holds
 * the displayable fields, mostly strings even for age and height, together with cart and SKU ids
 * and a float price. AlbumObj carries only a photo pid, and each StatusObj carries its own
 * verification state. Every getter returns its field as set, so absent objects and lists come back
 * as null and absent numbers as 0.
 */
package com.example.com.meimeng.usercenter.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 用户资料详情
 */
public class UserInfoDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;
        /**
         * Completeness is a double; nothing here fixes its scale or range.
         */
        private double integrity;
        private List<AlbumObj> userAlbums;
        /** 运动、音乐、美食、电影、旅行 */
        private List<List<String>> hobbies;
        /**
         * isFriends, havaInvited and isCollected are int flags, so a flag absent from the response
         * reads as 0.
         */
        private int isFriends;
        private int havaInvited;
        private int isCollected;
        /**
         * Each element carries its own status code, using the states listed in StatusObj.
         */
        private List<StatusObj> userIdentityStatus;

        public InfoBean getInfo() {
            return info;
        }

        public double getIntegrity() {
            return integrity;
        }

        public List<AlbumObj> getUserAlbums() {
            return userAlbums;
        }

        public List<List<String>> getHobbies() {
            return hobbies;
        }

        public int getIsFriends() {
            return isFriends;
        }

        public int getHavaInvited() {
            return havaInvited;
        }

        public int getIsCollected() {
            return isCollected;
        }

        public List<StatusObj> getUserIdentityStatus() {
            return userIdentityStatus;
        }

        public static class InfoBean {

            private String uid;
            private String cartId;
            private String itemSkuId;
            /**
             * Price is the only numeric field in InfoBean and is read alongside cartId and
             * itemSkuId.
             */
            private float price;
            private String sex;
            private String personalImage;
            private String icon;
            private String nickname;
            /**
             * Age and height arrive as strings, so any arithmetic on them needs parsing first.
             */
            private String age;
            private String height;
            private String cityName;
            private String constellation;
            private String yearIncome;
            private String birth;
            private String nationality;
            private String maritalStatus;
            private String companyIndustry;
            private String occupation;

            public String getUid() {
                return uid;
            }

            public String getCartId() {
                return cartId;
            }

            public String getItemSkuId() {
                return itemSkuId;
            }

            public float getPrice() {
                return price;
            }

            public String getSex() {
                return sex;
            }

            public String getPersonalImage() {
                return personalImage;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAge() {
                return age;
            }

            public String getHeight() {
                return height;
            }

            public String getCityName() {
                return cityName;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getYearIncome() {
                return yearIncome;
            }

            public String getBirth() {
                return birth;
            }

            public String getNationality() {
                return nationality;
            }

            /**
             * Returns maritalStatus; callers reach it through this getter name.
             */
            public String getMartialStatus() {
                return maritalStatus;
            }

            public String getCompanyIndustry() {
                return companyIndustry;
            }

            public String getOccupation() {
                return occupation;
            }
        }

        public static class AlbumObj {

            private String pid;

            /**
             * The pid is the only thing this object holds about a photo.
             */
            public String getPid() {
                return pid;
            }
        }
    }
}
