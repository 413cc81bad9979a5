package com.cynolia.dkrotracking.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gson set up for every JSON the app reads and writes: server and socket payloads, pushes and its
 * own stored JSON.
 */
public class JsonHelper {

    /**
     * Dates are written as ISO-8601 in UTC with milliseconds, for example
     * "2021-03-05T14:30:00.000Z" (see DateHelper.formatAsSocketTimestamp). They are read in the
     * same form, with or without milliseconds, and with "Z" or a "+hh:mm"/"+hhmm" offset.
     */
    public static Gson gsonNewInstance() {
        // nullSafe writes a null date as JSON null and reads null without calling
        // DateAdapter.read.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter().nullSafe())
                .create();
    }

    /**
     * A null or blank json gives an empty list.
     */
    public static <T> List<T> getList(String json, Class<T> type) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        // Gson returns null for the text "null", which the next line turns into an empty list.
        List<T> list = gsonNewInstance().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        return list != null ? list : new ArrayList<>();
    }

    public static String getJson(Object object) {
        return gsonNewInstance().toJson(object);
    }

    private static class DateAdapter extends TypeAdapter<Date> {

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            out.value(DateHelper.formatAsSocketTimestamp(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            String value = in.nextString();
            String normalized = value;
            int length = normalized.length();
            // SimpleDateFormat's Z takes only "+hhmm" offsets, so "Z" becomes "+0000".
            if (normalized.endsWith("Z")) {
                normalized = normalized.substring(0, length - 1) + "+0000";
            } else if (length > 6 && normalized.charAt(length - 3) == ':'
                    && (normalized.charAt(length - 6) == '+' || normalized.charAt(length - 6) == '-')) {
                normalized = normalized.substring(0, length - 3) + normalized.substring(length - 2);
            }
            // A '.' means the value has milliseconds.
            String pattern = normalized.indexOf('.') >= 0
                    ? "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                    : "yyyy-MM-dd'T'HH:mm:ssZ";
            try {
                // Locale.US keeps the digits and separators fixed, whatever the device locale.
                return new SimpleDateFormat(pattern, Locale.US).parse(normalized);
            } catch (ParseException e) {
                // The exception carries the original text, not the normalized one.
                throw new JsonSyntaxException(value, e);
            }
        }
    }
}
