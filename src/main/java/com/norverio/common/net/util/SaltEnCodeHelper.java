/*
 * Signs request parameters taken from the query, a form body or an empty body. It first drops null
 * values and old signature fields, then adds a time stamp and a client id, and pads the map to
 * five non-blank entries. The non-blank pairs are joined in sorted key order with the salt key,
 * hashed with MD5 then SHA-1, and stored with the list of signed keys. Passwords are AES encrypted
 * to hex and decrypted back with a hex key read from a system property.
 */
package com.norverio.common.net.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.retrofit.GsonManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SaltEnCodeHelper {
    public static final String SALT_KEY = "YOUR_SALT_KEY";
    private static final String SIGNATURE = "signature";
    private static final String SIGN_PARAMS = "signParams";

    /**
     * True when the name holds the text "signature" anywhere; null or empty gives false.
     */
    public static boolean containSignature(String apiName) {
        if (TextUtils.isEmpty(apiName)) {
            return false;
        }
        return apiName.contains(SIGNATURE);
    }


    public static Map<String, Object> object2Map(Object obj) {
        if (obj == null) {
            return Collections.emptyMap();
        }
        // The object goes to JSON and back as a map typed with String values, then is cast to a
        // map of Object.
        return (Map<String, Object>) GsonManager.defaultGson().fromJson(
                GsonManager.defaultGson().toJson(obj), new TypeToken<Map<String, String>>() {
                }.getType());
    }

    /**
     * 添加默认signature
     */
    public static Map<String, Object> toEncodeMap(Map<String, Object> paramMap) {
        if (paramMap == null) {
            // A null map is replaced by a fresh one, so only the generated fields are signed.
            return toEncodeMap(new HashMap<>(4), SALT_KEY);
        }
        return toEncodeMap(paramMap, SALT_KEY);
    }

    /**
     * Shared by all calls and read or written under the class lock in toEncodeMap.
     */
    private static volatile long timeStamp = System.currentTimeMillis();

    private static Map<String, Object> toEncodeMap(Map<String, Object> paramMap, String saltKey) {
        paramMap.remove(SIGN_PARAMS);
        paramMap.remove(SIGNATURE);
        filterNullValue(paramMap);//过滤空值
        synchronized (SaltEnCodeHelper.class) {
            // Gives each call a rising stamp: with a last stamp of 1000, a call at 1030 gets 1001,
            // while a call at 1060 gets 1060.
            if (System.currentTimeMillis() - timeStamp > 50) {
                timeStamp = System.currentTimeMillis();
            } else {
                timeStamp = timeStamp + 1;
            }
            paramMap.put("timeStamp", timeStamp);
        }
        // A client id already given by the caller is kept.
        if (!paramMap.containsKey("clientId")) {
            paramMap.put("clientId", "YOUR_CLIENT_ID");
        }


        //至少需要5个参数
        int pSize = 0;
        // Only values whose trimmed text is non-empty count. With timeStamp, clientId and one more
        // field, pSize is 3, so trimParam3 and trimParam4 are added.
        for (Object key : paramMap.keySet()) {
            if (!TextUtils.isEmpty(String.valueOf(paramMap.get(key)).trim())) {
                pSize = pSize + 1;
            }
        }
        for (int i = pSize; i < 5; i++) {
            paramMap.put("trimParam" + i, "trimParam" + i);
        }

        // Sorting makes the signed text independent of the map's iteration order.
        Object[] keys = paramMap.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        StringBuilder signParamBuilder = new StringBuilder();
        for (Object key : keys) {
            // Blank values are left in the map but kept out of both the signed text and
            // signParams.
            if (!TextUtils.isEmpty(String.valueOf(paramMap.get(key)).trim())) {
                if (builder.length() > 0) {
                    builder.append("&");
                }
                if (signParamBuilder.length() > 0) {
                    signParamBuilder.append(",");
                }
                // For a=1 and b=2 the text becomes "a=1&b=2&key=" plus the salt, and signParams
                // becomes "a,b".
                builder.append(key).append("=").append(String.valueOf(paramMap.get(key)).trim());
                signParamBuilder.append(key);
            }
        }
        builder.append("&key=").append(saltKey);
        try {
            // The MD5 hex is lowercased before SHA-1, and the result is uppercased. If hashing
            // throws, no signature is stored, but signParams is still added.
            paramMap.put(SIGNATURE, EncryptUtils.encryptSHA1ToString(EncryptUtils.encryptMD5ToString(builder.toString()).toLowerCase()).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        paramMap.put(SIGN_PARAMS, signParamBuilder.toString());
        return paramMap;
    }

    /**
     * Reads only query parameters and returns the signed map without changing the request; for a
     * repeated key, queryParameter yields the first value.
     */
    public static Map<String, Object> addRequestSignature(Request request) {
        HttpUrl httpUrl = request.url();
        Set<String> paramKeys = httpUrl.queryParameterNames();
        Map<String, Object> paramMap = new HashMap<>();
        for (String paramKey : paramKeys) {
            paramMap.put(paramKey, httpUrl.queryParameter(paramKey));
        }
        return toEncodeMap(paramMap);
    }


    public static RequestBody addRequestBodySignature(Request request) throws IOException {
        if (request.body() == null) {
            return null;
        }
        // Repeated form names collapse into one entry, with the later value kept.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            Map<String, Object> bodyParamMap = new HashMap<>();

            for (int i = 0; i < body.size(); i++) {
                bodyParamMap.put(body.name(i), body.value(i));
            }
            Map<String, Object> signParamMap = toEncodeMap(bodyParamMap);
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            // The new form follows the map's iteration order, not the sorted signing order.
            for (String key : signParamMap.keySet()) {
                formBodyBuilder.add(key, String.valueOf(signParamMap.get(key)));
            }
            return formBodyBuilder.build();
        } else if (request.body() instanceof MultipartBody) {
            MultipartBody body = (MultipartBody) request.body();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            // Multipart parts are not signed; only the generated fields are signed, and they are
            // placed ahead of the original parts.
            Map<String, Object> signParamMap = toEncodeMap(null);
            for (String key : signParamMap.keySet()) {
                bodyBuilder.addFormDataPart(key, String.valueOf(signParamMap.get(key)));
            }
            for (MultipartBody.Part part : body.parts()) {
                bodyBuilder.addPart(part);
            }
            return bodyBuilder.build();
        } else if (request.body().contentLength() == 0) {
            Map<String, Object> signParamMap = toEncodeMap(null);
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (String key : signParamMap.keySet()) {
                formBodyBuilder.add(key, String.valueOf(signParamMap.get(key)));
            }
            return formBodyBuilder.build();
        }
        // Any other body (e.g. JSON) is kept as it is: null leaves the request's own body.
        return null;
    }

    /**
     * Drops entries that are null or whose text is "null". Removal goes through the map, so the
     * iterator is restarted after each one to avoid a ConcurrentModificationException.
     */
    public static Map<String, Object> filterNullValue(Map<String, Object> body) {
        Iterator<String> it = body.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if (body.get(key) == null || "null".equals(String.valueOf(body.get(key)))) {
                body.remove(key);
                it = body.keySet().iterator();
            }
        }
        return body;
    }


    /**
     * ECB takes no IV, which is why null is passed below.
     */
    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    /** The hex key of the password encryption; a setting, as the build holds only a placeholder. */
    private static final String AES_KEY_HEX = System.getProperty("norverio.api.aesKey", "YOUR_AES_KEY_HEX");

    /**
     * getBytes uses the platform's default charset; the result is the cipher text as hex.
     */
    public static String getPwdAesHexString(String pwd) {
        //对密码进行加密
        return EncryptUtils.encryptAES2HexString(
                pwd.getBytes(),
                ConvertUtils.hexString2Bytes(AES_KEY_HEX),
                ALGORITHM, null);
    }

    /**
     * Reverses getPwdAesHexString: it decodes the hex, decrypts with the same key and builds the
     * string in the default charset.
     */
    public static String getDeString(String deString) {
        return new String(EncryptUtils.decryptHexStringAES(
                deString,
                ConvertUtils.hexString2Bytes(AES_KEY_HEX),
                ALGORITHM, null));
    }
}
