/*
 * Gson adapter for java.sql.Timestamp that delegates the JSON text to whatever adapter the Gson
 * instance uses for java.util.Date. That delegate is fetched once, when FACTORY builds the
 * adapter.
 */
package com.syrino.nameart.flyermaker.postermaker.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() == Timestamp.class) {
                TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // The delegate handles nulls and the text format; a non-null result is rebuilt as a
        // Timestamp from its millisecond value.
        Date date = this.dateAdapter.read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // A Timestamp is a java.util.Date, so it goes to the delegate unchanged and is written in
        // that adapter's format.
        this.dateAdapter.write(out, value);
    }

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }
}
