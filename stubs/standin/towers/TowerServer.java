// Stand-in for the towers backend (https://backend.example/api/towers), which cannot be reached
// here. A small HTTP server on 127.0.0.1: GET /api/towers answers {"url": ...} pointing at the
// towers CSV it keeps (OpenCellID layout: radio,mcc,net,area,cell,unit,lon,lat,...), GET
// /towers.csv serves that CSV, and POST /api/towers replaces it with the body sent (kept in
// memory). The app reads the backend URL from the system property "towers.backend.url"
// (TowerServer.PROPERTY), which tests and the start set to url().
package standin.towers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TowerServer {
    public static final String PROPERTY = "towers.backend.url";

    /** Header of the CSV, as OpenCellID exports it. */
    public static final String HEADER = "radio,mcc,net,area,cell,unit,lon,lat,range,samples,changeable,created,updated,averageSignal";

    private final HttpServer server;
    private volatile String csv;
    /** Number of CSV downloads served, for tests. */
    public volatile int downloads;

    public TowerServer() throws IOException {
        csv = HEADER + "\n"
                + "LTE,368,1,1001,123456,0,-77.781167,21.521757,1000,10,1,0,0,0\n"
                + "GSM,368,1,2002,4321,0,-77.790000,21.530000,2000,5,1,0,0,0\n"
                + "UMTS,368,1,3003,98765,0,-82.383000,23.133000,1500,7,1,0,0,0\n";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/towers", this::handleApi);
        server.createContext("/towers.csv", this::handleCsv);
        server.start();
    }

    /** The backend URL the app should use (value of the towers.backend.url property). */
    public String url() {
        return base() + "/api/towers";
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the server and points the app at it. */
    public static TowerServer startAndConfigure() throws IOException {
        TowerServer towerServer = new TowerServer();
        System.setProperty(PROPERTY, towerServer.url());
        return towerServer;
    }

    public String csv() {
        return csv;
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            csv = readBody(exchange.getRequestBody());
            send(exchange, 200, "application/json", "{\"ok\":true}");
            return;
        }
        send(exchange, 200, "application/json", "{\"url\":\"" + base() + "/towers.csv\"}");
    }

    private void handleCsv(HttpExchange exchange) throws IOException {
        downloads++;
        send(exchange, 200, "text/csv", csv);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
