// Stand-in for the support server (https://support.example/api/support/...) and the crash-report
// endpoint (https://crash-reports.example/api/crash-report), which cannot be reached here. A small
// HTTP server on 127.0.0.1 that really keeps the tickets, their messages and the crash reports it
// is sent. Tests (and the start) point the app at it through the "support_base_url" setting
// (SupportRepository.baseUrl); reply and close act as the support team.
package standin.support;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class SupportServer {

    /** One ticket: "abierto" or "cerrado", and its messages in order. */
    public static final class Ticket {
        public final String id;
        public String status = "abierto";
        public final List<JsonObject> messages = new ArrayList<>();

        Ticket(String id) {
            this.id = id;
        }
    }

    public final Map<String, Ticket> tickets = new LinkedHashMap<>();
    /** The crash reports received, as sent. */
    public final List<JsonObject> crashReports = new ArrayList<>();
    final HttpServer server;
    int nextId = 1;

    public SupportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/support/message", this::message);
        server.createContext("/api/support/messages", this::messages);
        server.createContext("/api/crash-report", this::crashReport);
    }

    public static SupportServer start(int port) throws IOException {
        SupportServer support = new SupportServer(port);
        support.server.start();
        return support;
    }

    public static void main(String[] args) throws IOException {
        SupportServer support = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Soporte en " + support.baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A support-team answer in the ticket. */
    public synchronized void reply(String ticketId, String text) {
        ticket(ticketId).messages.add(message(text, "soporte"));
    }

    /** Closes the ticket: later messages are refused (409). */
    public synchronized void close(String ticketId) {
        ticket(ticketId).status = "cerrado";
    }

    Ticket ticket(String id) {
        return tickets.computeIfAbsent(id, Ticket::new);
    }

    JsonObject message(String text, String sender) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextId++));
        message.addProperty("texto", text);
        message.addProperty("remitente", sender);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        message.addProperty("timestamp", iso.format(new Date()));
        return message;
    }

    void message(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"method\"}");
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"json\"}");
            return;
        }
        if (!body.has("ticketId") || !body.has("texto") || body.get("texto").getAsString().trim().isEmpty()) {
            send(exchange, 400, "{\"error\":\"campos\"}");
            return;
        }
        JsonObject stored;
        synchronized (this) {
            Ticket ticket = ticket(body.get("ticketId").getAsString());
            if ("cerrado".equals(ticket.status)) {
                send(exchange, 409, "{\"error\":\"cerrado\"}");
                return;
            }
            stored = message(body.get("texto").getAsString(), "usuario");
            if (body.has("appVersion")) {
                stored.addProperty("appVersion", body.get("appVersion").getAsString());
            }
            ticket.messages.add(stored);
        }
        send(exchange, 200, "{\"ok\":true,\"id\":\"" + stored.get("id").getAsString() + "\"}");
    }

    void messages(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String id = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("ticketId=")) {
                    id = URLDecoder.decode(pair.substring(9), StandardCharsets.UTF_8.name());
                }
            }
        }
        if (id == null) {
            send(exchange, 400, "{\"error\":\"ticketId\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            Ticket ticket = ticket(id);
            answer.addProperty("estado", ticket.status);
            JsonArray list = new JsonArray();
            for (JsonObject message : ticket.messages) {
                list.add(message);
            }
            answer.add("mensajes", list);
        }
        send(exchange, 200, answer.toString());
    }

    void crashReport(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "{\"error\":\"method\"}");
            return;
        }
        try {
            JsonObject report = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            if (!report.has("stacktrace")) {
                send(exchange, 400, "{\"error\":\"stacktrace\"}");
                return;
            }
            synchronized (this) {
                crashReports.add(report);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"json\"}");
            return;
        }
        send(exchange, 200, "{\"ok\":true}");
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
