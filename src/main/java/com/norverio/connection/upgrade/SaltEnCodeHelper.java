package com.norverio.connection.upgrade;

import com.google.gson.JsonElement;
import com.norverio.common.net.retrofit.GsonManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The connection part's signing and password helper: the shared one of common.net, plus the calls
 * that only the local-connection client makes.
 */
public class SaltEnCodeHelper extends com.norverio.common.net.util.SaltEnCodeHelper {

    /**
     * Encodes a value (e.g. a Bluetooth password) the way getDeString decodes it.
     */
    public static String getEnString(String value) {
        return getPwdAesHexString(value);
    }

    /**
     * The request's body with the signature fields added, or null for a request without a body
     * (a GET) or with a body other than a form, multipart or empty one (e.g. JSON), which then goes
     * out unchanged.
     */
    public static RequestBody addSignature(Request request) throws IOException {
        if (request.body() == null) {
            return null;
        }
        return addRequestBodySignature(request);
    }

    /**
     * A bean's fields as request parameters: plain values as their text, lists and nested beans as
     * their JSON, null fields left out. (The shared helper reads every value as text and throws on
     * a bean with a list or nested bean, e.g. a template with its anti-reflux time list or the
     * e-Manager wiring mode with its meters.)
     */
    public static Map<String, Object> object2Map(Object obj) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (obj == null) {
            return map;
        }
        JsonElement tree = GsonManager.defaultGson().toJsonTree(obj);
        if (!tree.isJsonObject()) {
            return map;
        }
        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }
}
