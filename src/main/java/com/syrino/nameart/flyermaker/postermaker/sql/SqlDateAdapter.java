/*
 * Gson adapter that turns java.sql.Date values into text of the pattern MMM d, yyyy and back.
 * FACTORY hands it to Gson only for that exact class.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {

  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
          // Returning null for any other raw type lets Gson keep searching its other factories.
          // Subclasses of java.sql.Date do not pass this equality test.
          return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
      };

  /**
   * SimpleDateFormat is not thread-safe, so each parse and format below runs under the adapter's
   * own lock. The pattern uses the default locale and time zone. Because it has no time fields,
   * the time of day is dropped on write and midnight is read back.
   */
  public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  public SqlDateAdapter() {}

  @Override
  public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    // A string that does not fit the pattern becomes a JsonSyntaxException that carries the JSON
    // path.
    String s = in.nextString();
    try {
      synchronized (this) {
        java.util.Date utilDate = format.parse(s);
        return new Date(utilDate.getTime()); // Convert to SQL Date
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException(
          "Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    String dateString;
    synchronized (this) {
      dateString = format.format(value);
    }
    out.value(dateString);
  }
}
