/*
 * Sends one store API read per call, chosen by kind, and wraps the answer. Every branch goes
 * through ApiClient.request and then object(), which rejects any answer whose parsed JSON is not
 * an object; text() reads single fields. The profile branch chains up to three requests (profile,
 * provinces, municipalities of that province) and records lookup failures instead of throwing.
 */
package queries;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.account.Operation;
import app.api.ApiException;
import app.payment2.InvoiceStatus;

import http.ApiClient;

import java.util.ArrayList;

import json.JsonMap;

import lookup.LookupResult;

import requests.RequestContext;

import responses.ApiResponse;


/**
 * The store's read queries, picked by kind: 2 the state of the last payment order, 3 the cart,
 * 4 the profile's mobile services, 5 the profile (GET /usuarios/perfil_api).
 */
public final class StoreQuery implements Operation {
    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute(RequestContext requestContext) throws ApiException {
        // Any kind other than 2, 3 or 4 takes the profile branch.
        switch (kind) {
            case 2: {
                ApiResponse r = ApiClient.request(null, "POST", "/carrito_pagar/pagos_api", ApiClient.params("operacion", "get_estado_pago"));
                return new InvoiceStatus(object(r));
            }
            case 3: {
                ApiResponse r = ApiClient.request(null, "POST", "/carrito_pagar/carrito_api", ApiClient.params("operacion", "get_carrito"));
                return new shop.Cart(object(r));
            }
            case 4: {
                ApiResponse r = ApiClient.request(null, "POST", "/usuarios/perfil_api", ApiClient.params("operacion", "get_servicios_moviles"));
                // A missing or non-array "servicios" gives an empty list, not an error.
                JsonElement list = object(r).get("servicios");
                ArrayList services = new ArrayList();
                if (list instanceof JsonArray) {
                    for (Object item : list.getAsJsonArray()) {
                        if (!(item instanceof JsonObject)) continue;
                        String number = text((JsonObject) item, "servicio");
                        if (number == null) continue;
                        String type = text((JsonObject) item, "tipo_ci");
                        String ci = text((JsonObject) item, "carnet");
                        // A missing tipo_ci defaults to 1 and a missing carnet to an empty string;
                        // a non-numeric tipo_ci throws NumberFormatException, which this branch
                        // does not catch.
                        services.add(new app.mobile.MobileService(number, type == null ? 1 : Integer.parseInt(type), ci == null ? "" : ci));
                    }
                }
                return services;
            }
            default: {
                ApiResponse r = ApiClient.request(null, "GET", "/usuarios/perfil_api", null);
                JsonElement user = object(r).get("usuario");
                // Without a "usuario" object the whole query fails, unlike the place lookups
                // below.
                if (!(user instanceof JsonObject)) {
                    throw new ApiException("Respuesta inesperada del servidor", r.status, "bad_response", (String) r.body, null);
                }
                JsonObject usuario = (JsonObject) user;
                JsonObject raw = new JsonObject();
                raw.add("usuario", usuario);
                // Province and municipality come as codes; their names are looked up
                String province = null;
                String municipality = null;
                String error = null;
                try {
                    String prov = text(usuario, "provincia");
                    String mun = text(usuario, "municipio");
                    // The municipality request is filtered by province id, so it runs only when a
                    // province code exists.
                    if (prov != null) {
                        province = placeName(ApiClient.request(null, "GET", "/nomencladores/nom_provincias_api", null), prov);
                        if (mun != null) {
                            // A non-numeric province code makes Integer.valueOf throw; the catch
                            // turns that into lookupError, and the province name may already be
                            // resolved by then.
                            municipality = placeName(ApiClient.request(null, "POST", "/nomencladores/nom_municipios_api", ApiClient.params("operacion", "get_municipios", "id", Integer.valueOf(prov))), mun);
                        }
                    }
                } catch (ApiException | NumberFormatException e) {
                    // For example, if the province resolves but the municipality request fails,
                    // the result keeps the province name, a null municipality and the failure
                    // message.
                    error = e.getMessage();
                }
                return new LookupResult(new JsonMap(raw), province, municipality, error);
            }
        }
    }

    private static String placeName(ApiResponse r, String id) {
        if (r.json instanceof JsonArray) {
            for (Object item : r.json.getAsJsonArray()) {
                // Ids are compared as text, so a numeric id 3 matches the code "3"; the first
                // match wins, and no match gives null.
                if (item instanceof JsonObject && id.equals(text((JsonObject) item, "id"))) {
                    return text((JsonObject) item, "name");
                }
            }
        }
        return null;
    }

    private static JsonObject object(ApiResponse r) throws ApiException {
        if (!(r.json instanceof JsonObject)) {
            throw new ApiException("Respuesta inesperada del servidor", r.status, "bad_response", (String) r.body, null);
        }
        return (JsonObject) r.json;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Numbers and booleans come back as text; a missing key, JSON null, object or array gives
        // null.
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }
}
