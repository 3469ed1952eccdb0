// Part of the stand-in for the app's backend server: the HTTP front (start/stop, path clean-up,
// form and multipart parsing, the {"resultCode","returnObject"} envelope, web pages and files).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Replacement for the app's backend: {@code StubServer.start(0)} in tests, {@code main} by hand. */
public final class StubServer {
    /** A refused request: sent as {"resultCode": code, "returnObject": message}. */
    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String message) { super(message); this.code = code; }
    }

    /** One uploaded multipart file. */
    static final class Part {
        final String name, filename, type; final byte[] data;
        Part(String name, String filename, String type, byte[] data) {
            this.name = name; this.filename = filename; this.type = type; this.data = data;
        }
    }

    /** A parsed request: its clean path, its text fields (query + body) and its file parts. */
    static final class Req {
        final String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<Part>> files = new LinkedHashMap<>();
        Req(String method, String path) { this.method = method; this.path = path; }

        String s(String k) { String v = p.get(k); return v == null || "null".equals(v) ? "" : v.trim(); }
        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Refuse(1004, "缺少必填参数：" + k);
            return v;
        }
        int i(String k, int dflt) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return dflt; }
        }
        List<Part> parts(String name) { return files.getOrDefault(name, new ArrayList<>()); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Store store;
    private final Api api;
    private final Pages pages;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url);
        api = new Api(store);
        pages = new Pages(store, api);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return url; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        StubServer s = start(port);
        System.out.println(s.url());
        try {
            Thread.currentThread().join(); // serve until killed
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    /** "/hzlqswserver//x.do%20" -> "hzlqswserver/x.do" */
    static String clean(String rawPath) {
        String p;
        try { p = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8"); }
        catch (UnsupportedEncodingException | IllegalArgumentException e) { p = rawPath; }
        p = p.trim().replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        return p.trim();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req q = new Req(ex.getRequestMethod(), clean(ex.getRequestURI().getRawPath()));
            parseForm(q, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(q, ct, body);
            else if (body.length > 0) parseForm(q, new String(body, StandardCharsets.UTF_8));
            if (api.has(q.path)) {
                JsonObject env = new JsonObject();
                synchronized (store) {
                    try {
                        Object r = api.call(q);
                        env.addProperty("resultCode", 1000);
                        env.add("returnObject", r instanceof JsonElement ? (JsonElement) r : GSON.toJsonTree(r));
                    } catch (Refuse r) {
                        env.addProperty("resultCode", r.code);
                        env.addProperty("returnObject", r.getMessage());
                    }
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Pages.Out out;
            synchronized (store) { out = pages.serve(q); }
            if (out == null) {
                JsonObject env = new JsonObject();
                env.addProperty("resultCode", 1404);
                env.addProperty("returnObject", "接口不存在：" + q.path);
                send(ex, 404, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if (out.redirect != null) {
                ex.getResponseHeaders().set("Location", out.redirect);
                send(ex, 303, "text/plain", new byte[0]);
            } else {
                send(ex, 200, out.type, out.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    static void parseForm(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            try {
                q.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                q.p.put(k, v);
            }
        }
    }

    /** Hand-written multipart/form-data reader: text parts go to q.p, file parts to q.files. */
    static void parseMultipart(Req q, String contentType, byte[] body) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4; // strip CRLF before delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attr(head, "name"), filename = attr(head, "filename"), type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) {
                if (filename == null) q.p.put(name, new String(data, StandardCharsets.UTF_8));
                else q.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(name, filename, type, data));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
