/*
 * Default response converter: it feeds the body's character stream to a Gson reader and parses the
 * result with the adapter for the declared type.
 */
package com.fennovel.smartframe.network.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a response body with Gson; apps override convert to unwrap their own envelope.
 */
public class NetResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Protected so that overriding convert methods can reuse them to unwrap an envelope.
     */
    protected final Gson gson;
    protected final TypeAdapter<T> adapter;
    protected final Type type;

    public NetResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return adapter.read(gson.newJsonReader(value.charStream()));
        } finally {
            // In finally, so the body and its connection are released even when parsing throws.
            value.close();
        }
    }
}
