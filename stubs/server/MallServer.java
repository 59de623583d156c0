/*
 * Stand-in for the app's backend, http://www.mall-host.example/accept.php/ (ui/MainActivity.java),
 * which can't be had here. A small in-memory server bound to 127.0.0.1: the app reaches it through
 * the JVM proxy properties http.proxyHost=127.0.0.1 / http.proxyPort=<port>, so it sees the form
 * POSTs to /accept.php/<path> (and multipart uploads) and the GETs of the images it names.
 * It starts from its own seed file (/server/seed.json) and does the real work on that data.
 *
 * This file is the core: HTTP, form/multipart parsing, the routing table (path -> handler, and
 * path -> page for the HTML pages the app's WebViews load), token checks, reply helpers, the
 * store, paging and the QR images. Each group of routes registers itself from its own file
 * (ShopRoutes: members, goods, cart and orders; WalletRoutes: the wallets; AccountRoutes:
 * addresses, real name, uploads, passwords, the member's own goods and the prize) and is listed
 * in start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class MallServer {

    public static final String HOST = "http://www.mall-host.example";

    /** One endpoint: takes the request, returns the whole reply {code, message, data}. */
    public interface Handler {
        JsonObject handle(Req r);
    }

    /** A business answer other than success; the dispatcher turns it into {code, message}. */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The posted fields, and the file of a multipart upload. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public byte[] file;
        public String fileName;

        /** The field, "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public int pi(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A List<String> posted as its toString(), "[12, 15]". */
        public List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (String s : p(key).replace("[", "").replace("]", "").split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
            return out;
        }
    }

    public final Map<String, Handler> routes = new HashMap<>();
    public final Map<String, Function<Req, String>> pages = new HashMap<>();   // path -> HTML page
    public final Map<String, String> tokens = new HashMap<>();   // token -> member id
    public final Map<String, byte[]> files = new HashMap<>();    // name -> bytes, served at /img/<name>
    public final JsonObject store;                                // the seed: every array is a table
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public MallServer() {
        InputStream in = MallServer.class.getResourceAsStream("/server/seed.json");
        store = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static MallServer start(int port) {
        MallServer s = new MallServer();
        ShopRoutes.register(s);
        WalletRoutes.register(s);
        AccountRoutes.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        MallServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MallServer on 127.0.0.1:" + s.port());
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
                String name = path.substring(5);
                byte[] body = name.equals("qr.png") ? qrPng(parse(ex).p("text")) : files.get(name);
                InputStream in = body == null ? MallServer.class.getResourceAsStream("/server/img/" + name) : null;
                if (in != null) body = readAll(in);
                send(ex, body == null ? 404 : 200, name.endsWith(".png") ? "image/png" : "application/octet-stream",
                        body == null ? new byte[0] : body);
                return;
            }
            String key = path.replaceFirst("^/(accept\\.php/)?", "");
            Handler h = routes.get(key);
            Function<Req, String> page = pages.get(key);
            if (h == null && page == null) {
                sendJson(ex, 404, reply("404", "未知接口: " + key, null));
                return;
            }
            Req r = parse(ex);
            if (page != null) {
                String html;
                synchronized (this) {
                    html = page.apply(r);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            synchronized (this) {
                try {
                    out = h.handle(r);
                } catch (Fail f) {
                    out = reply(f.code, f.getMessage(), null);
                }
            }
            sendJson(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, reply("500", e.toString(), null));
        }
    }

    /** The query's fields, then the posted ones. */
    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            // work on ISO-8859-1 text so that every byte maps to one char and back
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(boundary)) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                String head = part.substring(0, end);
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null && r.file == null) {
                    r.file = value.getBytes(StandardCharsets.ISO_8859_1);
                    r.fileName = new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (name != null) {
                    r.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Req r, String text) throws IOException {
        if (text == null) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    // ---------------------------------------------------------------- replies

    public JsonObject reply(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    public JsonObject ok(Object data) {
        return reply("1", "成功", data);
    }

    /** throw fail("2", "…") from a handler: the reply is {code, message}. */
    public static Fail fail(String code, String message) {
        return new Fail(code, message);
    }

    // ---------------------------------------------------------------- members and tokens

    public String login(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(member, "id"));
        return token;
    }

    /**
     * The member of the posted token: 37 when the token is unknown, 38 when the field idKey
     * (the posted user id; null = don't check) is not that member's id.
     */
    public JsonObject auth(Req r, String idKey) {
        String id = tokens.get(r.p("token"));
        if (id == null) throw fail("37", "用户未登录或登录已过期");
        if (idKey != null && !r.p(idKey).equals(id)) throw fail("38", "登录信息与当前用户不符，请重新登录");
        return one("members", "id", id);
    }

    public JsonObject memberByName(String username) {
        return username.isEmpty() ? null : one("members", "username", username);
    }

    /** Changes a balance field of a member and, if kind is set, writes a ledger row of that kind. */
    public void credit(JsonObject member, String field, double amount, String kind, String text) {
        put(member, field, d(member, field) + amount);
        if (kind != null) log(s(member, "id"), kind, amount, text);
    }

    /** A ledger row {member, kind, amount, content, time}; kind names the list that shows it. */
    public void log(String memberId, String kind, double amount, String text) {
        JsonObject row = new JsonObject();
        row.addProperty("member", memberId);
        row.addProperty("kind", kind);
        row.addProperty("amount", m(amount));
        row.addProperty("time", now());
        row.addProperty("content", now() + " " + text + " " + m(amount) + "元");
        insert("ledger", row);
    }

    /** A URL of the QR image for a text: /img/qr.png draws the text of its query (qrPng). */
    public String qr(String text) {
        try {
            return HOST + "/img/qr.png?text=" + URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The QR code of the text as a PNG, black modules on white, 8 pixels a module. */
    static byte[] qrPng(String text) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth() * 8, m.getHeight() * 8, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, m.get(x / 8, y / 8) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- store

    public JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** The rows of a table whose fields equal the given key/value pairs. */
    public List<JsonObject> find(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        rows:
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                if (!s(o, kv[i]).equals(kv[i + 1])) continue rows;
            }
            out.add(o);
        }
        return out;
    }

    public JsonObject one(String table, String... kv) {
        List<JsonObject> l = find(table, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the row with the next free id, and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** Rows page/pageSize as posted (1-based, 10 by default); [] past the end. */
    public JsonArray page(List<JsonObject> rows, Req r) {
        int size = Math.max(1, r.pi("pageSize", 10));
        int from = (Math.max(1, r.pi("page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    // ---------------------------------------------------------------- field helpers

    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    public static int i(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    public static void put(JsonObject o, String key, double amount) {
        o.addProperty(key, m(amount));
    }

    /** An amount as the app shows it: "0" for zero (the app compares with "0"), else two decimals. */
    public static String m(double v) {
        return Math.abs(v) < 0.005 ? "0" : String.format("%.2f", v);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
