package ops;

import aa.JsonObject;
import aa.d_2;
import aa.e_2;
import aa.h_2;

import app.account.Operation;
import app.api.ApiException;

import http.ApiClient;

import java.util.Map;

import requests.RequestContext;

import responses.ApiResponse;

/**
 * Profile write operations of the store; kind 8 removes a mobile number from the profile: it
 * reads the profile, drops the number from the services and sends the edited profile back.
 */
public final class CartOperation implements Operation {
    public final int kind;
    public final String argument;

    public CartOperation(int kind, String argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object execute(RequestContext requestContext) throws ApiException {
        String number = last8(argument);
        if (number.isEmpty()) {
            throw new ApiException("El número no es válido", 0, "number_not_in_profile");
        }
        ApiResponse profile = ApiClient.request(null, "GET", "/usuarios/perfil_api", null);
        if (!(profile.json instanceof h_2)) {
            throw new ApiException("Respuesta inesperada del servidor", profile.status, "bad_response", (String) profile.body, null);
        }
        h_2 root = (h_2) profile.json;
        e_2 usuario = root.o("usuario");
        e_2 servicios = root.o("servicios");
        e_2 beneficiarios = root.o("beneficiarios");
        if (!(usuario instanceof h_2) || !(servicios instanceof h_2) || beneficiarios == null) {
            throw new ApiException("El perfil recibido está incompleto; no se modificó nada", profile.status, "profile_incomplete", (String) profile.body, null);
        }
        boolean removed = false;
        for (String type : new String[]{"moviles", "fijos"}) {
            e_2 list = ((h_2) servicios).o(type);
            if (!(list instanceof d_2)) continue;
            java.util.ArrayList<e_2> items = ((d_2) list).g;
            for (int i = items.size() - 1; i >= 0; i--) {
                e_2 item = items.get(i);
                String value = null;
                if (item instanceof h_2) {
                    for (String key : new String[]{"value", "service", "servicio", "numero"}) {
                        e_2 v = ((h_2) item).o(key);
                        if (v instanceof aa.j) {
                            value = v.j();
                            break;
                        }
                    }
                } else if (item instanceof aa.j) {
                    value = item.j();
                }
                if (value != null && number.equals(last8(value))) {
                    items.remove(i);
                    removed = true;
                }
            }
        }
        if (!removed) {
            throw new ApiException("Ese número no está en los servicios del perfil", profile.status, "number_not_in_profile", (String) profile.body, null);
        }
        // El perfil editado se envía completo, con los servicios ya sin el número
        JsonObject body = new JsonObject();
        body.addProperty("operacion", "editar_usuario");
        for (Map.Entry<String, e_2> e : ((h_2) usuario).g.entrySet()) {
            body.n(e.getKey(), e.getValue());
        }
        body.n("servicios", servicios);
        body.n("beneficiarios", beneficiarios);
        ApiResponse put = ApiClient.request(null, "PUT", "/usuarios/perfil_api", body);
        if (put.status == 226) {
            throw new ApiException("Error de validación", 226, "validation_error", (String) put.body, null);
        }
        return null;
    }

    private static String last8(String number) {
        String digits = number.replaceAll("\\D", "");
        return digits.length() > 8 ? digits.substring(digits.length() - 8) : digits;
    }
}
