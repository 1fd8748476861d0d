/*
 * Talks to a remote API through the ApiConfig given to the constructor: it logs in and out, checks
 * for a pending payment and creates its order, finds province and municipality names by id, and
 * saves or restores the cookie jar as JSON. Each request sends a JSON body whose operacion field
 * picks the server action. Login clears the jar and then requires csrftoken and sessionid cookies.
 * exportCookies and restoreCookies use one JSON shape and both lock the jar, so a saved session
 * can be loaded later. Province lists are cached in a static field shared by all instances.
 */
package app.auth;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import app.api.ApiException;
import app.location.Municipality;
import app.location.Province;
import app.net.http.ApiConfig;
import app.payment2.PaymentAction;
import app.store.RecordStore;

import dc.ApiResponse;
import dc.Cookie;
import dc.CookieBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import validation.PhoneNumbers;

import xc.ApiClient;
import xc.Hostnames;

public class WebSessionClient {
    public final ApiConfig httpClient;
    /**
     * Province list shared by all instances, filled by findProvinceName after the first non-empty
     * fetch; volatile so a list stored by one thread is seen by others.
     */
    public static volatile ArrayList cachedProvinces;

    public WebSessionClient(ApiConfig httpClient) {
        this.httpClient = httpClient;
    }

    // Métodos de validación de pagos
    public PaymentAction createOrder(int paymentMethodId) {
        try {
            // First asks the server whether a payment is waiting. A JSON true means one is pending
            // and the order can be created. False, JSON null or no body leaves noPendingPayment
            // true and ends in a no_pending_payment ApiException. Any other value, including an
            // object or array, is taken as pending.
            JsonObject checkBody = ApiClient.buildBody("operacion", "validar_pago");
            ApiResponse checkResponse = ApiClient.request(this.httpClient, "POST", "/carrito_pagar/pagos_api", checkBody);

            boolean noPendingPayment = true;
            JsonElement data = (JsonElement) checkResponse.json;
            if (data != null && !(data instanceof JsonNull)) {
                if (data instanceof JsonPrimitive) {
                    noPendingPayment = data.getAsJsonPrimitive().isBoolean() ? !data.getAsBoolean() : false;
                } else {
                    noPendingPayment = false;
                }
            }

            if (noPendingPayment) {
                throw new ApiException("No hay ningún pago pendiente de procesar", checkResponse.code, "no_pending_payment", (String) checkResponse.body, null);
            }

            // Method ids 1 and 2 are sent as crear_orden_directa with that id, and the parsed
            // result is wrapped together with the id in a PaymentAction.
            if (paymentMethodId == 1 || paymentMethodId == 2) {
                int methodId = paymentMethodId == 1 ? 1 : 2;
                JsonObject payBody = ApiClient.buildBody("operacion", "crear_orden_directa", "metodo_pago", methodId);
                ApiResponse payResponse = ApiClient.request(this.httpClient, "POST", "/carrito_pagar/pagos_api", payBody);
                return new PaymentAction(paymentMethodId, ApiClient.readResult(payResponse));
            }
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Métodos de manejo de cookies web
    public void restoreCookies(String cookiesJson) {
        // Replaces the jar's cookies with those in a JSON array of the shape exportCookies writes.
        // The whole array is parsed into newCookies before the jar is touched. Every
        // RuntimeException returns early and leaves the jar as it was, whether it comes from
        // malformed JSON, a missing field, a wrong type or a domain Hostnames rejects. A null
        // string ends the same way, through the exception from isEmpty.
        RecordStore cookieJar = this.httpClient.cookieJar;
        // Locking on the jar matches exportCookies, so an export never sees a half-replaced list.
        synchronized (cookieJar) {
            ArrayList newCookies = new ArrayList();
            try {
                // Empty input and JSON that is not an array return without clearing, keeping the
                // current cookies.
                if (cookiesJson.isEmpty()) {
                    return;
                }
                JsonElement element = JsonParser.parseString(cookiesJson);
                if (!(element instanceof JsonArray)) {
                    return;
                }
                List elements = element.getAsJsonArray().asList();
                int size = elements.size();
                int i = 0;
                while (i < size) {
                    Object item = elements.get(i);
                    i++;
                    JsonObject jsonObj = ((JsonElement) item).getAsJsonObject();

                    CookieBuilder builder = new CookieBuilder();
                    // Defaults go in first: the capped expiry and the root path. Both are
                    // overwritten below from the JSON.
                    builder.expiresAt = 253402300799999L;
                    builder.path = "/";
                    builder.name(jsonObj.get("name").getAsString());
                    builder.value(jsonObj.get("value").getAsString());

                    // An expiry of zero or less becomes Long.MIN_VALUE, and anything above
                    // 253402300799999 is cut down to that value. So 0 gives Long.MIN_VALUE, while
                    // a positive value under the cap is kept as is.
                    long expiresAt = jsonObj.get("expiresAt").getAsLong();
                    if (expiresAt <= 0) expiresAt = Long.MIN_VALUE;
                    builder.expiresAt = expiresAt > 253402300799999L ? 253402300799999L : expiresAt;
                    builder.persistent = true;

                    builder.path(jsonObj.get("path").getAsString());

                    String domain = jsonObj.get("domain").getAsString();
                    // Both branches canonicalize the domain and throw for one Hostnames cannot
                    // convert, which the catch below turns into an aborted restore. They differ
                    // only in the hostOnly flag copied from the JSON.
                    if (jsonObj.get("hostOnly").getAsBoolean()) {
                        Intrinsics.checkNotNullParameter(domain, "domain");
                        String canonicalHost = Hostnames.toCanonicalHost(domain);
                        if (canonicalHost == null) throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                        builder.domain = canonicalHost;
                        builder.hostOnly = true;
                    } else {
                        Intrinsics.checkNotNullParameter(domain, "domain");
                        String canonicalHost = Hostnames.toCanonicalHost(domain);
                        if (canonicalHost == null) throw new IllegalArgumentException("unexpected domain: ".concat(domain));
                        builder.domain = canonicalHost;
                        builder.hostOnly = false;
                    }

                    // secure and httpOnly are only ever set to true here; a false in the JSON
                    // keeps whatever the builder starts with.
                    if (jsonObj.get("secure").getAsBoolean()) builder.secure = true;
                    if (jsonObj.get("httpOnly").getAsBoolean()) builder.httpOnly = true;

                    newCookies.add(builder.build());
                }
            } catch (RuntimeException ignored) {
                return;
            }
            // Reached only when every entry parsed: the old cookies are dropped and the new ones
            // added in array order.
            cookieJar.items.clear();
            cookieJar.items.addAll(newCookies);
        }
    }

    // Métodos de autenticación
    public void login(String username, String password) throws ApiException {
        // The user name is normalized by PhoneNumbers before sending; the password is sent as
        // given.
        Object[] params = new Object[]{"operacion", "autenticar", "usuario", PhoneNumbers.normalizeUser(username), "contrasenna", password};
        JsonObject body = ApiClient.buildBody(params);

        ApiConfig client = this.httpClient;
        // Clearing the jar first means cookies left from an earlier session cannot satisfy the
        // csrftoken and sessionid check below.
        client.cookieJar.clear();

        ApiResponse response = client.sendRequest("PUT", "/autenticarse/autenticarse_api", body);
        int code = response.code;
        // The server reports failure through status codes: 203 for wrong credentials and 226 for
        // too many failed attempts. Other codes fall through to the cookie check.
        if (code == 203) {
            throw new ApiException("Usuario o contraseña incorrectos", 203, "invalid_credentials", (String) response.body, null);
        } else if (code == 226) {
            throw new ApiException("Ha superado el límite de 3 intentos fallidos. Verifique sus datos e inténtelo nuevamente en 30 minutos.", 226, "too_many_attempts", (String) response.body, null);
        }

        String csrf = client.cookieJar.getValue("csrftoken");
        String session = client.cookieJar.getValue("sessionid");

        // Any other response still counts as a failure unless both session cookies were set. That
        // case is reported with code 500 and the session_cookies_missing reason.
        if (csrf == null || session == null) {
            throw new ApiException("No se pudieron obtener las cookies de sesión", 500, "session_cookies_missing", (String) response.body, null);
        }
    }

    public void logout() throws ApiException {
        JsonObject body = ApiClient.buildBody("operacion", "cerrar_session");
        // The jar is cleared only after the request returns; if the request throws, the cookies
        // remain.
        ApiClient.request(this.httpClient, "PUT", "/usuarios/perfil_api", body);
        this.httpClient.cookieJar.clear();
    }

    // Conversión de IDs a nombres
    public String findMunicipioName(int provinceId, int municipalityId) throws ApiException {
        // Municipalities for the province are fetched on every call, with no caching, and then
        // searched for the municipality id.
        JsonObject body = ApiClient.buildBody("operacion", "get_municipios", "id", provinceId);
        ApiResponse response = this.httpClient.sendRequest("POST", "/nomencladores/nom_municipios_api", body);

        ArrayList list = new ArrayList();
        try {
            JsonArray array = ApiClient.readArray(response);
            List elements = array.asList();
            int size = elements.size();
            int i = 0;
            while (i < size) {
                Object item = elements.get(i);
                i++;
                JsonObject municipality = ((JsonElement) item).getAsJsonObject();

                int id = municipality.get("id").getAsInt();
                String name = municipality.get("name").getAsString();
                // provincia_id, municipalitie_dpa and store_code_name are read only to check the
                // entry's shape, and their values are dropped. A missing or wrong-typed
                // provincia_id throws, as does an optional field that cannot become a string.
                // Either ends as a bad_response ApiException.
                municipality.get("provincia_id").getAsInt();
                getStringOrNull(municipality, "municipalitie_dpa");
                getStringOrNull(municipality, "store_code_name");

                list.add(new Municipality(id, name));
            }
        } catch (RuntimeException e) {
            // Any RuntimeException while reading or walking the array is wrapped together with the
            // status code and raw body.
            throw new ApiException("Respuesta inesperada del servidor", response.code, "bad_response", (String) response.body, e);
        }

        int size = list.size();
        // Linear scan: the first match wins if ids repeat, and null means the id was not in the
        // response.
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            Municipality municipio = (Municipality) item;
            if (municipio.id == municipalityId) {
                return municipio.name;
            }
        }
        return null;
    }

    public String findProvinceName(int provinceId) throws ApiException {
        // The static cache is read once into a local, so the search below uses one list even if
        // another call replaces the field meanwhile.
        ArrayList list = cachedProvinces;
        if (list == null) {
            ApiResponse response = this.httpClient.sendRequest("GET", "/nomencladores/nom_provincias_api", null);
            list = new ArrayList();
            try {
                JsonArray array = ApiClient.readArray(response);
                List elements = array.asList();
                int size = elements.size();
                int i = 0;
                while (i < size) {
                    Object item = elements.get(i);
                    i++;
                    JsonObject province = ((JsonElement) item).getAsJsonObject();

                    int id = province.get("id").getAsInt();
                    String name = province.get("name").getAsString();
                    // state_dpa is read only to check that it is absent, null or convertible to a
                    // string; its value is dropped.
                    getStringOrNull(province, "state_dpa");

                    list.add(new Province(id, name));
                }
            } catch (RuntimeException e) {
                throw new ApiException("Respuesta inesperada del servidor", response.code, "bad_response", (String) response.body, e);
            }

            // An empty list is not cached, so the next call fetches again; a non-empty one is
            // stored for every instance.
            if (!list.isEmpty()) {
                cachedProvinces = list;
            }
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            Province provincia = (Province) item;
            if (provincia.id == provinceId) {
                return provincia.name;
            }
        }
        return null;
    }

    // Exportar cookies
    public String exportCookies() {
        // Writes each cookie in the jar as one JSON object with the keys restoreCookies reads, so
        // the string can be fed back to restore the session. The lock keeps the list steady while
        // it is copied.
        RecordStore cookieJar = this.httpClient.cookieJar;
        synchronized (cookieJar) {
            JsonArray array = new JsonArray();
            ArrayList items = cookieJar.items;
            int size = items.size();
            int i = 0;
            while (i < size) {
                Object item = items.get(i);
                i++;
                Cookie cookie = (Cookie) item;

                JsonObject jsonObj = new JsonObject();
                jsonObj.addProperty("name", cookie.name);
                jsonObj.addProperty("value", cookie.value);

                // expiresAt is written as a JSON number, which restoreCookies reads back with
                // getAsLong.
                JsonPrimitive expiresAt = new JsonPrimitive(cookie.expiresAt);
                jsonObj.add("expiresAt", expiresAt);

                jsonObj.addProperty("domain", cookie.domain);
                jsonObj.addProperty("path", cookie.path);
                jsonObj.addProperty("secure", cookie.secure);
                jsonObj.addProperty("httpOnly", cookie.httpOnly);
                jsonObj.addProperty("hostOnly", cookie.hostOnly);

                array.add(jsonObj);
            }
            return array.toString();
        }
    }

    /**
     * Returns null when the field is missing or is JSON null. Otherwise it calls getAsString,
     * which throws for values that cannot become a string, such as objects.
     */
    private static String getStringOrNull(JsonObject jsonObj, String fieldName) {
        String value = null;
        if (jsonObj.has(fieldName)) {
            JsonElement element = jsonObj.get(fieldName);
            if (!(element instanceof JsonNull)) {
                value = jsonObj.get(fieldName).getAsString();
            }
        }
        return value;
    }

    /**
     * Casts the throwable to an inferred unchecked type and throws it, letting checked exceptions
     * leave a method that declares none. The return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
