// Stand-in for the app's backend API server (chat, image, report), on 127.0.0.1 over plain HTTP.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** Answers each request from its content: POST /chat, POST /image, POST /report, GET /images/<n>.png. */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    private static HttpServer server;
    /** The made images are also served over HTTPS (the app downloads them with https://); started at the first image. */
    private static HttpsServer tls;
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Requests seen, for tests: last path, last Authorization header, last body. */
    public static volatile String lastPath, lastAuth, lastBody;
    /** When > 0, the chat endpoint answers with this HTTP status instead; when < 0 it drops the connection (for tests). */
    public static volatile int forceStatus;

    /** Starts the server once, on the port of the "api.base_url" setting (default 8089). */
    public static synchronized int start() throws IOException {
        // Robolectric may load this class once per sandbox: the copy that started last owns the port.
        Object owner = System.getProperties().get("backend.server");
        if (server != null && owner == server) return server.getAddress().getPort();
        if (owner instanceof HttpServer) ((HttpServer) owner).stop(0);
        int port = DEFAULT_PORT;
        String url = System.getProperty("api.base_url");
        if (url != null) port = java.net.URI.create(url).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        System.getProperties().put("backend.server", server);
        return port;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        if (tls != null) tls.stop(0);
        server = null;
        tls = null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        lastPath = path;
        lastAuth = ex.getRequestHeaders().getFirst("Authorization");
        lastBody = body;
        try {
            if (path.endsWith("/chat")) {
                if (forceStatus < 0) { ex.close(); return; }
                if (forceStatus > 0) { send(ex, forceStatus, "application/json", "{}".getBytes()); return; }
                json(ex, "{\"data\":{\"message\":" + new Gson().toJson(chatReply(body)) + "}}");
            } else if (path.endsWith("/report")) {
                Map<String, String> f = form(body);
                String text = f.getOrDefault("text", "");
                json(ex, "{\"status\":true,\"message\":" + new Gson().toJson("Report received (" + text.length() + " chars)") + "}");
            } else if (path.endsWith("/image")) {
                Map<String, String> f = form(body);
                String name = images.size() + 1 + ".png";
                images.put(name, png(f.getOrDefault("prompt", ""), f.getOrDefault("ratio", "1:1")));
                if (tls == null) tls = startTls();
                int port = tls.getAddress().getPort();
                json(ex, "{\"data\":{\"url\":\"https://127.0.0.1:" + port + "/images/" + name + "\"}}");
            } else if (path.startsWith("/images/") && images.containsKey(path.substring(8))) {
                send(ex, 200, "image/png", images.get(path.substring(8)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes());
        }
    }

    /** A reply built from the model and the conversation: it names the model and answers the last user message. */
    static String chatReply(String body) {
        JsonObject req = new Gson().fromJson(body, JsonObject.class);
        String model = req.has("model") ? req.get("model").getAsString() : "unknown";
        JsonArray messages = req.has("messages") ? req.getAsJsonArray("messages") : new JsonArray();
        String lastUser = "";
        int turns = 0;
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("role") && "user".equals(m.get("role").getAsString()) && m.has("content")) {
                lastUser = m.get("content").getAsString();
                turns++;
            }
        }
        int words = lastUser.trim().isEmpty() ? 0 : lastUser.trim().split("\\s+").length;
        return model + " answers \"" + lastUser + "\": your message has " + words + " word(s), "
                + new StringBuilder(lastUser).reverse() + " backwards; " + turns + " user turn(s) in context.";
    }

    /** A PNG of the asked ratio ("w:h"), coloured from the prompt, with the prompt written on it. */
    static byte[] png(String prompt, String ratio) throws IOException {
        // The app sends its ratio keys.
        String[] r = ("potrait".equals(ratio) ? "9:16" : "landscape".equals(ratio) ? "16:9" : ratio).split(":");
        int w = 512, h = 512;
        if (r.length == 2) {
            double rw = Double.parseDouble(r[0].trim()), rh = Double.parseDouble(r[1].trim());
            if (rw >= rh) h = (int) Math.round(512 * rh / rw); else w = (int) Math.round(512 * rw / rh);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(prompt.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        try { g.drawString(prompt, 10, h / 2); } catch (Throwable noFonts) { /* no fonts on this machine: colour only */ }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** HTTPS on a free port with a new self-signed certificate (keytool), which this JVM's URL connections then trust. */
    private static HttpsServer startTls() throws IOException {
        try {
            File ks = File.createTempFile("backend", ".p12");
            ks.delete();
            new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-keystore", ks.getPath(), "-storetype", "PKCS12",
                    "-storepass", "backend").start().waitFor();
            char[] pw = "backend".toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { store.load(in, pw); }
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
            keys.init(store, pw);
            TrustManagerFactory trust = TrustManagerFactory.getInstance("SunX509");
            trust.init(store);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", BackendServer::handle);
            s.start();
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            return s;
        } catch (Exception e) {
            throw new IOException("HTTPS stand-in: " + e, e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange ex, String s) throws IOException {
        send(ex, 200, "application/json", s.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }
}
