/*
 * Builds Gson instances that read and write Android Uri values and Joda-Time values as plain JSON
 * strings. getGson registers one adapter per type, writes null fields instead of dropping them,
 * and pretty-prints the output. Each adapter pairs a serializer and a deserializer over a single
 * string form, and the Joda-Time adapters map an empty string to null and null to an empty string.
 */
package com.landevo.app.util;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class GsonFactory {
    private GsonFactory() {
    }

    /**
     * Returns a new Gson on every call; each registered adapter applies to exactly the class it is
     * registered for.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(Uri.class, new UriSerializer())
                .registerTypeAdapter(LocalDate.class, new LocalDateSerializer())
                .registerTypeAdapter(LocalTime.class, new LocalTimeSerializer())
                .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
                .setPrettyPrinting()
                .create();
    }

    static final class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            // The Uri is written as its full string form, which deserialize parses back with
            // Uri.parse.
            return new JsonPrimitive(src.toString());
        }

        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // getAsString expects a JSON primitive; an object or array in this position makes it
            // throw.
            return Uri.parse(json.getAsString());
        }
    }

    public static class LocalDateSerializer implements JsonDeserializer<LocalDate>, JsonSerializer<LocalDate> {
        /**
         * ISO calendar-date form, year-month-day, shared by every adapter instance.
         */
        private static final DateTimeFormatter DATE_FORMAT = ISODateTimeFormat.date();

        @Override
        public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String src = json.getAsString();
            // An empty string decodes to null, the inverse of serialize, which writes null as an
            // empty string; any other text that does not fit the ISO date form makes the Joda
            // parser throw IllegalArgumentException.
            return src.length() == 0 ? null : DATE_FORMAT.parseLocalDate(src);
        }

        @Override
        public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
            // Null becomes an empty JSON string rather than JSON null.
            String dest = src == null ? "" : DATE_FORMAT.print(src);
            return new JsonPrimitive(dest);
        }
    }

    public static class LocalTimeSerializer implements JsonDeserializer<LocalTime>, JsonSerializer<LocalTime> {
        /**
         * ISO time of day to the second, without milliseconds.
         */
        private static final DateTimeFormatter TIME_FORMAT = ISODateTimeFormat.timeNoMillis();

        @Override
        public LocalTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String src = json.getAsString();
            // An empty string maps to null; any other text must match TIME_FORMAT, or parsing
            // throws.
            return src.length() == 0 ? null : TIME_FORMAT.parseLocalTime(src);
        }

        @Override
        public JsonElement serialize(LocalTime src, Type typeOfSrc, JsonSerializationContext context) {
            String dest = src == null ? "" : TIME_FORMAT.print(src);
            return new JsonPrimitive(dest);
        }
    }

    public static class DateTimeSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
        /**
         * Uses the same time-of-day formatter as LocalTimeSerializer, but it is held per adapter
         * instance rather than statically.
         */
        private final DateTimeFormatter TIME_FORMAT = ISODateTimeFormat.timeNoMillis();

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            String src = json.getAsString();
            // An empty string again means null; any other text is parsed with TIME_FORMAT.
            return src.length() == 0 ? null : TIME_FORMAT.parseDateTime(src);
        }

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // A null DateTime becomes "", which deserialize maps back to null.
            String dest = src == null ? "" : TIME_FORMAT.print(src);
            return new JsonPrimitive(dest);
        }
    }
}
