/*
 * Adds fromJsonType, a second name for the Type-based fromJson, to the inherited Gson parser.
 */
package com.syrino.nameart.flyermaker.postermaker.json;

import java.lang.reflect.Type;

/** Same reader as JsonParser, under the name some screens use. */
public class JsonConverter extends JsonParser {
    public <T> T fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }
}
