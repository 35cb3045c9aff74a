// Stand-in for the app's API server (BuildConfig.API_HOST, http://lessons.example/), its media host
// (http://media.example/) and the agreement pages of its web host (http://app.example/m/): a JDK HttpServer on
// port 80 of the address lessons.example resolves to in this JVM
// (run the JVM with -Djdk.net.hosts.file=stubs/hosts). Tests call start()/reset()/stop(); main() runs it alone.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    static final String HOST = "lessons.example";
    static final int PORT = 80;
    static final File DATA_DIR = new File("stubs/server/data");

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Store store;
    private static Api api;
    /** True when another class loader's copy of this server holds the port. */
    private static boolean remote;

    private ApiStubServer() {
    }

    /**
     * Starts the server once per JVM; later calls do nothing while it runs. When the port is already held by
     * this server loaded through another class loader (e.g. another Robolectric sandbox), reset() and
     * sentCode() reach that one over HTTP (/apistub/...).
     */
    public static synchronized void start() throws IOException {
        if (server != null || remote) return;
        if (store == null) reset();
        InetAddress address = InetAddress.getByName(HOST);
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(address, PORT), 0);
        } catch (BindException e) {
            if (!"apistub".equals(control("ping", ""))) throw e;
            remote = true;
            return;
        }
        s.createContext("/", ApiStubServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apistub-http");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        remote = false;
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    /** Drops all state (users, tokens, orders, answers...) and reloads the catalogue and the seeded data. */
    public static synchronized void reset() throws IOException {
        if (remote) {
            control("reset", "");
            return;
        }
        store = new Store(Catalog.load(new File(DATA_DIR, "catalog.json")));
        api = new Api(store);
    }

    /** The latest verification code sent to the phone for the sendType ("0" register, "1" password, "2" account, "3" new phone), or null. */
    public static synchronized String sentCode(String phone, String sendType) throws IOException {
        if (remote) {
            String c = control("code", "phone=" + phone + "&sendType=" + sendType);
            return c.isEmpty() ? null : c;
        }
        Store.Code c = store == null ? null : store.codes.get(phone + "#" + sendType);
        return c == null ? null : c.code;
    }

    /** Calls /apistub/NAME of the server that holds the port; null when it does not answer as apistub. */
    private static String control(String name, String query) throws IOException {
        URL url = new URL("http://" + HOST + ":" + PORT + "/apistub/" + name + (query.isEmpty() ? "" : "?" + query));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try {
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            c.disconnect();
        }
    }

    /** The /apistub/ requests of control(): ping, reset, code. */
    private static void serveControl(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, q);
        String out;
        switch (path) {
            case "/apistub/ping":
                out = "apistub";
                break;
            case "/apistub/reset":
                reset();
                out = "ok";
                break;
            case "/apistub/code":
                String c = sentCode(q.get("phone"), q.get("sendType"));
                out = c == null ? "" : c;
                break;
            default:
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(ex, 200, "text/plain;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        start();
        InetSocketAddress a = server.getAddress();
        System.out.println("apistub: serving http://" + HOST + "/ on " + a.getAddress().getHostAddress() + ":" + a.getPort()
                + " (seeded user 13800000000 / 123456; verification codes are printed here)");
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    // ---- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase();
            if (lower.startsWith("/apistub/")) {
                serveControl(ex, lower);
            } else if (lower.startsWith("/images/") || lower.startsWith("/files/") || lower.startsWith("/m/")) {
                serveFile(ex, path);
            } else if (lower.startsWith("/upload/")) {
                byte[] b;
                synchronized (ApiStubServer.class) {
                    b = store.uploads.get(path);
                }
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveApi(HttpExchange ex, String path) throws IOException {
        Api.Req req = new Api.Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.p);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        int status = 200;
        synchronized (ApiStubServer.class) {
            try {
                Api.Result r = api.call(path, req);
                if (r == null) {
                    status = 404;
                    envelope(out, "404", "接口不存在: " + path, null, null);
                } else {
                    envelope(out, "0", r.message, r.data, r.token);
                }
            } catch (Api.ApiError e) {
                envelope(out, e.code, e.getMessage(), null, null);
            }
        }
        send(ex, status, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void envelope(Map<String, Object> out, String code, String message, Object data, String token) {
        out.put("code", code);
        out.put("message", message);
        out.put("data", data);
        out.put("token", token);
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        File f = new File(DATA_DIR, path.substring(1));
        if (path.contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(path), Files.readAllBytes(f.toPath()));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".html")) return "text/html;charset=UTF-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
