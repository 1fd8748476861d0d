package queries;

import aa.e_2;
import aa.h_2;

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
                e_2 list = object(r).o("servicios");
                ArrayList services = new ArrayList();
                if (list instanceof aa.d_2) {
                    for (Object item : list.f().g) {
                        if (!(item instanceof h_2)) continue;
                        String number = text((h_2) item, "servicio");
                        if (number == null) continue;
                        String type = text((h_2) item, "tipo_ci");
                        String ci = text((h_2) item, "carnet");
                        services.add(new app.mobile.MobileService(number, type == null ? 1 : Integer.parseInt(type), ci == null ? "" : ci));
                    }
                }
                return services;
            }
            default: {
                ApiResponse r = ApiClient.request(null, "GET", "/usuarios/perfil_api", null);
                e_2 user = object(r).o("usuario");
                if (!(user instanceof h_2)) {
                    throw new ApiException("Respuesta inesperada del servidor", r.status, "bad_response", (String) r.body, null);
                }
                h_2 usuario = (h_2) user;
                aa.JsonObject raw = new aa.JsonObject();
                raw.add("usuario", usuario);
                // Province and municipality come as codes; their names are looked up
                String province = null;
                String municipality = null;
                String error = null;
                try {
                    String prov = text(usuario, "provincia");
                    String mun = text(usuario, "municipio");
                    if (prov != null) {
                        province = placeName(ApiClient.request(null, "GET", "/nomencladores/nom_provincias_api", null), prov);
                        if (mun != null) {
                            municipality = placeName(ApiClient.request(null, "POST", "/nomencladores/nom_municipios_api", ApiClient.params("operacion", "get_municipios", "id", Integer.valueOf(prov))), mun);
                        }
                    }
                } catch (ApiException | NumberFormatException e) {
                    error = e.getMessage();
                }
                return new LookupResult(new JsonMap(raw), province, municipality, error);
            }
        }
    }

    private static String placeName(ApiResponse r, String id) {
        if (r.json instanceof aa.d_2) {
            for (Object item : r.json.f().g) {
                if (item instanceof h_2 && id.equals(text((h_2) item, "id"))) {
                    return text((h_2) item, "name");
                }
            }
        }
        return null;
    }

    private static h_2 object(ApiResponse r) throws ApiException {
        if (!(r.json instanceof h_2)) {
            throw new ApiException("Respuesta inesperada del servidor", r.status, "bad_response", (String) r.body, null);
        }
        return (h_2) r.json;
    }

    private static String text(h_2 o, String key) {
        e_2 e = o.o(key);
        return e instanceof aa.j ? e.j() : null;
    }
}
