/*
 * Logs in to a captive portal by scraping its HTML with jsoup. login fetches the portal form,
 * copies its hidden inputs into a POST to the login servlet, then scans the reply for known error
 * texts and for the ATTRIBUTE_UUID token that becomes an ElvetixSession. checkSession,
 * queryAvailableTime and logout later send only that session's username and uuid. getAccountInfo
 * repeats the form fetch for fresh cookies before querying account data. The public operations
 * catch their own exceptions and report failure as an ElvetixResult code, null or a placeholder
 * instead of throwing.
 */
package app.elvetix;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Implementación del portal cautivo de Elvetix.
 * URL base: https://secure.etecsa.net:8443
 */
public final class ElvetixClient {

    private static final String TAG = "ElvetixClient";

    /**
     * Read once when the class loads, and the three endpoint URLs below are built from it at the
     * same moment, so the system property only takes effect if it is set before this class is
     * first used.
     */
    static final String PORTAL_URL = System.getProperty("elvetix.portal.url", "https://secure.etecsa.net:8443");
    private static final String LOGIN_URL = PORTAL_URL + "//LoginServlet";
    private static final String LOGOUT_URL = PORTAL_URL + "/LogoutServlet";
    private static final String QUERY_URL = PORTAL_URL + "//EtecsaQueryServlet";

    private static final int TIMEOUT_MS = 25000;

    /**
     * These portal texts are matched as plain substrings of the reply, so any change in wording or
     * accents stops the match and login goes on to the UUID check instead.
     */
    private static final String MSG_LOGIN_ERROR = "El nombre de usuario o contraseña son incorrectos";
    private static final String MSG_LOGIN_FAILED = "No se pudo autorizar al usuario";
    private static final String MSG_TOO_MANY = "Usted a realizado muchos intentos";
    private static final String MSG_NO_BALANCE = "Su tarjeta no tiene saldo";

    // ── Inicio de sesión ──────────────────────────────────────────────────────

