// Stands in for a merged library helper under a shortened name: A reads JSON text into the aa.*
// tree (gson's JsonParser.parseString does the reading), i checks a permission
// (ContextCompat.checkSelfPermission), C serializes a WorkManager input (Data.toByteArrayInternalV1,
// which throws when it passes Data.MAX_DATA_BYTES).
package uc;

import aa.JsonArray;
import aa.JsonObject;
import aa.JsonPrimitive;
import aa.d_2;
import aa.e_2;
import aa.g_2;
import aa.h_2;
import aa.j;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.work.Data;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

public final class a_2 {
    private a_2() {
    }

    /** Parses JSON text (leniently, as gson does); malformed text throws a RuntimeException. */
    public static e_2 A(String json) {
        return fromGson(JsonParser.parseString(json));
    }

    public static int i(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The serialized form of the work input; too large an input throws IllegalStateException. */
    public static byte[] C(u2.f_2 input) {
        return Data.toByteArrayInternalV1(input.data);
    }

    static e_2 fromGson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return g_2.g;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), fromGson(entry.getValue()));
            }
            return object;
        }
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.g.add(fromGson(item));
            }
            return array;
        }
        com.google.gson.JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return new JsonPrimitive(primitive.getAsBoolean());
        }
        if (primitive.isNumber()) {
            return new JsonPrimitive(primitive.getAsNumber());
        }
        return new JsonPrimitive(primitive.getAsString());
    }

    /** The gson tree of an aa.* element, used to write it as JSON text. */
    public static JsonElement toGson(e_2 element) {
        if (element == null || element instanceof g_2) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        if (element instanceof h_2) {
            com.google.gson.JsonObject object = new com.google.gson.JsonObject();
            for (Map.Entry<String, e_2> entry : ((h_2) element).g.entrySet()) {
                object.add(entry.getKey(), toGson(entry.getValue()));
            }
            return object;
        }
        if (element instanceof d_2) {
            com.google.gson.JsonArray array = new com.google.gson.JsonArray();
            for (e_2 item : ((d_2) element).g) {
                array.add(toGson(item));
            }
            return array;
        }
        Object value = ((j) element).g;
        if (value instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) value);
        }
        return new com.google.gson.JsonPrimitive(value.toString());
    }
}
