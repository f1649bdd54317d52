// Stand-in for the app's unavailable backend and message queue: one parsed request. Bodies come as
// JSON (Retrofit @Body / RxHttp createBody), form fields (@FormUrlEncoded) or multipart (uploads).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Req {
    /** One uploaded file of a multipart body. */
    static class Part {
        String field;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    String method;
    /** The path as sent, and its last segment (the endpoint name the route table is keyed by). */
    String path;
    String name;
    /** All fields: query, form or JSON body; a body {"data":"<json>"} also has its inner fields here. */
    JsonObject params = new JsonObject();
    /** The JSON body when it was not an object (a bare array or value). */
    JsonElement body;
    /** The inner record of {"data": "<json>"} or {"data": {...}}, else the body object itself. */
    JsonObject record = new JsonObject();
    String token = "";
    List<Part> files = new ArrayList<>();
    byte[] raw = new byte[0];

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.params);
        r.raw = readAll(ex.getRequestBody());
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String type = rawType.toLowerCase();
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(r, rawType);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, r.params);
        } else if (!text.isEmpty()) {
            try {
                r.body = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                form(text, r.params);
            }
        }
        if (r.body != null && r.body.isJsonObject()) {
            JsonObject b = r.body.getAsJsonObject();
            // The P2S gateway form: {router:"<project>/<path>", data:"<original body>", __headers:...}.
            if (b.has("router") && b.get("router").isJsonPrimitive()) {
                r.path = "/" + b.get("router").getAsString();
                JsonObject h = asObject(b.get("__headers"));
                if (h != null) r.token = Store.str(h, "XFAuth");
                JsonElement inner = parseMaybe(b.get("data"));
                if (inner == null && b.has("data") && b.get("data").isJsonPrimitive()) {
                    // A form body travels through the gateway as its url-encoded text.
                    JsonObject f = new JsonObject();
                    form(b.get("data").getAsString(), f);
                    inner = f;
                }
                r.body = inner;
                b = inner != null && inner.isJsonObject() ? inner.getAsJsonObject() : new JsonObject();
            }
            for (Map.Entry<String, JsonElement> e : b.entrySet()) r.params.add(e.getKey(), e.getValue());
            r.record = b;
            // Many calls wrap their fields as {"data": "<json string>"}.
            JsonElement data = b.get("data");
            JsonElement inner = parseMaybe(data);
            boolean wrapped = data != null && data.isJsonPrimitive() || b.entrySet().size() <= 2;
            if (inner != null && inner.isJsonObject() && wrapped) {
                r.record = inner.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.record.entrySet()) {
                    if (!r.params.has(e.getKey())) r.params.add(e.getKey(), e.getValue());
                }
            }
            // List filters may come as {"query": "<json string>", current, size}.
            JsonObject query = asObject(b.get("query"));
            if (query != null) {
                for (Map.Entry<String, JsonElement> e : query.entrySet()) {
                    if (!r.params.has(e.getKey())) r.params.add(e.getKey(), e.getValue());
                }
            }
        } else {
            r.record = r.params;
        }
        String[] segs = r.path.split("/");
        r.name = segs.length == 0 ? "" : segs[segs.length - 1];
        String h = ex.getRequestHeaders().getFirst("XFAuth");
        if (h != null && !h.isEmpty()) r.token = h;
        if (r.token.isEmpty()) r.token = Store.str(r.params, "XFAuth");
        return r;
    }

    /** A field as text ("" when absent). */
    String get(String field) {
        return Store.str(params, field);
    }

    int getInt(String field, int def) {
        try {
            String s = get(field);
            return s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static JsonObject asObject(JsonElement e) {
        JsonElement p = parseMaybe(e);
        return p != null && p.isJsonObject() ? p.getAsJsonObject() : null;
    }

    /** A JSON value, or a string holding JSON, as parsed JSON; null when neither. */
    static JsonElement parseMaybe(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    return JsonParser.parseString(s);
                } catch (RuntimeException ignored) {
                    return null;
                }
            }
            return null;
        }
        return e;
    }

    static void form(String text, JsonObject into) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.addProperty(k, v);
        }
    }

    private static void multipart(Req r, String type) throws UnsupportedEncodingException {
        // The boundary keeps its case; only the parameter name is matched without it.
        int bi = type.toLowerCase().indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        // Latin-1 keeps one char per byte, so offsets map back onto the raw bytes.
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            String nameAttr = attr(head, "name");
            String fileName = attr(head, "filename");
            byte[] bytes = new byte[next - headEnd - 4];
            System.arraycopy(r.raw, headEnd + 4, bytes, 0, bytes.length);
            if (fileName != null) {
                Part p = new Part();
                p.field = nameAttr;
                p.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String lower = head.toLowerCase();
                int ct = lower.indexOf("content-type:");
                p.contentType = ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim();
                p.bytes = bytes;
                r.files.add(p);
            } else if (nameAttr != null) {
                r.params.addProperty(nameAttr, new String(bytes, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf("; " + k);
        if (i < 0) return null;
        i += k.length() + 2;
        int j = head.indexOf('"', i);
        return j < 0 ? null : head.substring(i, j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
