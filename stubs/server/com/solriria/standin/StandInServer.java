package com.solriria.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the web services that the live screens call (api.indianrails.in,
 * sanewfindtrains1.appspot.com, trainsearch.example, www.railmitra.com), which this machine
 * cannot reach. It listens on ports 80 and 443 of the loopback address in the system property
 * "standin.address"; the JVM's hosts file (-Djdk.net.hosts.file, written by the build) sends those
 * names there, and its certificate (target/standin/standin.p12, made by the build) is the test
 * JVM's trust store. Every answer is computed from the request and the data of the bundled
 * database's SQL (StandInData).
 */
public final class StandInServer {

    private static HttpServer http;
    private static HttpsServer https;

    private StandInServer() {
    }

    /** Starts both servers, once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        InetAddress address = InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1"));
        StandInData data = StandInData.load();
        Map<String, HttpHandler> routes = new LinkedHashMap<>();
        routes.put("/v1/newtrainschedule", new TrainScheduleHandler(data));
        routes.put("/api/findtrains", new FindTrainsHandler(data));
        routes.put("/v1/newlivestatus", new LiveStatusHandler(data));
        routes.put("/train-running-status/", new RunningStatusPageHandler(data));

        http = HttpServer.create(new InetSocketAddress(address, 80), 16);
        https = HttpsServer.create(new InetSocketAddress(address, 443), 16);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (Map.Entry<String, HttpHandler> route : routes.entrySet()) {
            http.createContext(route.getKey(), route.getValue());
            https.createContext(route.getKey(), route.getValue());
        }
        http.start();
        https.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    /**
     * The JDK's own TLS, named explicitly: Robolectric puts Conscrypt first among the providers.
     * One engine is made at once so that a broken set-up fails here and not in a client.
     */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/standin/standin.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        context.createSSLEngine();
        return context;
    }

    /** The decoded value of one query parameter, or "" when it is absent. */
    static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim();
                }
            }
        }
        return "";
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
