/*
 * Thin wrappers around Gson for turning JSON into objects and objects into JSON. Each call builds
 * a new Gson instance, so nothing is shared between calls.
 */
package com.telrorix.two.onetq.common.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson 转换的静态工具方法
 */
public abstract class GsonUtil {

    /**
     * Json 转Bean 方便根据FieldNamingStratery 解析
     */
    public static <T> T json2Obj(String json, FieldNamingStrategy fieldNamingStrategy, Type typeOfT) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With a null strategy, Gson keeps its default rule of matching JSON keys to field names
        // as written.
        if (fieldNamingStrategy != null) {
            gsonBuilder.setFieldNamingStrategy(fieldNamingStrategy);
        }
        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, typeOfT);
    }

    /**
     * json 转对象
     */
    public static <T> T json2Obj(String json, Type typeOfT) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson.fromJson(json, typeOfT);
    }

    /**
     * 对象转JSON, 失败时返回空字符串
     */
    public static String obj2Json(Object obj) {
        // Returns the empty string when serialization throws, so callers can't tell a failure from
        // an empty result by the return type alone.
        String body = "";
        try {
            Gson gson = new Gson();
            body = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }


}
