/*
 * Builds a JSON request body from chained put calls and serializes the map with Gson in toString.
 */
package com.example.com.meimeng.core.network;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求体 json 构造，List 值写成 json 数组
 */
public class WrapJSON {

    /**
     * LinkedHashMap keeps keys in insertion order, so put("a",1).put("b","x") prints
     * {"a":1,"b":"x"}. A repeated key replaces the value but keeps its first position.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();

    public WrapJSON put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return new Gson().toJson(map);
    }
}
