package http;

import aa.h_2;

import app.api.ApiException;

import client.ApiClient;

import dc.v_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON requests to the store API: the answer's status, raw body and parsed body.
 */
public final class HttpJson {
    private HttpJson() {
    }

    /** A JSON object from alternating names and values. */
    public static String jsonOf(Object[] fields) {
        JSONObject json = new JSONObject();
        try {
            for (int index = 0; index + 1 < fields.length; index += 2) {
                json.put((String) fields[index], fields[index + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /** The text of a field; null when missing. */
    public static String getString(h_2 object, String key) {
        return ApiClient.getString(object, key);
    }

    /** Sends body to the API path; answers of 400 and above become an ApiException. */
    public static v_2 request(ApiClient client, String method, String path, Object body) throws ApiException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(client.baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Accept", "application/json");
            if (client.cookie != null) connection.setRequestProperty("Cookie", client.cookie);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) bytes.write(buffer, 0, read);
                in.close();
                text = bytes.toString("UTF-8");
            }
            if (code >= 400) {
                throw new ApiException("Error del servidor (" + code + ")", code, "http_error", text, null);
            }
            Object json = null;
            if (!text.trim().isEmpty()) {
                try {
                    json = uc.a_2.A(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            return new v_2(code, text, json);
        } catch (IOException e) {
            throw new ApiException("Sin conexión con el servidor", 0, "network_error", null, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
