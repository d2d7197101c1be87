/*
 * Holds the city and work data response, where data carries two flat lists, citys and works. Each
 * entry points to its parent through parentCode. CityOrgDataManager groups them into top-level
 * entries and child lists keyed by the parent's code.
 */
package com.example.com.meimeng.main.bean;

import com.example.com.meimeng.login.bean.BaseBean;

import java.util.List;

/**
 * 城市与行业职业数据，parentCode 为空的是省份、行业
 */
public class CityOrgData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CitysBean> citys;
        private List<WorksBean> works;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public List<WorksBean> getWorks() {
            return works;
        }

        public static class CitysBean {

            private String cityCode;
            private String cityName;
            /**
             * A null or empty value marks a province. Any other value is matched against a
             * province's cityCode.
             */
            private String parentCode;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getParentCode() {
                return parentCode;
            }
        }

        public static class WorksBean {

            private String code;
            private String name;
            /**
             * The same rule applies to works: an empty value marks an industry, and any other
             * value is matched against an industry's code.
             */
            private String parentCode;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getParentCode() {
                return parentCode;
            }
        }
    }
}
