/*
 * Caches city and work data in two static Group trees shared across the process. init splits each
 * flat list into top-level entries (provinces and industries) and child lists keyed by parent
 * code. The lookup methods then return the children of a given province or industry. init builds
 * new groups and assigns them only at the end, so an exception partway through leaves the previous
 * data in place.
 */
package com.example.com.meimeng.main.module;

import com.example.com.meimeng.main.bean.CityOrgData;
import com.example.com.meimeng.main.bean.CityOrgData.DataBean.CitysBean;
import com.example.com.meimeng.main.bean.CityOrgData.DataBean.WorksBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市、行业数据缓存：省份→城市，行业→职业
 */
public class CityOrgDataManager {

    private static Group<CitysBean> cityData = new Group<>();
    private static Group<WorksBean> workData = new Group<>();

    public static void init(CityOrgData cityOrgData) {
        // A response without data keeps the current cache.
        if (cityOrgData.getData() == null) {
            return;
        }
        Group<CitysBean> cities = new Group<>();
        for (CitysBean city : cityOrgData.getData().getCitys()) {
            cities.add(city.getParentCode(), city);
        }
        Group<WorksBean> works = new Group<>();
        for (WorksBean work : cityOrgData.getData().getWorks()) {
            works.add(work.getParentCode(), work);
        }
        cityData = cities;
        workData = works;
    }

    public static Group<CitysBean> getCityData() {
        return cityData;
    }

    public static Group<WorksBean> getWorkData() {
        return workData;
    }

    public static List<CitysBean> getCitiesByProvince(CitysBean province) {
        // Returns the stored list itself, which may be empty. Asking about a code with no children
        // stores a new empty list for that code.
        return cityData.children(province.getCityCode());
    }

    public static List<WorksBean> getProByIndustry(WorksBean industry) {
        return workData.children(industry.getCode());
    }

    /**
     * 一级列表与按上级编码分组的二级列表
     */
    public static class Group<T> {

        private final List<T> parents = new ArrayList<>();
        private final Map<String, List<T>> map = new HashMap<>();

        /**
         * Entries keep their input order. A child that comes before its parent is still grouped,
         * because children creates the list on demand.
         */
        void add(String parentCode, T item) {
            if (parentCode == null || parentCode.isEmpty()) {
                parents.add(item);
            } else {
                children(parentCode).add(item);
            }
        }

        /**
         * Never returns null. A code seen for the first time gets an empty list stored in map, so
         * lookups of unknown codes make the map grow.
         */
        List<T> children(String parentCode) {
            List<T> children = map.get(parentCode);
            if (children == null) {
                children = new ArrayList<>();
                map.put(parentCode, children);
            }
            return children;
        }

        public List<T> getParents() {
            return parents;
        }

        public Map<String, List<T>> getMap() {
            return map;
        }
    }
}
