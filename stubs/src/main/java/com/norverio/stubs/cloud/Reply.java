// Part of the cloud stand-in server: one answer, the JSON envelope or raw bytes.
package com.norverio.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Envelope {"errCode":0,"errMsg":"...","data":...} with error_code/error_msg (strings) beside it,
 * which the connection module's client reads. errCode 0 is success.
 */
public final class Reply {
    /** Writes nulls too, so an empty result is "data":null. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public static final int BAD_PARAM = 10001;
    /** The app shows a dialog and logs out. */
    public static final int TOKEN_INVALID = 10002;
    /** Wrong password at log-in. */
    public static final int WRONG_PASSWORD = 10003;
    /** The app refreshes the token (app/sys/refreshToken) and retries. */
    public static final int TOKEN_EXPIRED = 10004;
    public static final int BAD_CODE = 10005;
    public static final int ACCOUNT_EXISTS = 10006;
    /** The app shows a dialog and logs out: the session was ended by a password change. */
    public static final int SESSION_REVOKED = 10007;
    public static final int NOT_FOUND = 10008;

    final int status;
    final int errCode;
    final String errMsg;
    final JsonElement data;
    final byte[] raw;
    final String rawType;

    private Reply(int status, int errCode, String errMsg, JsonElement data, byte[] raw, String rawType) {
        this.status = status;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.raw = raw;
        this.rawType = rawType;
    }

    /** Success; data is turned into JSON with Gson (null gives "data":null). */
    public static Reply ok(Object data) {
        return new Reply(200, 0, "success", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data), null, null);
    }

    public static Reply error(int code, String message) {
        return new Reply(200, code, message, JsonNull.INSTANCE, null, null);
    }

    /** HTTP 404 with an error envelope: a call that no handler serves. */
    public static Reply notFound(String what) {
        return new Reply(404, 404, "no stand-in for " + what, JsonNull.INSTANCE, null, null);
    }

    static Reply failure(Exception e) {
        return new Reply(500, 500, String.valueOf(e), JsonNull.INSTANCE, null, null);
    }

    public static Reply raw(byte[] bytes, String contentType) {
        return new Reply(200, 0, null, null, bytes, contentType);
    }

    /** A JSON object from name/value pairs: obj("a", 1, "b", "x"). */
    public static JsonObject obj(Object... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            Object v = nameValues[i + 1];
            o.add((String) nameValues[i], v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v));
        }
        return o;
    }

    byte[] body() {
        if (raw != null) {
            return raw;
        }
        JsonObject o = obj("errCode", errCode, "errMsg", errMsg, "error_code", String.valueOf(errCode), "error_msg", errMsg);
        o.add("data", data);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    String contentType() {
        return raw != null ? rawType : "application/json;charset=UTF-8";
    }
}
