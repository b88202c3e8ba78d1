/*
 * Every response body passes through convert(), which reads the whole body as a string and decodes
 * it with the shared Gson.
 */
package com.norverio.common.net.retrofit.converter.factory;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norverio.common.net.retrofit.ApiException;
import com.norverio.common.net.retrofit.GsonManager;
import com.norverio.common.net.retrofit.Result;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the response envelope (see Result). Normally errCode 0 yields data decoded as the declared
 * type (null when data is absent) and any other errCode throws ApiException. With allResponse the
 * whole body is decoded as the declared type and nothing is checked.
 */
public class DefaultConverterFactory extends Converter.Factory {
    private final boolean allResponse;

    private DefaultConverterFactory(boolean allResponse) {
        this.allResponse = allResponse;
    }

    public static DefaultConverterFactory create(boolean allResponse) {
        return new DefaultConverterFactory(allResponse);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This never returns null, so this factory takes every response type and no response
        // converter registered after it is ever consulted.
        return (Converter<ResponseBody, Object>) body -> convert(body, type);
    }

    private Object convert(ResponseBody body, Type type) throws IOException {
        Gson gson = GsonManager.defaultGson();
        try {
            // The whole body is read into memory; the finally block closes it on every path,
            // including when decoding throws.
            String json = body.string();
            if (allResponse) {
                return gson.fromJson(json, type);
            }
            Result result = gson.fromJson(json, Result.class);
            // Gson returns null for an empty body, so an empty response yields null, which the
            // call adapter emits as XYObservable.NO_DATA.
            if (result == null) {
                return null;
            }
            JsonElement data = result.getData();
            if (result.getCode() != 0) {
                // For example, {"errCode":7,"errMsg":"x","data":{"a":1}} throws ApiException(7,
                // "x", "{\"a\":1}").
                throw new ApiException(result.getCode(), result.getMessage(), data == null ? null : data.toString());
            }
            // Covers both an absent data key (Java null) and an explicit "data":null (JsonNull).
            if (data == null || data.isJsonNull()) {
                return null;
            }
            if (type == String.class) {
                // For a String result, a primitive comes back unquoted ("data":"abc" gives abc,
                // "data":5 gives "5"), while an object or array comes back as its JSON text.
                return data.isJsonPrimitive() ? data.getAsString() : data.toString();
            }
            return gson.fromJson(data, type);
        } finally {
            body.close();
        }
    }
}
