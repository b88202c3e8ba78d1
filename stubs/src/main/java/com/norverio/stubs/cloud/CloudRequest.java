// Part of the cloud stand-in server: one parsed request (query, form, multipart, JSON body, token).
package com.norverio.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app sends GET parameters in the query, POST fields form-urlencoded (uploads multipart, the
 * signing step rebuilds them as multipart/mixed) and a few bodies as JSON. All text values land in
 * one parameter map; the first value of a name wins.
 */
public final class CloudRequest {
    public final String method;
    /** Path without the leading slash, e.g. "app/sys/login". */
    public final String path;
    /** Host header, to build URLs that point back at this server. */
    public final String host;
    /** The Authorization header: token head + token, or empty. */
    public final String authorization;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private JsonObject json;
    /** The caller's session; set before handlers of routes that need a log-in run. */
    CloudState.Session session;

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    CloudRequest(String method, String path, String host, String authorization) {
        this.method = method;
        this.path = path.startsWith("/") ? path.substring(1) : path;
        this.host = host;
        this.authorization = authorization == null ? "" : authorization;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    /** The JSON object body, or null when the body was not JSON. */
    public JsonObject json() {
        return json;
    }

    public CloudState.Session session() {
        return session;
    }

    public CloudState.Account account() {
        return session == null ? null : session.account;
    }

    /** Base URL of this server as the app reached it, ending with "/". */
    public String baseUrl() {
        return "http://" + host + "/";
    }

    static CloudRequest parse(HttpExchange ex) throws IOException {
        CloudRequest r = new CloudRequest(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath(),
                ex.getRequestHeaders().getFirst("Host"), ex.getRequestHeaders().getFirst("Authorization"));
        r.addEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.addEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            r.addMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : r.json.entrySet()) {
                    JsonElement v = f.getValue();
                    r.params.putIfAbsent(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return r;
    }

    private void addEncoded(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void addMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                // The part's content ends with the CRLF before the next delimiter.
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                if (name != null && fileName != null) {
                    String partType = null;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            partType = line.substring(13).trim();
                        }
                    }
                    files.put(name, new Upload(fileName, partType, content));
                } else if (name != null) {
                    params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    /** A quoted attribute of the Content-Disposition header, e.g. name="file". */
    private static String headerValue(String headers, String attribute) {
        String key = " " + attribute + "=\"";
        int i = headers.indexOf(key);
        if (i < 0) {
            key = ";" + attribute + "=\"";
            i = headers.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
