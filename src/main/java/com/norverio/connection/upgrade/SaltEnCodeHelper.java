package com.norverio.connection.upgrade;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The connection part's signing and password helper: the shared one of common.net, plus the two
 * calls that only the local-connection client makes.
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
     * (a GET), which then goes out unchanged.
     */
    public static RequestBody addSignature(Request request) throws IOException {
        if (request.body() == null) {
            return null;
        }
        return addRequestBodySignature(request);
    }
}
