// Part of the server stand-in for the app's backend: the HTTP server, the token rules and the dispatch on class_id.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Answers the app's form POST to api/index/index, the image upload, push callbacks, the withdrawal payment page's post and file downloads. */
public final class StubServer {
    static final SecureRandom RANDOM = new SecureRandom();
    static final Gson GSON = new Gson();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
    private final Store store = new Store();
    private final Map<Integer, List<Handler>> handlers = new HashMap<>();
    private final Set<Integer> open = new HashSet<>();
    private final Map<String, String> owners = new HashMap<>(), tokens = new HashMap<>();
    private final Set<String> replaced = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.parseInt(args[0]));
        System.out.println("Server stand-in at " + s.url());
        new CountDownLatch(1).await();
    }

    /** Starts on port (0 = any free port) with daemon threads, seeded from stubs/server/data (or -Dstubserver.data). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.store.seed(new File(System.getProperty("stubserver.data", "stubs/server/data")));
        Areas.registerAll(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        Thread t = new Thread(s.http::start); // the dispatcher thread inherits daemon from its starter
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    private static StubServer shared;

    /** The one instance the tests of a run share (the app keeps the first server address it reads): started
     *  once, and the app's server setting "boss8quan.server" pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("boss8quan.server", shared.url());
        }
        return shared;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Handlers of one id are tried in registration order until one does not return Handler.PASS. */
    public synchronized void register(int classId, Handler h) {
        handlers.computeIfAbsent(classId, k -> new ArrayList<>()).add(h);
    }

    /** Same, for an id the app sends before it has a token (no token check). */
    synchronized void registerOpen(int classId, Handler h) {
        open.add(classId);
        register(classId, h);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The phone's current token, or null. */
    public synchronized String token(String phone) {
        return tokens.get(phone);
    }

    /** Issues a new token for phone as a login does; any older token of that phone becomes "replaced" (res 101). */
    public synchronized String login(String phone) {
        String old = tokens.get(phone);
        if (old != null) {
            owners.remove(old);
            replaced.add(old);
        }
        String t = Crypto.md5(phone + System.nanoTime() + RANDOM.nextLong());
        tokens.put(phone, t);
        owners.put(t, phone);
        return t;
    }

    synchronized String userOf(String token) {
        return token == null ? null : owners.get(token);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/download/")) {
                download(ex, path.substring(10));
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/index/index")) {
                json(ex, api(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true)));
            } else if (path.equals("/info/upload/pic")) {
                json(ex, upload(ex));
            } else if (path.equals("/push/callback")) {
                json(ex, pushCallback(ex));
            } else if (path.equals("/withdraw/pay")) {
                withdrawPay(ex);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, reply(1, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    static Map<String, String> form(String body, boolean decode) {
        Map<String, String> m = new TreeMap<>();
        if (body == null) return m;
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(decode ? URLDecoder.decode(k, StandardCharsets.UTF_8) : k, decode ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
        }
        return m;
    }

    static JsonObject reply(int res, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("res", res);
        o.addProperty("msg", msg);
        o.addProperty("time_stamp", System.currentTimeMillis());
        return o;
    }

    /** Decrypts {class_id, data}, checks the token, dispatches, and encrypts the handler's result. */
    JsonObject api(Map<String, String> f) {
        String phone = f.getOrDefault("phone", ""), ts = f.getOrDefault("time_stamp", ""), token = f.getOrDefault("device_id", "");
        JsonObject in;
        try {
            in = JsonParser.parseString(Crypto.decryptText(f.get("data"), Crypto.encrypt(phone + ts))).getAsJsonObject();
        } catch (Exception e) {
            return reply(1, "参数错误");
        }
        if (!Crypto.encrypt(phone + new StringBuilder(phone).reverse() + ts).equals(f.get("k"))) return reply(1, "签名错误");
        int id = in.get("class_id").getAsInt();
        List<Handler> hs;
        synchronized (this) {
            if (!open.contains(id) && userOf(token) == null) {
                return replaced.contains(token) ? reply(101, "账号已在其他设备登录") : reply(100, "登录已失效，请重新登录");
            }
            hs = new ArrayList<>(handlers.getOrDefault(id, List.of()));
        }
        Req req = new Req(this, id, in.has("data") ? in.getAsJsonObject("data") : null, phone, token);
        try {
            for (Handler h : hs) {
                Object r = h.handle(req);
                if (r == Handler.PASS) continue;
                JsonObject o = reply(0, "成功");
                long now = o.get("time_stamp").getAsLong();
                JsonElement data = r == null ? null : r instanceof JsonElement ? (JsonElement) r : GSON.toJsonTree(r);
                // The app decrypts with its stored phone, or "1" when none: that is the phone it signed this request with.
                if (data != null) o.addProperty("data", Crypto.encryptText(data.isJsonPrimitive() ? data.getAsString() : data.toString(), Crypto.md5(phone + now)));
                return o;
            }
        } catch (ApiError e) {
            return reply(e.res, e.getMessage());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return reply(1, "unknown class_id " + id);
    }

    /** Multipart image upload: time, token = md5(time), file_md5, image. Answers {res, msg, file_name = its URL}. */
    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        String fileName = null, bytes = null;
        for (String part : body.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), value = part.substring(h + 4, part.length() - 2);
            Matcher n = PART_NAME.matcher(head);
            if (!n.find()) continue;
            if (n.group(3) == null) {
                fields.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                fileName = n.group(3);
                bytes = value;
            }
        }
        if (bytes == null) return reply(1, "没有文件");
        byte[] raw = bytes.getBytes(StandardCharsets.ISO_8859_1);
        String md5 = Crypto.hex(Crypto.digest(raw));
        if (!Crypto.md5(String.valueOf(fields.get("time"))).equals(fields.get("token"))) return reply(1, "token错误");
        if (fields.containsKey("file_md5") && !md5.equals(fields.get("file_md5"))) return reply(1, "文件校验失败");
        String name = md5 + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        JsonObject rec = new JsonObject();
        rec.addProperty("name", name);
        rec.addProperty("type", java.net.URLConnection.guessContentTypeFromName(name));
        rec.addProperty("base64", Base64.getEncoder().encodeToString(raw));
        store.remove("files", "name", name);
        store.add("files", rec);
        JsonObject o = reply(0, "成功");
        o.addProperty("file_name", url() + "download/" + name);
        return o;
    }

    /** Records the posted form plus the URL's own parameters in "push_callbacks"; a signed post must carry a valid signature. */
    private JsonObject pushCallback(HttpExchange ex) throws IOException {
        Map<String, String> all = form(ex.getRequestURI().getRawQuery(), false);
        all.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true));
        String sig = all.remove("signature");
        if (sig != null) {
            StringBuilder salt = new StringBuilder();
            for (Map.Entry<String, String> e : all.entrySet()) salt.append(salt.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            if (!Crypto.encrypt(salt.toString()).equals(sig)) return reply(1, "签名错误");
        }
        JsonObject rec = new JsonObject();
        all.forEach(rec::addProperty);
        store.add("push_callbacks", rec);
        return reply(0, "成功");
    }

    /** The address 44 and 179 give as withdrawUrl, under the server setting the app reads. */
    String withdrawUrl() {
        return url() + "withdraw/pay";
    }

    /** The payment page's post (assets/web/form.html): its fields are recorded as "pay" on the withdrawal, café or hotel, whose bill_number its mchntTxnSsn names. */
    private void withdrawPay(HttpExchange ex) throws IOException {
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true);
        JsonObject w = store.find("withdrawals", "bill_number", f.get("mchntTxnSsn"));
        if (w == null) w = store.find("hotelWithdrawals", "bill_number", f.get("mchntTxnSsn"));
        if (w == null) {
            send(ex, 404, "text/html; charset=utf-8", "<p>提现记录不存在</p>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject rec = new JsonObject();
        f.forEach(rec::addProperty);
        w.add("pay", rec);
        send(ex, 200, "text/html; charset=utf-8", ("<p>提现申请 " + f.get("mchntTxnSsn") + " 已提交</p>").getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a record of "files" ({name, type, base64}). */
    private void download(HttpExchange ex, String name) throws IOException {
        JsonObject f = store.find("files", "name", URLDecoder.decode(name, StandardCharsets.UTF_8));
        if (f == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = Store.text(f.get("type"));
            send(ex, 200, type == null ? "application/octet-stream" : type, Base64.getDecoder().decode(f.get("base64").getAsString()));
        }
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
