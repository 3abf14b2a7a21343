// Stands in for the app's backend, which can't be had here: the REST API at
// https://exam-api.example/android/api/v2/ (ExamApi), the portal https://exam-portal.example/ (study PDFs,
// book images, the payment gateway's success/failure pages) and the image hosts https://content.example/ and
// https://exam-resources.example/. It serves them all over HTTPS on 127.0.0.1:443 with the certificate in
// stubs/backend/keystore.p12; a JVM reaches it with -Djdk.net.hosts.file=stubs/backend/hosts and
// -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12. It is the SMS gateway too: OTPs go to its log.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Server {

    private static volatile Server running;

    private final File dir;
    private final Api api;
    private HttpsServer https;

    private Server(File dir) throws IOException {
        this.dir = dir;
        this.api = new Api(new Catalogue(new File(dir, "data")));
    }

    /** java -cp ... backend.Server [dir]: serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? new File(args[0]) : defaultDir());
    }

    /**
     * Starts the server once per JVM; later calls do nothing. Tests call it through the system class
     * loader so every Robolectric sandbox talks to the same instance. Its threads are daemons.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (running != null) return;
        Exception[] failure = new Exception[1];
        // threads inherit the daemon flag, so the server's own threads don't keep the JVM alive
        Thread starter = new Thread(() -> {
            try {
                start(defaultDir());
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "backend-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
        if (failure[0] != null) throw failure[0];
    }

    private static File defaultDir() {
        return new File(System.getProperty("backend.dir", "stubs/backend"));
    }

    private static void start(File dir) throws Exception {
        if (running != null) return;
        Server server = new Server(dir);
        server.listen(address(), 443, Thread.currentThread().isDaemon());
        running = server;
    }

    /** The address the hosts file gives the API host (127.0.0.1 in stubs/backend/hosts), else 127.0.0.1. */
    private static String address() {
        try {
            return java.net.InetAddress.getByName("exam-api.example").getHostAddress();
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    private void listen(String host, int port, boolean daemon) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "keystore.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, "changeit".toCharArray());
        // the first TLS provider: under Robolectric that is Conscrypt, which breaks the JDK's own TLS
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // the JDK's TLS classes set up their curves once, with the providers in the order they have now
        tls.createSSLEngine();
        try {
            https = HttpsServer.create(new InetSocketAddress(host, port), 0);
        } catch (BindException e) {
            throw new IOException("backend: " + host + ":" + port + " is taken (another JVM runs the backend?)", e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(daemon);
            return t;
        }));
        https.createContext("/", this::handle);
        https.start();
        log("serving https://exam-api.example/ and the content hosts on " + host + ":" + port);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            if (host.equals("exam-api.example") && path.startsWith(Api.BASE)) {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                if ("POST".equals(exchange.getRequestMethod())) params.putAll(parse(body(exchange)));
                Api.Reply reply = api.call(exchange.getRequestMethod(), path.substring(Api.BASE.length()), params,
                        exchange.getRequestHeaders().getFirst("Authorization"));
                send(exchange, reply.status, "application/json; charset=utf-8", reply.json.getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("exam-portal.example")) {
                portal(exchange, path);
            } else if (host.equals("content.example") || host.equals("exam-resources.example")) {
                file(exchange, new File(dir, "data/content"), path);
            } else {
                send(exchange, 404, "text/plain", ("no such host " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void portal(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/success.php") || path.equals("/failure.php")) {
            // the payment gateway posts the transaction's outcome here
            String page = api.gatewayResult(parse(body(exchange)));
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] pdf = api.catalogue.pdf(URLDecoder.decode(path, StandardCharsets.UTF_8));
        if (pdf != null) {
            send(exchange, 200, "application/pdf", pdf);
        } else {
            file(exchange, new File(dir, "data/portal"), path);
        }
    }

    private void file(HttpExchange exchange, File root, String path) throws IOException {
        File f = new File(root, URLDecoder.decode(path, StandardCharsets.UTF_8));
        if (!f.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) || !f.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = f.getName().endsWith(".png") ? "image/png" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : data.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Decodes a query string or an application/x-www-form-urlencoded body. */
    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // What the SMS gateway and the payment gateway would tell a person; tests read them here.

    /** The last OTP sent to this phone, or null. */
    public static String lastOtp(String phone) {
        return running == null ? null : running.api.lastOtp(phone);
    }

    /** The id of the last transaction this phone's user started (generate_hash), or null. */
    public static String lastTransaction(String phone) {
        return running == null ? null : running.api.lastTransaction(phone);
    }

    /** The payment gateway takes the money for this transaction; false if no such transaction. */
    public static boolean pay(String txnId) {
        return running != null && running.api.pay(txnId);
    }
}
