// Stand-in for the crash-report endpoint (https://crash-reports.example/api/crash-report) that the
// logs screen uploads an error report to: a small HTTP server on 127.0.0.1 that keeps every report
// it is sent. Point the app at it with -Dcrash.report.url=http://127.0.0.1:PORT/api/crash-report.
package standin.crash;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CrashReportServer {

    /** The JSON bodies received, oldest first. */
    public final List<String> reports = new ArrayList<>();
    private HttpServer server;

    /** Starts on 127.0.0.1:port (0 picks a free port); returns the report URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api/crash-report", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/crash-report";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "{\"error\":\"method\"}");
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.contains("\"stacktrace\"")) {
                reply(ex, 400, "{\"error\":\"stacktrace requerido\"}");
                return;
            }
            int id;
            synchronized (reports) {
                reports.add(body);
                id = reports.size();
            }
            reply(ex, 201, "{\"id\":" + id + "}");
        }
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
