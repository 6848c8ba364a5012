/*
 * Probes once, when the class loads, whether java.sql.Date can be loaded. Only then does it fill
 * the static hooks for the SQL types: Gson DateType subclasses for Date and Timestamp, plus the
 * three adapter factories from this package. When the probe fails, every one of those fields is
 * null, so callers should check SQL_AVAILABLE before using them.
 */
package com.syrino.nameart.flyermaker.postermaker.sql;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeSupport {
  public static final boolean SQL_AVAILABLE;

  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_DATE_TYPE;
  public static com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_TIMESTAMP_TYPE;

  public static TypeAdapterFactory SQL_DATE_FACTORY;
  public static TypeAdapterFactory SQL_TIME_FACTORY;
  public static TypeAdapterFactory SQL_TIMESTAMP_FACTORY;

  static {
    boolean sqlAvailable = false;
    try {
      Class.forName("java.sql.Date");
      sqlAvailable = true;
    } catch (ClassNotFoundException e) {
      // java.sql classes are not available in the current runtime
    }
    SQL_AVAILABLE = sqlAvailable;

    if (SQL_AVAILABLE) {
      // Each DateType converts the java.util.Date that Gson's date adapter parses into the SQL
      // subclass by copying its millisecond value.
      SQL_DATE_TYPE = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Date>(Date.class) {
        @Override
        protected Date deserialize(java.util.Date date) {
          return new Date(date.getTime());
        }
      };

      SQL_TIMESTAMP_TYPE = new com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) {
        @Override
        protected Timestamp deserialize(java.util.Date date) {
          return new Timestamp(date.getTime());
        }
      };

      SQL_DATE_FACTORY = SqlDateAdapter.FACTORY;
      SQL_TIME_FACTORY = SqlTimeAdapter.FACTORY;
      SQL_TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      SQL_DATE_TYPE = null;
      SQL_TIMESTAMP_TYPE = null;
      SQL_DATE_FACTORY = null;
      SQL_TIME_FACTORY = null;
      SQL_TIMESTAMP_FACTORY = null;
    }
  }
}
