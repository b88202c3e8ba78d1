/*
 * Serialises request bodies with the shared Gson, writing straight into an in-memory okio Buffer
 * and then sending that buffer's bytes as the body.
 */
package com.norverio.common.net.retrofit.converter.factory;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;
import com.norverio.common.net.retrofit.GsonManager;

import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Writes @Body and @Part objects as JSON, streamed through a JsonWriter. Strings and primitives are
 * left to the scalars converter that follows it.
 */
public class ChunkedConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static ChunkedConverterFactory create() {
        return new ChunkedConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next converter; for example, @Body String or @Body
        // int never reaches Gson here.
        if (type == String.class || (type instanceof Class && (((Class<?>) type).isPrimitive()
                || Number.class.isAssignableFrom((Class<?>) type) || type == Boolean.class || type == Character.class))) {
            return null;
        }
        Gson gson = GsonManager.defaultGson();
        return value -> {
            Buffer buffer = new Buffer();
            // The writer encodes UTF-8 to match the charset in MEDIA_TYPE, and newJsonWriter
            // applies the Gson settings, so HTML characters are not escaped.
            JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
            // Passing the declared type makes generic values such as a List<Foo> serialise
            // according to that type, not their runtime class.
            gson.toJson(value, type, writer);
            // Closing flushes the characters still held by OutputStreamWriter into the buffer;
            // reading the buffer without this could give a truncated or empty body.
            writer.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
