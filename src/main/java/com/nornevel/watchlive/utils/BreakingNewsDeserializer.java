package com.nornevel.watchlive.utils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Image;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Wraps plain Gson to accept image and video fields that come either as an array or as a single
 * value.
 */
public class BreakingNewsDeserializer implements JsonDeserializer<BreakingNews> {
    private final Gson gson = new Gson();

    private List<Image> parseImages(String imageType, JsonElement json) {
        JsonObject jsonObject = json.getAsJsonObject();
        // A null from the server reaches here as a missing key, which gives a list of one null.
        if(jsonObject.get(imageType) != null && jsonObject.get(imageType).isJsonArray()) // json is an array
            return gson.fromJson(jsonObject.get(imageType), new TypeToken<List<Image>>(){}.getType());
        else // json is a single object
            return Collections.singletonList(gson.fromJson(jsonObject.get(imageType), Image.class));
    }

    private List<String> parseVideos(JsonElement json) {
        JsonObject jsonObject = json.getAsJsonObject();
        if(jsonObject.get("field_post_video") != null && jsonObject.get("field_post_video").isJsonArray()) // json is an array
            return gson.fromJson(jsonObject.get("field_post_video"), new TypeToken<List<String>>(){}.getType());
        else // json is a single value
            return Collections.singletonList(gson.fromJson(jsonObject.get("field_post_video"), String.class));
    }

    // A null, alone or in an array, becomes a null entry; those are dropped.
    private static <T> List<T> withoutNulls(List<T> list) {
        return list.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public BreakingNews deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The fields are parsed by default first, then the three list fields are set again from
        // the raw JSON.
        BreakingNews breakingNews = gson.fromJson(json, BreakingNews.class);
        breakingNews.setPostImages(withoutNulls(parseImages("field_post_image_large", json)));
        breakingNews.setPostThumbnails(withoutNulls(parseImages("field_post_image_thumb", json)));
        breakingNews.setPostVideos(withoutNulls(parseVideos(json)));
        return breakingNews;
    }
}