    public static ElvetixResult login(String user, String pass) {
        try {
            // ── Paso 1: obtener formulario del portal +OnlineURL ─────────────

            Log.d(TAG, "login paso 1: GET " + PORTAL_URL);
            // Redirects are not followed so that a Location header pointing at the online page can
            // be inspected; HTTP errors are kept so their body can still be parsed.
            Connection.Response r1 = Jsoup.connect(PORTAL_URL)
                    .method(Connection.Method.GET)
                    .timeout(TIMEOUT_MS)
                    .followRedirects(false)
                    .ignoreHttpErrors(true)
                    .execute();
            Log.d(TAG, "login paso 1: HTTP " + r1.statusCode());

            if (isRedirectStatus(r1.statusCode())) {
                String location = r1.header("Location");
                Log.d(TAG, "login paso 1: redirect → " + location);
                // A redirect to an online page means the device is already logged in, so no
                // credentials are sent and code 2 is returned; its session is null when
                // loadOnlineSession fails or finds no UUID. Any other redirect falls through and
                // its own body is parsed, which then normally ends in the CSRFHW error.
                if (location != null && isOnlineUrl(location))
                    return new ElvetixResult(2,
                            "Sesión activa recuperada.", loadOnlineSession(user, r1.cookies()));

            }

            Document d1 = r1.parse();
            // These cookies carry the portal session into the POST. CSRFHW and wlanuserip stay
            // nullable so absence can be tested, while the other fields become empty strings
            // because they are only echoed back.
            Map<String, String> cookies = r1.cookies();

            // Leer todos los hidden inputs del formulario
            String csrfhw = getInputValue("input[name=CSRFHW]", d1);
            String wlanUserIp = getInputValue("input[name=wlanuserip]", d1);
            String wlanAcName = nullToEmpty(getInputValue("input[name=wlanacname]", d1));
            String wlanMac = nullToEmpty(getInputValue("input[name=wlanmac]", d1));
            String firstUrl = nullToEmpty(getInputValue("input[name=firsturl]", d1));
            String ssid = nullToEmpty(getInputValue("input[name=ssid]", d1));
            String userType = nullToEmpty(getInputValue("input[name=usertype]", d1));
            String gotoPage = nullToEmpty(getInputValue("input[name=gotopage]", d1));
            String successPage = nullToEmpty(getInputValue("input[name=successpage]", d1));
            String loggerId = nullToEmpty(getInputValue("input[name=loggerId]", d1));
            String lang = nullToEmpty(getInputValue("input[name=lang]", d1));

            Log.d(TAG, "login paso 1: csrfhw=" + csrfhw + " wlanuserip=" + wlanUserIp);

            // The POST cannot be built without CSRFHW, which happens whenever the parsed page is
            // not the login form; only the first 500 characters of its HTML are logged.
            if (csrfhw == null || csrfhw.isEmpty()) {
                Log.e(TAG, "login: CSRFHW no encontrado en el form");
                Log.d(TAG, "HTML(500)=" + d1.html().substring(0, Math.min(500, d1.html().length())));
                return ElvetixResult.error("No se pudo leer el formulario del portal.");
            }

            // ── Paso 2: POST LoginServlet ─────────────────────────────────────

            Log.d(TAG, "login paso 2: POST " + LOGIN_URL);
            // Redirects are followed here so the parsed page and r2.url() are the final ones after
            // login. Empty firsturl and lang are replaced by notFound.jsp and es_ES; every other
            // field is sent as read, even when empty.
            Connection.Response r2 = Jsoup.connect(LOGIN_URL)
                    .method(Connection.Method.POST)
                    .timeout(TIMEOUT_MS)
                    .followRedirects(true)
                    .ignoreHttpErrors(true)
                    .cookies(cookies)
                    .data("wlanacname", wlanAcName)
                    .data("wlanmac", wlanMac)
                    // firsturl: usar el valor del form si existe, sino "notFound.jsp"
                    .data("firsturl", firstUrl.isEmpty() ? "notFound.jsp" : firstUrl)
                    .data("ssid", ssid)
                    .data("usertype", userType)
                    .data("gotopage", gotoPage)
                    .data("successpage", successPage)
                    .data("loggerId", loggerId)
                    .data("lang", lang.isEmpty() ? "es_ES" : lang)
                    .data("username", user)
                    .data("password", pass)
                    .data("CSRFHW", csrfhw)
                    .data("wlanuserip", nullToEmpty(wlanUserIp))
                    .execute();

            Log.d(TAG, "login paso 2: HTTP " + r2.statusCode() + " url=" + r2.url());

            Document d2 = r2.parse();
            String body = d2.body() != null ? d2.body().text() : "";
            // scripts is the outer HTML of every script element, so messages shown through alert()
            // calls match as well as visible text. The checks below run in order and the first hit
            // wins: both credential messages give code 3, too many attempts 5, no balance 4, and
            // finally an alert of return null also gives 3.
            String scripts = d2.select("script").toString();

            Log.d(TAG, "login paso 2: body(300)=" + body.substring(0, Math.min(300, body.length())));

            // ── Verificar errores ─────────────────────────────────────────────

            if (scripts.contains(MSG_LOGIN_ERROR) || body.contains(MSG_LOGIN_ERROR))
                return new ElvetixResult(3,
                        "Usuario o contraseña incorrectos.", null);

            if (scripts.contains(MSG_LOGIN_FAILED) || body.contains(MSG_LOGIN_FAILED))
                return new ElvetixResult(3,
                        "Usuario o contraseña incorrectos.", null);

            if (scripts.contains(MSG_TOO_MANY) || body.contains(MSG_TOO_MANY) || scripts.contains("muchos intentos"))
                return ElvetixResult.tooManyAttempts();

            if (scripts.contains(MSG_NO_BALANCE) || body.contains(MSG_NO_BALANCE))
                return ElvetixResult.noBalance();

            if (scripts.contains("alert(\"return null\")"))
                return new ElvetixResult(3,
                        "Usuario o contraseña incorrectos.", null);

            // ── Extraer ATTRIBUTE_UUID (sesión) ──────────────────────────────

            String uuid = extractUuidFromScripts(d2);

            // The retry only runs when the final URL or body text looks like a logged-in page.
            if (uuid == null || uuid.isEmpty()) {
                // Segundo intento: verificar si estamos en la página +OnlineURL
                if (isOnlineUrl(r2.url().toString()) || isLoggedInPage(body)) {
                    uuid = extractUuidFromScripts(d2);
                    // The regex scans the whole HTML and stops at the first non-alphanumeric
                    // character, so a link containing ATTRIBUTE_UUID=AB12CD&lang=es yields AB12CD.
                    if (uuid == null) uuid = findRegexGroup(d2.html(), "ATTRIBUTE_UUID=([A-Za-z0-9]+)");
                }
            }

            // Here no known error text matched and no token was found, so the page layout is
            // unknown; 600 characters are logged for inspection.
            if (uuid == null || uuid.isEmpty()) {
                Log.e(TAG, "login: ATTRIBUTE_UUID no encontrado");
                Log.d(TAG, "HTML(600)=" + d2.html().substring(0, Math.min(600, d2.html().length())));
                return ElvetixResult.error("No se pudo obtener el identificador de sesión.");
            }

            Log.d(TAG, "login: ATTRIBUTE_UUID=" + uuid.substring(0, Math.min(8, uuid.length())) + "…");
            // Code 1; wlanuserip is stored as an empty string when the form lacked it.
            return ElvetixResult.success(new ElvetixSession(user, uuid, csrfhw, nullToEmpty(wlanUserIp)));

        } catch (SocketTimeoutException e) {
            // This catch must stay above the IOException one because SocketTimeoutException is its
            // subclass; timeouts get a fixed message, other I/O errors pass their own message into
            // code 7.
            Log.w(TAG, "login: timeout", e);
            return ElvetixResult.networkError("Tiempo de espera agotado.");
        } catch (IOException e) {
            Log.w(TAG, "login: IOException: " + e.getMessage());
            return ElvetixResult.networkError(e.getMessage());
        } catch (Exception e) {
            // Any other exception becomes code 8 with its message, or Error desconocido. when the
            // message is null.
            Log.e(TAG, "login: error inesperado", e);
            return ElvetixResult.error(e.getMessage());
        }
    }

