/*
 * Wraps one Gson instance per parser object. The Class overload suits plain types, while the Type
 * overloads handle generic ones such as lists described with a TypeToken. parse, fromJsonList and
 * fromJsonOfType are aliases, and toJson serializes values back to JSON.
 */
package com.syrino.nameart.flyermaker.postermaker.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** The app's JSON reader and writer, over Gson. */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public <T> T fromJsonList(String json, Type type) {
        return fromJson(json, type);
    }

    public <T> T fromJsonOfType(String json, Type type) {
        return fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
