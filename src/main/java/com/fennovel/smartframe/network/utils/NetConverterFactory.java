/*
 * Retrofit converter factory that shares one Gson instance between both directions. Request bodies
 * of any type are written as JSON using their declared type. Response bodies are read by a
 * converter built on a Gson adapter for the declared type; a listener supplies that converter, and
 * without one a plain NetResponseBodyConverter is used.
 */
package com.fennovel.smartframe.network.utils;

import com.fennovel.smartframe.network.listener.MyConverterAdapterListener;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters: request bodies are written as JSON, response bodies go through the listener's converter.
 */
public class NetConverterFactory extends Converter.Factory {

    /**
     * Content type put on every request body this factory writes.
     */
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson = new Gson();
    private final MyConverterAdapterListener listener;

    private NetConverterFactory(MyConverterAdapterListener listener) {
        this.listener = listener;
    }

    public static NetConverterFactory create() {
        return new NetConverterFactory(null);
    }

    public static NetConverterFactory create(MyConverterAdapterListener listener) {
        return new NetConverterFactory(listener);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same gson and adapter are handed on, so the listener's converter parses the payload
        // exactly as the default would.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return listener != null ? listener.getResponseBodyConverter(gson, adapter, type)
                : new NetResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Accepts every body type, so later converter factories never see @Body parameters;
        // passing type keeps generic element types, such as a List of items, when serialising.
        return value -> RequestBody.create(gson.toJson(value, type), MEDIA_TYPE);
    }
}
