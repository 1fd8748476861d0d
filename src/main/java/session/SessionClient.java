package session;

import aa.JsonObject;
import aa.e_2;
import aa.h_2;

import app.api.ApiException;
import app.payment2.PaymentAction;

import auth.SessionStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import responses.ApiResponse;

/**
 * HTTP session with the operator's online store: sends JSON requests with the session cookies,
 * keeps the cookies the server sets, logs in and creates payment orders. The base URL is a
 * setting (tests and the start point it at the local stand-in).
 */
public final class SessionClient implements config.ApiConfig {
    /**
     * Base URL of the store API, without a trailing slash: the "tienda.store.url" system property,
     * else the local stand-in's default address; the app's settings may override it.
     */
    public static volatile String baseUrl = System.getProperty("tienda.store.url", "http://127.0.0.1:8765");

    /** The app's store session, used by the static request helpers. */
    public static volatile SessionClient current;

    public final SessionStore store;

    public SessionClient(SessionStore store) {
        this.store = store;
        current = this;
    }

    /** Logs in; the server answers 203 for bad credentials and 226 for the lockout. */
    public void login(String login, String password) throws ApiException {
        store.tokens.clearToken();
        JsonObject body = new JsonObject();
        body.addProperty("operacion", "autenticar");
        body.addProperty("usuario", login);
        body.addProperty("contrasenna", password);
        ApiResponse response = send("PUT", "/autenticarse/autenticarse_api", body);
        if (response.status == 203) {
            throw new ApiException("Usuario o contraseña incorrectos", 203, "invalid_credentials", (String) response.body, null);
        }
        if (response.status == 226) {
            throw new ApiException("Demasiados intentos fallidos, intente en 30 minutos", 226, "too_many_attempts", (String) response.body, null);
        }
        if (response.status != 200 || store.tokens.get("sessionid") == null) {
            throw new ApiException("No se pudieron obtener las cookies de sesión", response.status, "service_unavailable", (String) response.body, null);
        }
        store.login = login;
        store.password = password;
        store.reloginPending = false;
        store.setUserId(store.tokens.get("sessionid"));
    }

    /** Puts back a saved session cookie (after a failed login or on start). */
    public void restore(String token) {
        store.tokens.clearToken();
        store.setUserId(token);
    }

    public String currentCookie() {
        return store.tokens.get("sessionid");
    }

    /**
     * Creates the payment order of what the session holds (a recharge or the cart) with method 1
     * (Transfermóvil) or 2 (EnZona).
     */
    public PaymentAction fetch(int method) throws ApiException {
        JsonObject check = new JsonObject();
        check.addProperty("operacion", "validar_pago");
        ApiResponse pending = request("POST", "/carrito_pagar/pagos_api", check);
        if (pending.json == null || !(pending.json instanceof aa.j) || !pending.json.c()) {
            throw new ApiException("No hay ningún pago pendiente de procesar", pending.status, "no_pending_payment", (String) pending.body, null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("operacion", "crear_orden_directa");
        order.addProperty("metodo_pago", method == 2 ? 2 : 1);
        ApiResponse response = request("POST", "/carrito_pagar/pagos_api", order);
        if (!(response.json instanceof h_2)) {
            throw new ApiException("Respuesta inesperada del servidor", response.status, "bad_response", (String) response.body, null);
        }
        return new PaymentAction(method == 2 ? 2 : 1, (h_2) response.json);
    }

    /**
     * Sends a request and fails on any non-2xx status: 401/403 mean the session expired, 5xx that
     * the service is unavailable; the body's "msg" becomes the message.
     */
    public ApiResponse request(String method, String path, JsonObject body) throws ApiException {
        if (store.reloginPending) {
            // La sesión expiró: se entra de nuevo con las credenciales guardadas
            login(store.login, store.password);
        }
        ApiResponse response = send(method, path, body);
        int status = response.status;
        if (status >= 200 && status < 300) {
            return response;
        }
        String msg = null;
        if (response.json instanceof h_2) {
            e_2 m = ((h_2) response.json).o("msg");
            if (m instanceof aa.j) msg = m.j();
        }
        if (status == 401 || status == 403) {
            throw new ApiException(msg != null ? msg : "La sesión expiró", status, "session_expired", (String) response.body, null);
        }
        if (status >= 500) {
            throw new ApiException(msg != null ? msg : "El servicio no está disponible", status, "service_unavailable", (String) response.body, null);
        }
        throw new ApiException(msg != null ? msg : "Error del servidor (HTTP " + status + ")", status, "http_" + status, (String) response.body, null);
    }

    /** One HTTP exchange; network failures become "network_error". */
    public ApiResponse send(String method, String path, JsonObject body) throws ApiException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Accept", "application/json");
            String cookies = store.tokens.header();
            if (!cookies.isEmpty()) conn.setRequestProperty("Cookie", cookies);
            if (body != null) {
                byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(bytes);
                }
            }
            int status = conn.getResponseCode();
            keepCookies(conn.getHeaderFields());
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String text = in == null ? "" : readAll(in);
            e_2 json = null;
            if (!text.trim().isEmpty()) {
                try {
                    json = uc.a_2.A(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            return new ApiResponse(status, text, json);
        } catch (IOException e) {
            throw new ApiException("Error de red, intente más tarde", 0, "network_error", null, e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private void keepCookies(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() == null || !e.getKey().equalsIgnoreCase("Set-Cookie")) continue;
            for (String c : e.getValue()) {
                String pair = c.split(";", 2)[0];
                int eq = pair.indexOf('=');
                if (eq > 0) store.tokens.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
