// Stand-in for the Wi-Fi captive portal (https://secure.etecsa.net:8443) that app.elvetix.ElvetixClient
// talks to: a small HTTP server on 127.0.0.1 that serves the login form, checks the accounts it
// holds, opens and closes sessions and reports time left and balance as the client parses them.
// Plain HTTP/1.1 on a ServerSocket: the client asks for paths like "//LoginServlet", which the
// JDK's HttpServer refuses.
// Point the client at it with -Delvetix.portal.url=http://127.0.0.1:PORT (ElvetixClient.PORTAL_URL).
// Run alone: java -cp target/classes app.elvetix.portal.ElvetixPortalServer 8443 user@nauta.com.cu:clave:100
package app.elvetix.portal;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ElvetixPortalServer {

    /** Cost of one hour of navigation, in CUP. */
    public static final double RATE_PER_HOUR = 12.5;
    /** Failed logins of one user before the portal refuses more attempts. */
    public static final int MAX_ATTEMPTS = 5;

    /** An account of the portal: password, balance (CUP), failed attempts. */
    public static final class Account {
        public final String user;
        public final String password;
        public double balance;
        public int failures;

        Account(String user, String password, double balance) {
            this.user = user;
            this.password = password;
            this.balance = balance;
        }
    }

    /** An open navigation session. */
    public static final class Session {
        public final Account account;
        public final String uuid;
        public final String csrfhw;
        public final String ip;
        public final long startMs;

        Session(Account account, String uuid, String csrfhw, String ip, long startMs) {
            this.account = account;
            this.uuid = uuid;
            this.csrfhw = csrfhw;
            this.ip = ip;
            this.startMs = startMs;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Open sessions by device address: the portal knows one session per device. */
    private final Map<String, Session> sessionsByIp = new HashMap<>();
    /** Form token (CSRFHW) handed to each cookie session (JSESSIONID). */
    private final Map<String, String> tokensByCookie = new HashMap<>();
    private ServerSocket server;

    public synchronized void addAccount(String user, String password, double balance) {
        accounts.put(user, new Account(user, password, balance));
    }

    /** The open session of a user, or null. */
    public synchronized Session sessionOf(String user) {
        for (Session s : sessionsByIp.values()) if (s.account.user.equals(user)) return s;
        return null;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); returns the base URL. */
    public String start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket c = server.accept();
                    Thread w = new Thread(() -> serve(c), "portal-conn");
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    // socket closed by stop()
                }
            }
        }, "portal-accept");
        t.setDaemon(true);
        t.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
    }

    /** One request on one connection (answered with Connection: close). */
    private static final class Exchange {
        String method, path, rawQuery, body = "";
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> outHeaders = new LinkedHashMap<>();
        String ip;
        OutputStream out;
    }

    private void serve(Socket c) {
        try (c) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            Exchange ex = new Exchange();
            String[] first = readLine(in).split(" ");
            if (first.length < 2) return;
            ex.method = first[0];
            String target = first[1];
            int q = target.indexOf('?');
            ex.path = q >= 0 ? target.substring(0, q) : target;
            ex.rawQuery = q >= 0 ? target.substring(q + 1) : null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) ex.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
            int len = Integer.parseInt(ex.headers.getOrDefault("content-length", "0"));
            byte[] b = in.readNBytes(len);
            ex.body = new String(b, StandardCharsets.UTF_8);
            ex.ip = c.getInetAddress().getHostAddress();
            ex.out = c.getOutputStream();
            handle(ex);
        } catch (IOException | RuntimeException e) {
            // a broken connection only loses its own request
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int ch = in.read(); ch >= 0 && ch != '\n'; ch = in.read()) if (ch != '\r') line.write(ch);
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    // ── Requests ─────────────────────────────────────────────────────────────

    private void handle(Exchange ex) throws IOException {
        String path = ex.path.replaceAll("^/+", "/");
        Map<String, String> form = readForm(ex);
        String ip = ex.ip;
        synchronized (this) {
            switch (path) {
                case "/LoginServlet" -> login(ex, form, ip);
                case "/LogoutServlet" -> logout(ex, form);
                case "/EtecsaQueryServlet" -> query(ex, form);
                case "/web/online.do" -> online(ex, ip);
                default -> loginForm(ex, ip);
            }
        }
    }

    private void loginForm(Exchange ex, String ip) throws IOException {
        if (sessionsByIp.containsKey(ip)) {
            // El dispositivo ya tiene sesión: el portal lleva a la página en línea.
            ex.outHeaders.put("Location", "/web/online.do");
            send(ex, 302, "");
            return;
        }
        String cookie = cookieOf(ex);
        if (cookie == null) {
            cookie = UUID.randomUUID().toString().replace("-", "");
            ex.outHeaders.put("Set-Cookie", "JSESSIONID=" + cookie + "; Path=/");
        }
        String csrfhw = tokensByCookie.computeIfAbsent(cookie,
                c -> UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        String html = "<html><head><title>Portal Nauta</title></head><body>"
                + "<form id=\"formulario\" action=\"/LoginServlet\" method=\"post\">"
                + hidden("wlanacname", "") + hidden("wlanmac", "") + hidden("firsturl", "notFound.jsp")
                + hidden("ssid", "") + hidden("usertype", "") + hidden("gotopage", "/nauta_etecsa/LoginURL/pc_login.jsp")
                + hidden("successpage", "/nauta_etecsa/OnlineURL/pc_index.jsp") + hidden("loggerId", "")
                + hidden("lang", "es_ES") + hidden("wlanuserip", ip) + hidden("CSRFHW", csrfhw)
                + "<input type=\"text\" name=\"username\"/><input type=\"password\" name=\"password\"/>"
                + "</form></body></html>";
        send(ex, 200, html);
    }

    private void login(Exchange ex, Map<String, String> form, String ip) throws IOException {
        String token = tokensByCookie.get(cookieOf(ex));
        if (token == null || !token.equals(form.get("CSRFHW"))) {
            send(ex, 200, alertPage("return null"));
            return;
        }
        Account acc = accounts.get(form.getOrDefault("username", ""));
        if (acc != null && acc.failures >= MAX_ATTEMPTS) {
            send(ex, 200, alertPage("Usted a realizado muchos intentos. Por favor intente más tarde."));
            return;
        }
        if (acc == null || !acc.password.equals(form.get("password"))) {
            if (acc != null) acc.failures++;
            send(ex, 200, alertPage("El nombre de usuario o contraseña son incorrectos."));
            return;
        }
        acc.failures = 0;
        if (acc.balance <= 0) {
            send(ex, 200, alertPage("Su tarjeta no tiene saldo disponible."));
            return;
        }
        Session s = new Session(acc, UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT),
                token, ip, System.currentTimeMillis());
        sessionsByIp.put(ip, s);
        ex.outHeaders.put("Location", "/web/online.do");
        send(ex, 302, "");
    }

    private void online(Exchange ex, String ip) throws IOException {
        Session s = sessionsByIp.get(ip);
        if (s == null) {
            loginForm(ex, ip);
            return;
        }
        String html = "<html><head><title>Usted está conectado</title><script type=\"text/javascript\">"
                + "var urlParam = \"ATTRIBUTE_UUID=" + s.uuid + "&CSRFHW=" + s.csrfhw
                + "&wlanuserip=" + s.ip + "&loggerId=&username=" + s.account.user + "\";"
                + "</script></head><body><p>Usted está conectado</p><p>" + s.account.user + "</p>"
                + "<form action=\"/LogoutServlet\" method=\"post\"><input type=\"button\" onclick=\"userSubmitLogout()\"/></form>"
                + "</body></html>";
        send(ex, 200, html);
    }

    private void logout(Exchange ex, Map<String, String> form) throws IOException {
        Session s = find(form);
        if (s == null) {
            send(ex, 200, "<html><body>logoutcallback('FAILURE');</body></html>");
            return;
        }
        s.account.balance = Math.max(0, s.account.balance - cost(s));
        sessionsByIp.remove(s.ip);
        send(ex, 200, "<html><body>logoutcallback('SUCCESS');</body></html>");
    }

    private void query(Exchange ex, Map<String, String> form) throws IOException {
        if ("getLeftTime".equals(form.get("op"))) {
            Session s = find(form);
            send(ex, 200, "<html><body>" + (s == null ? "errorop" : leftTime(s)) + "</body></html>");
            return;
        }
        String token = tokensByCookie.get(cookieOf(ex));
        Account acc = accounts.get(form.getOrDefault("username", ""));
        if (token == null || !token.equals(form.get("CSRFHW"))
                || acc == null || !acc.password.equals(form.get("password"))) {
            send(ex, 200, alertPage("El nombre de usuario o contraseña son incorrectos."));
            return;
        }
        String html = "<html><body><table id=\"sessioninfo\"><tbody>"
                + row("Estado de la cuenta:", "Activa")
                + row("Tipo de cuenta:", "Navegación Internacional")
                + row("Saldo disponible:", String.format(Locale.US, "%.2f CUP", acc.balance))
                + row("Fecha de expiración:", "Sin expiración")
                + "</tbody></table></body></html>";
        send(ex, 200, html);
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    private Session find(Map<String, String> form) {
        String user = form.get("username"), uuid = form.get("ATTRIBUTE_UUID");
        for (Session s : sessionsByIp.values())
            if (s.account.user.equals(user) && s.uuid.equals(uuid)) return s;
        return null;
    }

    private static double cost(Session s) {
        return (System.currentTimeMillis() - s.startMs) / 3600000.0 * RATE_PER_HOUR;
    }

    /** Time the balance still pays for, as H:MM:SS. */
    private static String leftTime(Session s) {
        long secs = (long) Math.max(0, (s.account.balance - cost(s)) / RATE_PER_HOUR * 3600);
        return String.format(Locale.US, "%d:%02d:%02d", secs / 3600, (secs / 60) % 60, secs % 60);
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" id=\"" + name + "\" value=\"" + value + "\"/>";
    }

    private static String row(String label, String value) {
        return "<tr><td>" + label + "</td><td>" + value + "</td></tr>";
    }

    private static String alertPage(String msg) {
        return "<html><head><script type=\"text/javascript\">alert(\"" + msg + "\");</script></head>"
                + "<body></body></html>";
    }

    private static String cookieOf(Exchange ex) {
        String h = ex.headers.get("cookie");
        if (h == null) return null;
        for (String part : h.split(";")) {
            String p = part.trim();
            if (p.startsWith("JSESSIONID=")) return p.substring("JSESSIONID=".length());
        }
        return null;
    }

    private static Map<String, String> readForm(Exchange ex) {
        Map<String, String> out = new HashMap<>();
        for (String src : new String[]{ex.rawQuery, ex.body}) {
            if (src == null || src.isEmpty()) continue;
            for (String pair : src.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void send(Exchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 302 ? " Found" : " OK") + "\r\n");
        head.append("Content-Type: text/html; charset=UTF-8\r\n");
        for (Map.Entry<String, String> h : ex.outHeaders.entrySet())
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        head.append("Content-Length: ").append(bytes.length).append("\r\nConnection: close\r\n\r\n");
        ex.out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        ex.out.write(bytes);
        ex.out.flush();
    }

    /** Args: port, then accounts as user:password:balance. */
    public static void main(String[] args) throws IOException {
        ElvetixPortalServer s = new ElvetixPortalServer();
        for (int i = 1; i < args.length; i++) {
            String[] a = args[i].split(":");
            s.addAccount(a[0], a[1], Double.parseDouble(a[2]));
        }
        System.out.println("Portal Elvetix en " + s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8443));
    }
}