    // ── Verificar sesión existente ────────────────────────────────────────────

    public static ElvetixResult checkSession(ElvetixSession session) {
        // Se usa queryAvailableTime como prueba de vida de la sesión.
        // Si el tiempo es válido (!= null), la sesión sigue activa.
        try {
            // queryAvailableTime catches its own exceptions and returns null, so a failed probe,
            // network or otherwise, ends as code 8 Sesión expirada. rather than in the code 7
            // branch below.
            Log.d(TAG, "checkSession: verificando con queryAvailableTime para " + session.username);
            String timeLeft = queryAvailableTime(session);
            if (timeLeft != null) {
                // La sesión sigue viva
                Log.d(TAG, "checkSession: sesión activa, tiempo=" + timeLeft);
                return new ElvetixResult(2, "Sesión activa recuperada.", session);
            }
            Log.d(TAG, "checkSession: sesión expirada (queryAvailableTime=null)");
            return ElvetixResult.error("Sesión expirada.");
        } catch (Exception e) {
            Log.w(TAG, "checkExistingSession error: " + e.getMessage());
            return ElvetixResult.networkError(e.getMessage());
        }
    }

    // ── Cerrar sesión ─────────────────────────────────────────────────────────

    public static ElvetixResult logout(ElvetixSession session) {
        try {
            // Only username and uuid are sent, without cookies, and an HTTP error status throws
            // since ignoreHttpErrors is not set; every outcome, those exceptions included, is
            // reported as code 6 so the caller can always clear its logged-in state.
            Document d = Jsoup.connect(LOGOUT_URL)
                    .timeout(TIMEOUT_MS)
                    .followRedirects(true)
                    .data("username", session.username)
                    .data("ATTRIBUTE_UUID", session.uuid)
                    .post();

            String body = d.body() != null ? d.body().text() : "";
            Log.d(TAG, "logout ← body(100)=" + body.substring(0, Math.min(100, body.length())));
            return ElvetixResult.loggedOut();

        } catch (SocketTimeoutException e) {
            // Timeout post-logout: la sesión se da por cerrada
            Log.w(TAG, "logout: timeout (sesión cerrada)");
            return ElvetixResult.loggedOut();
        } catch (Exception e) {
            // Cualquier otro error: limpiar UI igualmente
            Log.w(TAG, "logout error (limpiando UI): " + e.getMessage());
            return ElvetixResult.loggedOut();
        }
    }

    // ── getAccountInfo ────────────────────────────────────────────────────────
    // Hace GET fresco al portal primero para obtener tokens frescos,
    // luego hace el POST con datos de cuenta.

