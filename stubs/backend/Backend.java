/* Stand-in for the app's backend (https://admin.app.example/doctorapp/ and https://admin.medical.example/archives/),
 * which can't be had. Not part of the app: a plain loopback HTTP server on the JDK's com.sun.net.httpserver that
 * answers each call with the payload a JSON data file gives for its path, wrapped as the app's BaseResponse reads it
 * ({"code":"0","msg":..,"results":..}), checks logins, SMS codes and tokens against the file's users, keeps uploads
 * in memory, and records every request. An answer to a call that carries no cookie sets a session cookie (JSESSIONID). Start: java backend.Backend <data.json> [port]; point the app at the printed
 * URL with -Dmedical.backend=<url>. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final String SUCCESS = "0";
    private static final String[] PREFIXES = {"/doctorapp/", "/archives/"};
    /** Paths answered without a login token. */
    private static final List<String> PUBLIC = Arrays.asList("oauth/token", "oauth/user/getCode",
            "oauth/user/validCode/login", "oauth/user/bind/account", "mems/user/updatePassWordByPhone",
            "app/getLatestVersion");
    /** Paths that need the data file's SMS code (any request carrying a "code" needs it too). */
    private static final List<String> CODE_PATHS = Arrays.asList("oauth/user/validCode/login",
            "oauth/user/bind/account", "mems/user/validCode", "mems/user/updatePassWordByPhone");

    /** One request as the stand-in got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        /** Url-encoded form fields and the text parts of a multipart body. */
        public final Map<String, String> form;
        /** File parts of a multipart body. */
        public final List<Part> parts;
        /** Any other body (JSON), as text; null when none. */
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, String> headers,
                Map<String, String> form, List<Part> parts, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.form = form;
            this.parts = parts;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " query=" + query)
                    + (headers.containsKey("Authorization") ? " auth=" + header("Authorization") : "")
                    + (form.isEmpty() ? "" : " form=" + form) + (parts.isEmpty() ? "" : " parts=" + parts)
                    + (body == null ? "" : " body=" + body);
        }
    }

    /** A file part of a multipart body, stored and served back at url. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final int size;
        public final String url;

        Part(String name, String fileName, String contentType, int size, String url) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.size = size;
            this.url = url;
        }

        @Override
        public String toString() {
            return name + ":" + fileName + "(" + size + " bytes) -> " + url;
        }
    }

    private final HttpServer server;
    private final Path baseDir;
    private JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final AtomicInteger sessions = new AtomicInteger();
    private volatile PrintStream echo;

    private Backend(JsonObject data, Path baseDir, int port) throws IOException {
        this.data = data;
        this.baseDir = baseDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a data file path or the JSON text itself. */
    public static Backend start(String dataFileOrJson, int port) throws IOException {
        String text = dataFileOrJson;
        Path dir = Paths.get("").toAbsolutePath();
        if (!dataFileOrJson.trim().startsWith("{")) {
            Path file = Paths.get(dataFileOrJson).toAbsolutePath();
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            dir = file.getParent();
        }
        return new Backend(new JsonParser().parse(text).getAsJsonObject(), dir, port);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java backend.Backend <data.json> [port]");
            System.exit(2);
        }
        Backend backend = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in at " + backend.url() + "  (app: -Dmedical.backend=" + backend.url() + ")");
        backend.echo = System.out;
    }

    /** http://127.0.0.1:port, the value for medical.backend. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Puts or replaces one top-level entry of the data (a path, "users", "smsCode" or "files"); null removes it. */
    public synchronized void put(String key, String json) {
        if (json == null) {
            data.remove(key);
        } else {
            data.add(key, new JsonParser().parse(json));
        }
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Request req = read(ex, decode(path));
            synchronized (requests) {
                requests.add(req);
            }
            PrintStream out = echo;
            if (out != null) {
                out.println(req);
            }
            if (req.path.startsWith("/files/")) {
                byte[] bytes = file(req.path.substring("/files/".length()));
                if (bytes == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(req.path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                return;
            }
            for (String prefix : PREFIXES) {
                if (req.path.startsWith(prefix)) {
                    if (req.header("Cookie") == null) {
                        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s" + sessions.incrementAndGet() + "; Path=/");
                    }
                    String json = answer(req.path.substring(prefix.length()), req).toString()
                            .replace("${base}", url())
                            .replace("${today}", LocalDate.now().toString())
                            .replace("${month}", LocalDate.now().toString().substring(0, 7));
                    send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject answer(String rel, Request req) {
        Map<String, String> p = new HashMap<>(req.query);
        p.putAll(req.form);
        String code = str(data, "smsCode");
        boolean needsCode = p.containsKey("code")
                || CODE_PATHS.contains(rel) && !("oauth/user/validCode/login".equals(rel) && "2".equals(p.get("type")));
        if (needsCode && (code == null || !code.equals(p.get("code")))) {
            return error("501", "验证码错误");
        }
        JsonObject user;
        switch (rel) {
            case "oauth/token":
                user = user("phone", p.get("username"));
                if (user == null || !eq(str(user, "password"), p.get("password"))) {
                    return error("501", "账号或密码错误");
                }
                return ok(token(user));
            case "oauth/user/validCode/login":
                if ("2".equals(p.get("type"))) {
                    user = user("openId", p.get("openId"));
                    // LoginPresenter starts WeChat binding on "101".
                    return user == null ? error("101", "该微信未绑定账号") : ok(token(user));
                }
                user = user("phone", p.get("phone"));
                return user == null ? error("501", "用户不存在") : ok(token(user));
            case "oauth/user/bind/account":
                user = user("phone", p.get("phone"));
                if (user == null || empty(p.get("openId"))) {
                    return error("501", "用户不存在");
                }
                user.addProperty("openId", p.get("openId"));
                return ok(token(user));
            case "oauth/user/getCode":
                return empty(p.get("phone")) ? error("501", "手机号不能为空") : ok(JsonNull.INSTANCE);
            case "mems/user/updatePassWordByPhone":
                user = user("phone", p.get("phone"));
                return user == null ? error("501", "用户不存在") : setPassword(user, p.get("passWord"));
            default:
                break;
        }
        user = null;
        String auth = req.header("Authorization");
        for (JsonElement e : users()) {
            String token = str(e.getAsJsonObject(), "token");
            if (auth != null && !empty(token) && (auth.equals(token) || auth.endsWith(" " + token))) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null && !PUBLIC.contains(rel)) {
            return error("401", "登录已失效，请重新登录");
        }
        switch (rel) {
            case "mems/user/validCode":
                return ok(JsonNull.INSTANCE);
            case "mems/user/updatePassWord":
                return setPassword(user, p.get("newPassWord"));
            case "mems/user/valid/updatePassWord":
                return eq(str(user, "password"), p.get("oldPassWord"))
                        ? setPassword(user, p.get("newPassWord")) : error("501", "原密码错误");
            case "mems/user/info":
                return user.has("info") ? ok(user.get("info")) : error("501", "用户不存在");
            case "upload/uploadFiles":
                JsonArray urls = new JsonArray();
                req.parts.forEach(part -> urls.add(part.url));
                return urls.size() == 0 ? error("501", "没有上传文件") : ok(urls);
            default:
                JsonElement payload = lookup(rel, p);
                return payload == null ? error("404", "无此接口数据: " + rel) : ok(payload);
        }
    }

    /** The entry for rel: the one keyed "rel?k=v&.." whose values the request has (most values wins), else "rel". */
    private JsonElement lookup(String rel, Map<String, String> p) {
        String best = data.has(rel) ? rel : null;
        int bestCount = 0;
        for (String key : data.keySet()) {
            if (key.startsWith(rel + "?")) {
                Map<String, String> want = parseQuery(key.substring(rel.length() + 1));
                if (want.size() > bestCount && p.entrySet().containsAll(want.entrySet())) {
                    best = key;
                    bestCount = want.size();
                }
            }
        }
        return best == null ? null : data.get(best);
    }

    private JsonObject setPassword(JsonObject user, String password) {
        if (empty(password)) {
            return error("501", "密码不能为空");
        }
        user.addProperty("password", password);
        if (user.has("info") && user.get("info").isJsonObject()) {
            user.getAsJsonObject("info").addProperty("setPassWord", true);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** TokenEntity: tokenType defaults to the role (info.type), but 3 for no role yet (0), which the app reads as
     *  "new account", and 1 for an expert (3), since the app then loads the user info that holds the role. */
    private JsonObject token(JsonObject user) {
        JsonObject info = user.has("info") ? user.getAsJsonObject("info") : new JsonObject();
        int role = info.has("type") ? info.get("type").getAsInt() : 0;
        JsonObject t = new JsonObject();
        t.addProperty("token", str(user, "token"));
        t.addProperty("tokenHead", user.has("tokenHead") ? str(user, "tokenHead") : "Bearer");
        int type = role == 0 ? 3 : role == 3 ? 1 : role;
        t.addProperty("type", user.has("tokenType") ? user.get("tokenType").getAsInt() : type);
        t.addProperty("job", str(user, "job"));
        return t;
    }

    private JsonArray users() {
        return data.has("users") ? data.getAsJsonArray("users") : new JsonArray();
    }

    private JsonObject user(String field, String value) {
        if (empty(value)) {
            return null;
        }
        for (JsonElement e : users()) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        JsonObject files = data.has("files") ? data.getAsJsonObject("files") : new JsonObject();
        String spec = str(files, name);
        if (spec == null) {
            return null;
        } else if (spec.startsWith("base64:")) {
            return Base64.getMimeDecoder().decode(spec.substring(7));
        } else if (spec.startsWith("file:")) {
            return Files.readAllBytes(baseDir.resolve(spec.substring(5)));
        }
        return spec.getBytes(StandardCharsets.UTF_8);
    }

    private Request read(HttpExchange ex, String path) throws IOException {
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.getOrDefault("Content-Type", "");
        Map<String, String> form = new LinkedHashMap<>();
        List<Part> parts = new ArrayList<>();
        String text = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form = parseQuery(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                readMultipart(body, m.group(1), form, parts);
            }
        } else if (body.length > 0) {
            text = new String(body, StandardCharsets.UTF_8);
        }
        return new Request(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                Collections.unmodifiableMap(headers), form, parts, text);
    }

    private void readMultipart(byte[] body, String boundary, Map<String, String> form, List<Part> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = match(head, "(?i)\\bname=\"([^\"]*)\"");
            String fileName = match(head, "(?i)filename=\"([^\"]*)\"");
            if (fileName == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored;
                synchronized (this) {
                    stored = "u" + (uploads.size() + 1) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    uploads.put(stored, content);
                }
                parts.add(new Part(name, fileName, match(head, "(?i)content-type:\\s*(\\S+)"), content.length,
                        url() + "/files/" + stored));
            }
            pos = next;
        }
    }

    private static JsonObject ok(JsonElement results) {
        return envelope(SUCCESS, "success", results);
    }

    private static JsonObject error(String code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    private static JsonObject envelope(String code, String msg, JsonElement results) {
        JsonObject o = new JsonObject();
        o.add("code", new JsonPrimitive(code));
        o.addProperty("msg", msg);
        o.add("results", results == null ? JsonNull.INSTANCE : results.deepCopy());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static String match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                map.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
