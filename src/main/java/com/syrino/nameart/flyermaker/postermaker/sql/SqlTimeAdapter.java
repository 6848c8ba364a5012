/*
 * Gson adapter that writes java.sql.Time values as a 12-hour clock string hh:mm:ss with an AM/PM
 * marker and parses them back. FACTORY offers it only for the exact Time class.
 */
package com.syrino.nameart.flyermaker.postermaker.sql;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {

  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
          return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
      };

  /**
   * Shared by read and write under synchronized(this), because SimpleDateFormat keeps mutable
   * state. The pattern has no date fields, so parsing yields that time on the epoch day in the
   * default time zone, and writing drops the date and the milliseconds.
   */
  public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

  public SqlTimeAdapter() {}

  @Override
  public Time read(JsonReader in) throws IOException {
    // A JSON null is consumed and mapped to null. Any other token is read with nextString, and a
    // string that fails the pattern becomes a JsonSyntaxException naming the path.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();
    try {
      synchronized (this) {
        Date date = format.parse(s); // Returns a java.util.Date
        return new Time(date.getTime());       // Convert to SQL Time
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String timeString;
    synchronized (this) {
      timeString = format.format(value); // SQL Time is a subclass of java.util.Date
    }
    out.value(timeString);
  }
}
