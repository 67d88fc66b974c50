/*
 * Converts Image and List<Learn> values to and from JSON text for Room columns, sharing one static
 * Gson instance across all four converters.
 */
package com.nornevel.watchlive.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.data.entity.Learn;

import java.util.List;

/**
 * Room column converters: objects are stored as their Gson JSON text, null as SQL NULL.
 */
public class GsonConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static String imageToJson(Image image) {
        return image == null ? null : gson.toJson(image);
    }

    @TypeConverter
    public static Image jsonToImage(String json) {
        return json == null ? null : gson.fromJson(json, Image.class);
    }

    @TypeConverter
    public static String learnsToJson(List<Learn> learns) {
        // An empty list is stored as the text [] and read back as an empty list, not as NULL.
        return learns == null ? null : gson.toJson(learns);
    }

    @TypeConverter
    public static List<Learn> jsonToLearns(String json) {
        // The TypeToken keeps the Learn element type; with a plain List class Gson would build
        // maps instead of Learn objects.
        return json == null ? null : gson.fromJson(json, new TypeToken<List<Learn>>() {}.getType());
    }
}
