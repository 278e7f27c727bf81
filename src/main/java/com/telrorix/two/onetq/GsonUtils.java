/*
 * Static helpers that convert JSON text to objects and objects back to JSON using Gson. Each call
 * builds its own Gson instance, so no state is shared between calls. The three methods differ in
 * failure handling: one lets parse errors propagate, one returns an empty string, and one returns
 * null.
 */
package com.telrorix.two.onetq;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public abstract class GsonUtils {

    /**
     * A null strategy leaves Gson's default field naming in place. Any parse exception from
     * fromJson reaches the caller, unlike in the other two methods.
     */
    public static <T> T parseTObject(String jsonData, FieldNamingStrategy strategy, Type type) {
        Gson gson;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (strategy != null)
            gsonBuilder.setFieldNamingStrategy(strategy);
        gson = gsonBuilder.create();
        return gson.fromJson(jsonData, type);
    }

    /**
     * On a serialization failure the stack trace is printed and an empty string is returned
     * instead of throwing.
     */
    public static String parseObjToString(Object bean) {
        String formateString;
        try {
            Gson gson = new Gson();
            formateString = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
            formateString = "";
        }
        return formateString;
    }

    /**
     * Parses into the given class; any exception is swallowed silently, leaving the result null.
     */
    public static <T> T getPerson(String formateString, Class<T> clazz) {
        T bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(formateString, clazz);

        } catch (Exception e) {
        }

        return bean;
    }

}
