package com.fennovel.smartframe.network.listener;

import com.fennovel.smartframe.network.utils.NetResponseBodyConverter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;

/**
 * Supplies the response body converter NetConverterFactory hands to Retrofit.
 */
public interface MyConverterAdapterListener {

    <T> NetResponseBodyConverter<T> getResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type);
}