    public static ElvetixAccountInfo getAccountInfo(String user, String pass) {
        // 1. GET al portal para obtener cookies frescas
        try {
            Log.d(TAG, "getAccountInfo: GET portal para cookies frescas");
            // No existing session is used; each call starts from a fresh form fetch to get a
            // current CSRFHW and the cookies that go with it.
            Connection.Response r0 = Jsoup.connect(PORTAL_URL)
                    .method(Connection.Method.GET)
                    .timeout(TIMEOUT_MS)
                    .followRedirects(false)
                    .ignoreHttpErrors(true)
                    .execute();

            Document d0 = r0.parse();
            String bodyHtml = d0.html();

            // Without the form there is nothing to post, so null is returned before any
            // credentials are sent.
            if (!bodyHtml.contains("CSRFHW")) {
                Log.w(TAG, "getAccountInfo: no se obtuvo formulario del portal");
                return null;
            }

            Map<String, String> cookies = r0.cookies();

            // Extraer campos necesarios del form
            Node csrfhwNode = d0.select("input[name=CSRFHW]").first();
            Node wlanipNode = d0.select("input[name=wlanuserip]").first();
            // attr yields an empty string when value is missing, so csrfhw is null only when no
            // CSRFHW input exists, which the substring test above does not rule out.
            String csrfhw = csrfhwNode != null ? csrfhwNode.attr("value") : null;
            String wlanip = wlanipNode != null ? wlanipNode.attr("value") : "";

            if (csrfhw == null) {
                Log.w(TAG, "getAccountInfo: CSRFHW no encontrado");
                return null;
            }

            Log.d(TAG, "getAccountInfo: POST EtecsaQueryServlet");
            // The credentials themselves are posted, not a session UUID; an HTTP error status
            // throws into the catch and gives null.
            Document d2 = Jsoup.connect(QUERY_URL)
                    .timeout(TIMEOUT_MS)
                    .cookies(cookies)
                    .data("CSRFHW", csrfhw)
                    .data("wlanuserip", wlanip)
                    .data("username", user)
                    .data("password", pass)
                    .post();

            // Direct td children of every row are flattened into one list in document order;
            // jsoup's parser inserts tbody even when the HTML omits it.
            Elements cols = d2.select("table#sessioninfo > tbody > tr > td");

            Log.d(TAG, "getAccountInfo: " + cols.size() + " celdas encontradas");

            if (cols.isEmpty()) {
                Log.w(TAG, "getAccountInfo: tabla #sessioninfo no encontrada");
                return null;
            }

            String accountType = findCellValue(cols, "Tipo");
            String accountState = findCellValue(cols, "Estado");
            String accountMoney = findCellValue(cols, "Saldo");
            // Labels match case-insensitively as substrings, so Tipo also hits Tipo de cuenta.
            // Without a label hit, money falls back to the fourth cell and state to the second;
            // type and expiry have no fallback and may stay null.
            String accountExpire = findCellValue(cols, "Expira");

            // Si no encontramos por etiqueta, usar índices como fallback
            if (accountMoney == null && cols.size() > 3)
                accountMoney = cols.get(3).text().trim();
            if (accountState == null && cols.size() > 1)
                accountState = cols.get(1).text().trim();

            ElvetixAccountInfo info = new ElvetixAccountInfo(accountMoney, accountState, accountType, accountExpire);
            Log.d(TAG, "getAccountInfo: " + info);
            return info;

        } catch (Exception e) {
            // Network and parsing failures alike collapse to null, so the caller cannot tell them
            // apart.
            Log.w(TAG, "getAccountInfo error: " + e.getMessage());
            return null;
        }
    }

    // ── queryAvailableTime ────────────────────────────────────────────────────
    // Útil para verificar si la sesión sigue activa

