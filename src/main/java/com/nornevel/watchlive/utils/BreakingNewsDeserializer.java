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

/**
 * Wraps plain Gson to accept image and video fields that come either as an array or as a single
 * value.
 */
public class BreakingNewsDeserializer implements JsonDeserializer<BreakingNews> {
    private final Gson gson = new Gson();

    private List<Image> parseImages(String imageType, JsonElement json) {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing key gives null here, so the isJsonArray call throws.
        if(jsonObject.get(imageType).isJsonArray()) // json is an array
            return gson.fromJson(jsonObject.get(imageType), new TypeToken<List<Image>>(){}.getType());
        else // json is a single object
            return Collections.singletonList(gson.fromJson(jsonObject.get(imageType), Image.class));
    }

    private List<String> parseVideos(JsonElement json) {
        JsonObject jsonObject = json.getAsJsonObject();
        if(jsonObject.get("field_post_video").isJsonArray()) // json is an array
            return gson.fromJson(jsonObject.get("field_post_video"), new TypeToken<List<String>>(){}.getType());
        else // json is a single value
            return Collections.singletonList(gson.fromJson(jsonObject.get("field_post_video"), String.class));
    }

    @Override
    public BreakingNews deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The fields are parsed by default first, then the three list fields are set again from
        // the raw JSON.
        BreakingNews breakingNews = gson.fromJson(json, BreakingNews.class);
        breakingNews.setPostImages(parseImages("field_post_image_large", json));
        breakingNews.setPostThumbnails(parseImages("field_post_image_thumb", json));
        breakingNews.setPostVideos(parseVideos(json));
        return breakingNews;
    }
}
