package com.nornevel.watchlive.utils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Passes String bodies as raw text both ways: a String request body is sent as the JSON it holds,
 * a String response is the body text. Other types fall through to the next converter.
 */
public final class StringConverterFactory extends Converter.Factory {

    /**
     * With the charset given, RequestBody.create encodes the String as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // ResponseBody.string() reads the whole body into memory and closes it, so nothing else
        // can read the body afterwards.
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The match is on exactly String; a CharSequence or Object parameter goes to the next
        // converter.
        return type == String.class ? (Converter<String, RequestBody>) value -> RequestBody.create(JSON, value) : null;
    }
}