    public static String queryAvailableTime(ElvetixSession session) {
        try {
            // No cookies are sent; the request carries only username, uuid and the getLeftTime
            // operation.
            Document d = Jsoup.connect(QUERY_URL)
                    .timeout(TIMEOUT_MS)
                    .data("username", session.username)
                    .data("ATTRIBUTE_UUID", session.uuid)
                    .data("op", "getLeftTime")
                    .post();

            String body = d.select("body").text().trim();
            Log.d(TAG, "queryAvailableTime ← \"" + body + "\"");

            if (body.isEmpty() || body.contains("errorop"))
                return null;
            // matches needs the whole string to fit: 1 to 4 hour digits, then two-digit minutes
            // and seconds, so 12:34:56 passes while 12:3:45 or any surrounding text gives null.
            if (!body.matches("\\d{1,4}:\\d{2}:\\d{2}")) {
                Log.w(TAG, "queryAvailableTime: respuesta inesperada: " + body);
                return null;
            }
            return body;

        } catch (Exception e) {
            Log.w(TAG, "queryAvailableTime error: " + e.getMessage());
            return null;
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public static String findCellValue(Elements cols, String label) {
        // The loop stops one short of the end so cell i + 1 always exists; lists of zero or one
        // cell return null. The first label hit decides: if its next cell is blank the search ends
        // with null. E.g. cells Estado, Activa, Saldo, 10.00 with label saldo return 10.00.
        for (int i = 0; i < cols.size() - 1; i++) {
            if (cols.get(i).text().trim().toLowerCase()
                    .contains(label.toLowerCase())) {
                String val = cols.get(i + 1).text().trim();
                if (!val.isEmpty()) return val;
                break;
            }
        }
        return null;
    }

    public static String extractUuidFromScripts(Document doc) {
        // Each script's outer HTML is searched, tags included. Index 1 of the split is the text
        // after the first marker, then cut at the first &, quote or whitespace:
        // x?ATTRIBUTE_UUID=AB12&y=1 gives AB12. A marker at the very end leaves index 1 out of
        // range, which is swallowed so the next script is tried; a marker followed directly by a
        // delimiter returns an empty string.
        for (Element script : doc.select("script")) {
            String scriptText = script.toString();
            if (scriptText.contains("ATTRIBUTE_UUID=")) {
                try {
                    String afterUuid = scriptText.split("ATTRIBUTE_UUID=")[1];
                    // Corta en &, espacio o comilla
                    return afterUuid.split("[&\"'\\s]")[0];
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public static String findRegexGroup(String text, String pattern) {
        try {
            // Only group 1 of the first match is returned; a null text, an invalid pattern or one
            // without a capturing group lands in the catch and gives null.
            Matcher m = Pattern.compile(pattern).matcher(text);
            return m.find() ? m.group(1) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getInputValue(String selector, Document doc) {
        // null means no element matched; an empty string means it exists without a value
        // attribute.
        Node node = doc.select(selector).first();
        return node != null ? node.attr("value") : null;
    }

    public static boolean isRedirectStatus(int status) {
        // Other 3xx codes such as 304 return false, so login then parses that response's body.
        return status == 301 || status == 302 || status == 303 || status == 307 || status == 308;
    }

    public static boolean isOnlineUrl(String url) {
        return url != null && (url.contains("OnlineURL") || url.contains("pc_index")
                || url.contains("online.do") || url.contains("mobile_index"));
    }

    public static boolean isLoggedInPage(String body) {
        // Checks visible body text, not markup; body must not be null.
        return body.contains("ATTRIBUTE_UUID") || body.contains("LogoutServlet")
                || body.contains("userSubmitLogout") || body.contains("Usted está conectado");
    }

    public static String nullToEmpty(String s) {
        return s != null ? s : "";
    }

    public static ElvetixSession loadOnlineSession(String user, Map<String, String> cookies) {
        try {
            // Follows redirects with the cookies from login's first GET and scrapes the session
            // from whatever page the chain ends on; any error gives null.
            Document d = Jsoup.connect(PORTAL_URL)
                    .method(Connection.Method.GET)
                    .timeout(TIMEOUT_MS)
                    .followRedirects(true).ignoreHttpErrors(true)
                    .cookies(cookies)
                    .execute().parse();
            return buildSessionFromDoc(user, d);
        } catch (Exception e) {
            Log.w(TAG, "loadOnlineSession error: " + e.getMessage());
            return null;
        }
    }

    public static ElvetixSession buildSessionFromDoc(String user, Document d) {
        String uuid = extractUuidFromScripts(d);
        if (uuid == null) uuid = findRegexGroup(d.html(), "ATTRIBUTE_UUID=([A-Za-z0-9]+)");
        String csrfhw = findRegexGroup(d.html(), "CSRFHW=([A-Za-z0-9]+)");
        String wlanip = findRegexGroup(d.html(), "wlanuserip=([0-9.]+)");
        // A null or empty user is replaced by the first address-like token the pattern finds in
        // the page.
        String sessionUser = (user == null || user.isEmpty()) ? findRegexGroup(d.html(), "([a-zA-Z0-9._%+\\-]+@(?:nauta\\.cu|nauta\\.com\\.cu|nautaplus))") : user;
        Log.d(TAG, "buildSessionFromDoc: uuid=" + (uuid != null ? uuid.substring(0, Math.min(8, uuid.length())) + "…" : "null") + " user=" + sessionUser);
        // A session is returned only when both UUID and username were found.
        if (uuid != null && sessionUser != null) return new ElvetixSession(sessionUser, uuid, csrfhw, wlanip);
        return null;
    }
}
