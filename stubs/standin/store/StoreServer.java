// Stand-in for the operator's online store API (the "tienda" the app's store screens talk to),
// which cannot be reached here. A small HTTP server on 127.0.0.1 that really keeps accounts,
// sessions (cookies), each account's mobile services, carts, orders and payments, answering in the
// shapes the client parses. Payments stay unpaid until a test calls setPaid.
package standin.store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StoreServer {

    /** One store account: its password, profile and mobile services. */
    public static final class Account {
        public final String user;
        public final String password;
        public final JsonObject profile = new JsonObject();
        public final List<JsonObject> services = new ArrayList<>();
        public final List<JsonObject> cart = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public String cartId = UUID.randomUUID().toString().substring(0, 8);
        public int failedLogins;

        Account(String user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    /** A logged-in session, keyed by its sessionid cookie. */
    static final class Session {
        final Account account;
        JsonObject pending; // recarga o carrito preparado para pagar
        Session(Account account) {
            this.account = account;
        }
    }

    private final HttpServer server;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Orders by transaction id; each holds "estado" (1 abierta, 2 pagada, 3 fallida). */
    public final Map<String, JsonObject> payments = new LinkedHashMap<>();
    private boolean payAll;
    public final List<String> requests = new ArrayList<>();

    public StoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    /** Runs the stand-in with a demo account (user 55512345, password clave123): port as argument. */
    public static void main(String[] args) throws IOException {
        StoreServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Account demo = s.addAccount("55512345", "clave123", "Ana Pérez");
        s.addService(demo, "55512345", 120.0, "00:10:00", "20", "1.5 GB", "31/12/2026");
        s.addService(demo, "55598765", 15.5, "00:05:00", "5", "300 MB", "15/06/2026");
        System.out.println("Tienda (sustituto) en " + s.baseUrl());
    }

    public static StoreServer start(int port) throws IOException {
        StoreServer s = new StoreServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    // ---- set-up and control from tests and the start ----

    public synchronized Account addAccount(String user, String password, String name) {
        Account a = new Account(user, password);
        a.profile.addProperty("nombre", name);
        a.profile.addProperty("direccion", "Calle 23 No. 156, Vedado");
        a.profile.addProperty("post_pago", "false");
        a.profile.addProperty("provincia", 3);
        a.profile.addProperty("municipio", 4);
        a.profile.addProperty("sexo", 1);
        a.profile.addProperty("movil", user.contains("@") ? "" : user);
        accounts.put(user, a);
        return a;
    }

    public synchronized void addService(Account a, String number, double balance, String voice, String sms,
                                        String data, String expiry) {
        JsonObject s = new JsonObject();
        s.addProperty("servicio", number);
        s.addProperty("tipo_ci", 1);
        s.addProperty("carnet", "85010112345");
        s.addProperty("tipolinea", "prepago");
        s.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", balance));
        s.addProperty("voz", voice);
        s.addProperty("sms", sms);
        s.addProperty("datos", data);
        s.addProperty("fexpiracion", expiry);
        a.services.add(s);
    }

    /** Sets every order (present and future) paid or unpaid. */
    public synchronized void setPaid(boolean paid) {
        payAll = paid;
        for (JsonObject p : payments.values()) {
            settle(p, paid ? 2 : 1);
        }
    }

    public synchronized List<String> log() {
        return new ArrayList<>(requests);
    }

    private void settle(JsonObject p, int estado) {
        p.addProperty("estado", estado);
        if (estado == 2 && p.has("cuenta")) {
            Account a = accounts.get(p.get("cuenta").getAsString());
            String id = p.get("id_transaccion").getAsString();
            if (a != null) {
                for (JsonObject o : a.orders) {
                    if (id.equals(o.get("id_transaccion").getAsString())) o.addProperty("estado", "Pagada");
                }
                // Una recarga pagada suma su importe al saldo del servicio
                for (JsonElement it : p.getAsJsonArray("items")) {
                    JsonObject item = it.getAsJsonObject();
                    for (JsonObject s : a.services) {
                        if (s.get("servicio").getAsString().equals(item.get("service").getAsString())) {
                            double b = Double.parseDouble(s.get("balance").getAsString()) + Double.parseDouble(item.get("real_import").getAsString());
                            s.addProperty("balance", String.format(java.util.Locale.ROOT, "%.2f", b));
                        }
                    }
                }
            }
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String body = readAll(ex.getRequestBody());
            JsonObject req = new JsonObject();
            if (!body.isEmpty()) {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) req = e.getAsJsonObject();
            }
            String path = ex.getRequestURI().getPath();
            String op = req.has("operacion") ? req.get("operacion").getAsString() : "";
            synchronized (this) {
                requests.add(ex.getRequestMethod() + " " + path + " " + op);
                route(ex, path, op, req);
            }
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("msg", "Solicitud inválida: " + e.getMessage());
            send(ex, 400, err);
        }
    }

    private void route(HttpExchange ex, String path, String op, JsonObject req) throws IOException {
        if (path.startsWith("/nomencladores/nom_provincias_api")) {
            JsonArray arr = new JsonArray();
            arr.add(place(3, "La Habana", "state_dpa", "23"));
            arr.add(place(4, "Matanzas", "state_dpa", "25"));
            send(ex, 200, arr);
            return;
        }
        if (path.startsWith("/nomencladores/nom_municipios_api")) {
            int prov = req.has("id") ? req.get("id").getAsInt() : 0;
            JsonArray arr = new JsonArray();
            JsonObject m = place(4, prov == 3 ? "Plaza de la Revolución" : "Cárdenas", "municipalitie_dpa", "2304");
            m.addProperty("provincia_id", prov);
            m.addProperty("store_code_name", "m4");
            arr.add(m);
            send(ex, 200, arr);
            return;
        }
        if (path.startsWith("/autenticarse/autenticarse_api")) {
            login(ex, req);
            return;
        }
        Session s = session(ex);
        if (s == null) {
            JsonObject err = new JsonObject();
            err.addProperty("msg", "La sesión expiró");
            send(ex, 403, err);
            return;
        }
        Account a = s.account;
        if (path.startsWith("/usuarios/perfil_api") && ex.getRequestMethod().equals("GET")) {
            send(ex, 200, profile(a));
            return;
        }
        switch (op) {
            case "cerrar_session":
                sessions.values().remove(s);
                send(ex, 200, new JsonPrimitive(true));
                return;
            case "get_servicios_moviles": {
                JsonArray arr = new JsonArray();
                for (JsonObject svc : a.services) arr.add(svc);
                JsonObject out = new JsonObject();
                out.add("servicios", arr);
                send(ex, 200, out);
                return;
            }
            case "editar_usuario": {
                // Edición del perfil: los móviles enviados pasan a ser los servicios de la cuenta
                JsonObject servicios = req.has("servicios") && req.get("servicios").isJsonObject() ? req.getAsJsonObject("servicios") : null;
                if (servicios == null || !servicios.has("moviles")) {
                    send(ex, 226, new JsonPrimitive(false));
                    return;
                }
                List<String> keep = new ArrayList<>();
                for (JsonElement m : servicios.getAsJsonArray("moviles")) {
                    keep.add(m.isJsonObject() ? m.getAsJsonObject().get("value").getAsString() : m.getAsString());
                }
                a.services.removeIf(svc -> !keep.contains(svc.get("servicio").getAsString()));
                for (String key : new String[]{"nombre", "direccion", "sexo", "movil"}) {
                    if (req.has(key) && !req.get(key).isJsonNull()) a.profile.add(key, req.get(key));
                }
                send(ex, 200, new JsonPrimitive(true));
                return;
            }
            case "get_estado_servicio": {
                JsonObject svc = service(a, str(req, "servicio"));
                if (svc == null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("msg", "Servicio no encontrado");
                    send(ex, 404, err);
                    return;
                }
                JsonObject out = new JsonObject();
                out.addProperty("tipolinea", svc.get("tipolinea").getAsString());
                out.addProperty("numero", svc.get("servicio").getAsString());
                out.addProperty("balance", svc.get("balance").getAsString());
                for (String key : new String[]{"voz", "sms", "datos", "fexpiracion"}) out.add(key, svc.get(key));
                if (req.has("enviar_sms") && req.get("enviar_sms").getAsBoolean()) out.addProperty("sms_enviado", true);
                send(ex, 200, out);
                return;
            }
            case "validar_servicio_sin_carnet": {
                JsonObject out = new JsonObject();
                out.addProperty("directo", false);
                send(ex, 200, out);
                return;
            }
            case "set_datos_session_recarga_movil":
            case "set_datos_carrito": {
                String num = str(req, "servicio");
                String importe = str(req, "importe");
                JsonObject item = new JsonObject();
                item.addProperty("title", "Recarga móvil");
                item.addProperty("service", num);
                item.addProperty("real_import", importe);
                if (op.equals("set_datos_carrito")) {
                    a.cart.add(item);
                } else {
                    s.pending = pending(a, importe, item);
                }
                send(ex, 200, new JsonPrimitive(true));
                return;
            }
            case "get_carrito":
                send(ex, 200, cart(a));
                return;
            case "set_datos_session_carrito": {
                if (a.cart.isEmpty() || !a.cartId.equals(str(req, "id_carrito"))) {
                    JsonObject err = new JsonObject();
                    err.addProperty("msg", "El carrito cambió");
                    send(ex, 409, err);
                    return;
                }
                JsonObject p = pending(a, str(req, "importe"), null);
                for (JsonObject item : a.cart) p.getAsJsonArray("items").add(item);
                s.pending = p;
                send(ex, 200, new JsonPrimitive(true));
                return;
            }
            case "validar_pago":
                send(ex, 200, new JsonPrimitive(s.pending != null));
                return;
            case "crear_orden_directa": {
                if (s.pending == null) {
                    send(ex, 200, new JsonPrimitive(false));
                    return;
                }
                JsonObject p = s.pending;
                s.pending = null;
                String id = "TX" + (payments.size() + 1000);
                p.addProperty("id_transaccion", id);
                p.addProperty("estado", payAll ? 2 : 1);
                p.addProperty("vencido", false);
                payments.put(id, p);
                // El carrito pagado se vacía y pasa a ser una orden
                JsonObject order = new JsonObject();
                order.addProperty("id_transaccion", id);
                order.addProperty("importe", p.get("importe").getAsString());
                order.addProperty("estado", "Pendiente");
                order.add("items", p.getAsJsonArray("items"));
                a.orders.add(order);
                if (p.get("carrito").getAsBoolean()) {
                    a.cart.clear();
                    a.cartId = UUID.randomUUID().toString().substring(0, 8);
                }
                if (payAll) settle(p, 2);
                JsonObject out = new JsonObject();
                out.addProperty("id_transaccion", id);
                out.addProperty("importe", p.get("importe").getAsString());
                out.addProperty("moneda", "CUP");
                out.addProperty("numero_proveedor", "9999");
                out.addProperty("version", "1");
                if (req.has("metodo_pago") && req.get("metodo_pago").getAsInt() == 2) {
                    out.addProperty("url", baseUrl() + "/enzona/pagar?id=" + id);
                }
                send(ex, 200, out);
                return;
            }
            case "get_estado_pago": {
                // Sin id se consulta la última orden de la cuenta
                String id = str(req, "id_transaccion");
                if (id == null && !a.orders.isEmpty()) {
                    id = a.orders.get(a.orders.size() - 1).get("id_transaccion").getAsString();
                }
                JsonObject p = id == null ? null : payments.get(id);
                if (p == null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("msg", "No hay una orden de pago");
                    send(ex, 404, err);
                    return;
                }
                JsonObject out = new JsonObject();
                out.addProperty("id_transaccion", id);
                out.addProperty("estado", p.get("estado").getAsInt());
                out.addProperty("vencido", p.get("vencido").getAsBoolean());
                send(ex, 200, out);
                return;
            }
            default: {
                JsonObject err = new JsonObject();
                err.addProperty("msg", "Operación desconocida: " + op);
                send(ex, 400, err);
            }
        }
    }

    private void login(HttpExchange ex, JsonObject req) throws IOException {
        String user = str(req, "usuario");
        String pass = str(req, "contrasenna");
        // El cliente envía el móvil como "+53 55512345": la cuenta es la de sus 8 dígitos
        if (user != null && !user.contains("@") && user.replaceAll("\\D", "").length() >= 8) {
            String digits = user.replaceAll("\\D", "");
            user = digits.substring(digits.length() - 8);
        }
        Account a = user == null ? null : accounts.get(user);
        if (a != null && a.failedLogins >= 3) {
            send(ex, 226, new JsonPrimitive(false));
            return;
        }
        if (a == null || !a.password.equals(pass)) {
            if (a != null) a.failedLogins++;
            send(ex, 203, new JsonPrimitive(false));
            return;
        }
        a.failedLogins = 0;
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, new Session(a));
        ex.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + sid + "; Path=/; HttpOnly");
        JsonObject out = new JsonObject();
        out.add("usuario", a.profile);
        send(ex, 200, out);
    }

    private Session session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid")) {
                    Session s = sessions.get(kv[1]);
                    if (s != null) return s;
                }
            }
        }
        return null;
    }

    /** The full profile: user data, services (moviles, fijos) and beneficiaries. */
    private static JsonObject profile(Account a) {
        JsonObject usuario = a.profile.deepCopy();
        usuario.addProperty("tipo_usuario", 1);
        usuario.addProperty("primer_apellido", "");
        usuario.addProperty("segundo_apellido", "");
        usuario.addProperty("carnet", "85010112345");
        usuario.addProperty("email", a.user.contains("@") ? a.user : "");
        usuario.addProperty("tipoci", 1);
        JsonArray moviles = new JsonArray();
        for (JsonObject svc : a.services) {
            JsonObject m = new JsonObject();
            m.addProperty("value", svc.get("servicio").getAsString());
            moviles.add(m);
        }
        JsonObject servicios = new JsonObject();
        servicios.add("moviles", moviles);
        servicios.add("fijos", new JsonArray());
        JsonObject out = new JsonObject();
        out.add("usuario", usuario);
        out.add("servicios", servicios);
        out.add("beneficiarios", new JsonArray());
        return out;
    }

    private JsonObject pending(Account a, String importe, JsonObject item) {
        JsonObject p = new JsonObject();
        p.addProperty("cuenta", a.user);
        p.addProperty("importe", importe);
        p.addProperty("carrito", item == null);
        JsonArray items = new JsonArray();
        if (item != null) items.add(item);
        p.add("items", items);
        return p;
    }

    private JsonObject cart(Account a) {
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject item : a.cart) {
            items.add(item);
            total += Double.parseDouble(item.get("real_import").getAsString());
        }
        JsonObject out = new JsonObject();
        out.addProperty("id_carrito", a.cartId);
        out.addProperty("totalECRM", String.format(java.util.Locale.ROOT, "%.2f", total));
        out.addProperty("totalEMA", "0");
        out.addProperty("totalGESNAUTA", "0");
        out.addProperty("disponible", "true");
        out.add("ecrm", items);
        out.add("ema", new JsonArray());
        out.add("gesnauta", new JsonArray());
        return out;
    }

    private static JsonObject service(Account a, String number) {
        if (number == null) return null;
        for (JsonObject s : a.services) {
            if (s.get("servicio").getAsString().endsWith(number) || number.endsWith(s.get("servicio").getAsString())) return s;
        }
        return null;
    }

    private static JsonObject place(int id, String name, String dpaKey, String dpa) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty(dpaKey, dpa);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
