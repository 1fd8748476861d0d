/*
 * A general holder whose role is fixed by the int kind, with two untyped slots, primary and
 * secondary, that each constructor fills with different objects. Each method casts those slots to
 * the types it expects, so a method only works on a holder built for its purpose. Roles include
 * USSD permission callbacks, fetcher data callbacks, fragment lifecycle forwarding, import
 * progress reporting, inset padding, an int lookup array with a span list, AES-SIV parameter
 * building and a mobile service status query. Only kind is final; primary and secondary are public
 * and can be replaced after construction.
 */
package app.signal;

import app.coroutines.MultiTargetHandler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.minobex.simple.activities.recarga.RecargaActivity;
import com.minobex.simple.activities.signal.SignalActivity;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.minobex.simple.utils.firewall.dao.db.AppDatabase;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import http.ApiResponse;

import activity.ActivityHost;
import fragment.FragmentManager;
import app.ui.FragmentBase;

import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.signal2.IntCallback;

import crypto.AesSivParameters;
import crypto.AesSivVariant;

import engine.CacheKey;
import engine.FetcherCallback;
import engine.SourceGenerator;

import insets.PaddingInsetsListener;
import insets.RelativePadding;

import view.ValueProvider;
import view.WindowInsetsCompat;

import solver.GoalRow;
import solver.SolverVariable;

import layout.SpanItem;

import app.elvetix.ElvetixClient;
import app.api.ApiException;
import payment2.MobileService;
import payment2.LineState;
import config.ApiConfig;
import network.ApiClient;
import com.google.gson.JsonParser;
import graphics.Insets2;
import worker.EntityInsertAdapter;
import callbacks.TaggedCallback;
import permissions.PermissionCallback;

public class TaggedHolder implements PermissionCallback, IntCallback, DataFetcher.DataCallback, ValueProvider {
    /**
     * Picks the branch in onPermissionsGranted, onPermissionsDenied and toString; being final, a
     * holder keeps the role it was built with.
     */
    public final int kind;
    /**
     * Holds whatever the constructor stored, such as an int[] lookup array, a ProgressDialog, an
     * ApiConfig or a Context; each method casts it to its own expected type.
     */
    public Object primary;
    /**
     * Second slot, read the same way as primary, for example the owning screen, a FragmentManager,
     * a span list or an AES-SIV variant.
     */
    public Object secondary;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Takes its arguments as (secondary, kind, primary), unlike the four-argument constructor,
     * which takes (primary, secondary, kind, flag); mixing them up swaps the slots.
     */
    public TaggedHolder(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public void onPermissionsGranted() {
        // Kind 1 expects a RecargaActivity in secondary; every other kind expects a
        // PlanesFragment. In both cases primary must hold the LinkedList passed to the session.
        switch (kind) {
            case 1 -> {
                RecargaActivity activity = (RecargaActivity) secondary;
                // Checks for a SIM before the session starts, so with no SIM the user only gets a
                // toast and nothing is sent.
                if (!activity.ussdSender.isSimAvailable()) {
                    Toast.makeText(activity, "No hay SIM disponible", Toast.LENGTH_SHORT).show();
                } else {
                    // The activity path gets a MultiTargetHandler tagged 1 that wraps this holder;
                    // the fragment path gets a TaggedCallback tagged 25 instead.
                    activity.ussdSession.execute(false, (LinkedList) primary, new MultiTargetHandler(1, this));
                }
            }

            default -> {
                PlanesFragment fragment = (PlanesFragment) secondary;
                if (!fragment.ussdSender.isSimAvailable()) {
                    Toast.makeText(fragment.requireContext(), "No hay SIM disponible", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.ussdSession.execute(false, (LinkedList) primary, new TaggedCallback(25));
                }
            }
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        // secondary is the generator that started the load, and primary is the LoadData this
        // callback was created for.
        SourceGenerator fetcher = (SourceGenerator) secondary;
        LoadData data = (LoadData) primary;
        LoadData cached = fetcher.loadData;
        // Uses an identity check so that a failure from an older load is dropped once the
        // generator has cleared loadData or moved on to a different LoadData.
        if (cached != null && cached == data) {
            FetcherCallback callback = fetcher.callback;
            CacheKey sourceKey = fetcher.originalKey;
            DataFetcher dataNow = data.fetcher;
            // Reports the failure under the generator's originalKey, together with the fetcher and
            // its data source.
            callback.onFetchFailed(sourceKey, exception, dataNow, dataNow.getDataSource());
        }
    }

    @Override
    public void onPermissionsDenied() {
        // Uses the same kind split as onPermissionsGranted, but only shows a toast; the activity
        // itself is the toast context, while the fragment supplies requireContext().
        switch (kind) {
            case 1 ->
                    Toast.makeText((RecargaActivity) secondary, "Se requieren los permisos de teléfono y SIM para continuar", Toast.LENGTH_SHORT).show();
            default ->
                    Toast.makeText(((PlanesFragment) secondary).requireContext(), "Se requieren los permisos de teléfono y SIM para continuar", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataReady(Object fetchedData) {
        // Applies the same stale-load guard as onLoadFailed: the data is only acted on while the
        // generator's loadData is still this same object.
        SourceGenerator fetcher = (SourceGenerator) secondary;
        LoadData data = (LoadData) primary;
        LoadData cached = fetcher.loadData;
        if (cached != null && cached == data) {
            DiskCacheStrategy decision = fetcher.helper.diskCacheStrategy;
            // Data is kept for caching only when it is non-null and the disk cache strategy allows
            // caching for the fetcher's data source; null data always takes the direct path.
            if (fetchedData != null && decision.isDataCacheable(data.fetcher.getDataSource())) {
                fetcher.dataToCache = fetchedData;
                // Stores the data on the generator and asks the callback to reschedule with 2, so
                // the cache write happens in a later run rather than here.
                fetcher.callback.reschedule(2);
            } else {
                FetcherCallback callback = fetcher.callback;
                Key sourceKey = data.sourceKey;
                DataFetcher dataNow = data.fetcher;
                // Otherwise the data goes straight out under the LoadData's sourceKey, with
                // originalKey passed as well.
                callback.onFetchReady(sourceKey, fetchedData, dataNow, dataNow.getDataSource(), fetcher.originalKey);
            }
        }
    }


    /**
     * secondary must be the FragmentManager and primary the list created by the FragmentManager
     * constructor. The event is first forwarded with true to the parent fragment's manager
     * dispatcher; with no parent, nothing is forwarded, and with an empty list the method returns
     * normally.
     */
    public void notifyCreated(boolean synthetic) {
        FragmentManager fragment = (FragmentManager) secondary;
        ActivityHost activity = fragment.host.activity;
        FragmentBase host = fragment.parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyCreated(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    /**
     * This method and the notify methods that follow repeat the notifyCreated pattern for their
     * own event: forward to the parent's dispatcher if there is one, then walk the list in
     * primary.
     */
    public void notifyDestroyed(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyDestroyed(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyPaused(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyPaused(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyResumed(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyResumed(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyStarted(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyStarted(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyStopped(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyStopped(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyReset(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyReset(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyCompleted(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyCompleted(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyCancelled(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyCancelled(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyFailed(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyFailed(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyUpdated(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyUpdated(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyRefreshed(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyRefreshed(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    /**
     * Reads the host activity like notifyCreated does, then follows the same forward-then-iterate
     * pattern.
     */
    public void notifyDisconnected(boolean synthetic) {
        FragmentManager fragment = (FragmentManager) secondary;
        ActivityHost activity = fragment.host.activity;
        FragmentBase host = fragment.parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyDisconnected(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    public void notifyConnected(boolean synthetic) {
        FragmentBase host = ((FragmentManager) secondary).parent;
        if (host != null) host.getManager().lifecycleDispatcher.notifyConnected(true);
        for (Iterator it = ((CopyOnWriteArrayList) primary).iterator(); it.hasNext(); ) {
            if (it.next() != null) throw new ClassCastException();
            if (synthetic) throw null;
            throw null;
        }
    }

    @Override
    public void onImported(int progress) {
        // primary must be a ProgressDialog; each call replaces its message with the running count,
        // so progress 250 shows "Importadas 250 radiobases...".
        ProgressDialog pd = (ProgressDialog) primary;
        pd.setMessage("Importadas " + progress + " radiobases...");
    }

    /**
     * secondary must be the SignalActivity, because it is used as the toast context after the
     * dialog in primary closes.
     */
    @Override
    public void onFinished(int total) {
        ((ProgressDialog) primary).dismiss();
        // Dismisses the dialog before the toast; total is the final count of updated entries.
        Toast.makeText((SignalActivity) secondary, "Listo: " + total + " radiobases actualizadas", Toast.LENGTH_LONG).show();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // primary is the padding listener and secondary the initial padding. A fresh copy is built
        // on every pass, so any change the listener makes to the padding it receives stays out of
        // the stored initial values.
        PaddingInsetsListener listener = (PaddingInsetsListener) primary;
        RelativePadding initialPadding = (RelativePadding) secondary;
        RelativePadding relativePadding = new RelativePadding();
        relativePadding.start = initialPadding.start;
        relativePadding.top = initialPadding.top;
        relativePadding.end = initialPadding.end;
        relativePadding.bottom = initialPadding.bottom;
        return listener.applyInsets(view, windowInsetsCompat, relativePadding);
    }

    @Override
    public String toString() {
        // Kinds 3, 15 and 18 get custom text; any other kind falls back to Object.toString.
        switch (kind) {
            case 3: {
                return "Factory[typeHierarchy=" + ((Class) primary).getName() + ",adapter=" + (ApiClient) secondary + "]";
            }
            // Kind 15 prints the two compat insets stored by the WindowInsetsAnimation.Bounds
            // constructor, lower bound from primary and upper from secondary.
            case 15: {
                return "Bounds{lower=" + (Insets2) primary + " upper=" + (Insets2) secondary + "}";
            }
            case 18: {
                SolverVariable matrix = (SolverVariable) primary;
                StringBuilder b = new StringBuilder("[ ");
                // When primary is null no entries are appended, so the result is "[ ] null";
                // otherwise the nine strengthVector entries are listed before the variable.
                if (matrix != null) {
                    int index = 0;
                    while (index < 9) {
                        b.append(((SolverVariable) primary).strengthVector[index]).append(" ");
                        index++;
                    }
                }
                return b + "] " + (SolverVariable) primary;
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Resets every slot to -1, which the array methods use to mean empty, while keeping the
     * array's length; the span list in secondary is dropped.
     */
    public void clear() {
        int[] data = (int[]) primary;
        if (data != null) { Arrays.fill(data, -1); }
        secondary = null;
    }

    /**
     * The first allocation holds max(capacity, 10) + 1 slots, so capacity 3 gives 11. Later growth
     * doubles the length until it exceeds capacity, so length 11 with capacity 30 grows to 22,
     * then 44. Old values are copied, and only the new tail is filled with -1.
     */
    public void ensureCapacity(int capacity) {
        int[] data = (int[]) primary;
        if (data == null) { data = new int[Math.max(capacity, 10) + 1]; primary = data; Arrays.fill(data, -1); }
        else { if (capacity >= data.length) { int newCapacity = data.length; while (newCapacity <= capacity) { newCapacity *= 2; }
            int[] newData = new int[newCapacity]; System.arraycopy(data, 0, newData, 0, data.length); primary = newData; Arrays.fill(newData, data.length, newData.length, -1); } }
    }

    /**
     * Does nothing when there is no array or start lies past its end. Otherwise it grows the array
     * to cover start + count, shifts entries from start upward by count and fills the opened gap
     * with -1. With start 2 and count 3, the old entry at 2 moves to 5 and slots 2 to 4 become -1.
     */
    public void insertRange(int start, int count) {
        int[] data = (int[]) primary;
        if (data == null || start >= data.length) return;
        int end = start + count;
        ensureCapacity(end);
        int[] arr2 = (int[]) primary;
        System.arraycopy(arr2, start, arr2, end, arr2.length - start - count);
        Arrays.fill((int[]) primary, start, end, -1);
        ArrayList<SpanItem> elements = (ArrayList<SpanItem>) secondary;
        if (elements == null) return;
        // Items at or after start move up by count, so an item at position 4 becomes 7 in the
        // example above; items before start stay put.
        for (int i = elements.size() - 1; i >= 0; i--) {
            SpanItem range = ((ArrayList<SpanItem>) secondary).get(i);
            int oldStart = range.position;
            if (oldStart >= start) { range.position = oldStart + count; }
        }
    }

    /**
     * Shifts entries from start + count down to start and fills the last count slots with -1. With
     * start 2 and count 3, the entry at 5 moves to 2.
     */
    public void removeRange(int start, int count) {
        int[] dataInit = (int[]) primary;
        if (dataInit == null || start >= dataInit.length) return;
        int end = start + count;
        ensureCapacity(end);
        int[] arr2 = (int[]) primary;
        System.arraycopy(arr2, end, arr2, start, arr2.length - start - count);
        Arrays.fill((int[]) primary, ((int[]) primary).length - count, ((int[]) primary).length, -1);
        ArrayList<SpanItem> elements = (ArrayList<SpanItem>) secondary;
        if (elements == null) return;
        // Walks backward so that remove(i) does not skip the next item. With start 2 and count 3,
        // an item at 3 is removed, an item at 7 becomes 4 and an item at 1 is unchanged.
        for (int i = elements.size() - 1; i >= 0; i--) {
            SpanItem range = ((ArrayList<SpanItem>) secondary).get(i);
            int oldStart = range.position;
            if (oldStart >= start) {
                if (oldStart < end) { ((ArrayList<SpanItem>) secondary).remove(i); }
                else { range.position = oldStart - count; }
            }
        }
    }

    /**
     * primary maps enum keys to objects and secondary holds the reverse map. A missing mapping
     * throws GeneralSecurityException instead of returning null.
     */
    public Object fromProtoEnum(Enum<?> enumKey) throws GeneralSecurityException {
        Object value = ((Map<Enum<?>, Object>) primary).get(enumKey);
        if (value == null) { throw new GeneralSecurityException("Unable to convert proto enum: " + enumKey); }
        return value;
    }

    public Enum<?> toEnum(Object value) throws GeneralSecurityException {
        Enum<?> enumKey = ((Map<Object, Enum<?>>) secondary).get(value);
        if (enumKey == null) { throw new GeneralSecurityException("Unable to convert object enum: " + value); }
        return enumKey;
    }

    /**
     * Only 32, 48 or 64 is accepted; any other size throws and leaves the stored size unchanged.
     */
    public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 32 && keySize != 48 && keySize != 64) { throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", keySize)); }
        primary = Integer.valueOf(keySize);
    }

    /**
     * Both the key size in primary and the variant in secondary must be set before this call;
     * whichever is missing is named in the exception.
     */
    public AesSivParameters buildKeyTemplate() throws GeneralSecurityException {
        Integer keySize = (Integer) primary;
        if (keySize == null) { throw new GeneralSecurityException("Key size is not set"); }
        AesSivVariant variant = (AesSivVariant) secondary;
        if (variant == null) { throw new GeneralSecurityException("Variant is not set"); }
        return new AesSivParameters(keySize, variant);
    }

    /**
     * A null code becomes "server_error". An explicit message always wins; only a null message is
     * replaced by a Spanish text chosen by code. For example, a null message with code
     * "sms_limit_exceeded" gets the SMS-limit text, and both null give the generic text with code
     * server_error.
     */
    public static ApiException newServiceError(String message, String code, int statusCode, String responseBody, ApiException cause) {
        String safeCode = code != null ? code : "server_error";
        String safeMessage = message;
        if (safeMessage == null) {
            switch (safeCode) {
                case "service_not_activated":
                    safeMessage = "El servicio móvil no está activado";
                    break;
                case "sms_limit_exceeded":
                    safeMessage = "Se alcanzó el límite de SMS por día. Puedes consultar sin enviar SMS.";
                    break;
                case "invalid_user_number":
                    safeMessage = "El número no es válido";
                    break;
                case "invalid_relation":
                    safeMessage = "El número no corresponde con el documento de identidad registrado";
                    break;
                case "user_no_ci":
                    safeMessage = "El usuario no tiene documento de identidad registrado";
                    break;
                default:
                    safeMessage = "Ocurrió un error al consultar el servicio móvil";
                    break;
            }
        }
        return new ApiException(safeMessage, statusCode, safeCode, responseBody, cause);
    }

    /**
     * Returns a value only for JSON primitives with non-blank trimmed text, so " 42 " gives "42".
     * A missing key, JSON null, an object, an array or a blank string all give null.
     */
    public static String optTrimmedString(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        if (e instanceof JsonPrimitive) {
            String v = e.getAsString().trim();
            if (!v.isEmpty()) { return v; }
        }
        return null;
    }

    /**
     * primary must be the ApiConfig. The call POSTs operation get_estado_servicio with the
     * service, id number, id type and SMS flag, and turns the reply into a LineState or an
     * ApiException.
     */
    public LineState queryServiceStatus(MobileService request, boolean sendSms) throws ApiException {
        ApiResponse response;
        try {
            response = ApiClient.request((ApiConfig) primary, "POST", "/servicios_moviles/servicios_moviles/servicios_moviles_api",
                    ApiClient.params("operacion", "get_estado_servicio", "servicio", request.service, "carnet", request.idNumber,
                            "tipo_ci", request.idType, "enviar_sms", sendSms));
        } catch (ApiException error) {
            ApiException failure = error;
            String errorCode = failure.code;
            boolean expired = "session_expired".equals(errorCode);
            String errorBody = failure.responseBody;
            // Errors coded session_expired or service_unavailable are rethrown unchanged. Any
            // other error body is checked for a JSON object with an "error" member, and if one is
            // found it is rebuilt with the server's message and code, keeping the original error
            // as its cause.
            if (!expired && !"service_unavailable".equals(errorCode)) {
                try {
                    JsonElement parsed = JsonParser.parseString(errorBody);
                    if (parsed instanceof JsonObject && parsed.getAsJsonObject().has("error")) {
                        JsonObject errorObject = parsed.getAsJsonObject();
                        failure = newServiceError(optTrimmedString(errorObject, "error"), optTrimmedString(errorObject, "code"),
                                failure.statusCode, errorBody, failure);
                    }
                } catch (RuntimeException ignored) {
                    // Si el cuerpo no es JSON válido se lanza el error original
                }
            }
            throw failure;
        }
        int status = response.statusCode;
        String body = (String) response.body;
        JsonElement json = (JsonElement) response.json;
        // The && binds tighter than ||, so this throws on any 204, or when there is no parsed JSON
        // and the body is null or blank. For example, status 200 with body "  " and no JSON gives
        // service_not_found.
        if (status == HttpURLConnection.HTTP_NO_CONTENT || json == null && (body == null || body.trim().isEmpty())) {
            throw new ApiException("No se devolvió información de ese número. Comprueba que pertenece a tu perfil.",
                    response.statusCode, "service_not_found", (String) response.body, null);
        }
        JsonObject result;
        if (json instanceof JsonObject) {
            result = json.getAsJsonObject();
        } else if (json instanceof JsonArray && json.getAsJsonArray().size() > 0
                && json.getAsJsonArray().get(0) instanceof JsonObject) {
            // La respuesta puede venir como lista; se toma el primer objeto
            result = ((JsonElement) json.getAsJsonArray().get(0)).getAsJsonObject();
        } else {
            // Reached for JSON primitives, empty arrays or arrays whose first element is not an
            // object; these are reported as bad_response with the raw body.
            throw new ApiException("Respuesta inesperada del servidor (" + ApiClient.describe(response) + ")", response.statusCode,
                    "bad_response", (String) response.body, null);
        }
        Map members = result.asMap();
        // A reply counts as an error payload only when it lacks "numero" and its "error" member is
        // a primitive, so an object carrying both keys is still returned as a LineState.
        if (!members.containsKey("numero") && members.containsKey("error")) {
            JsonElement error = result.get("error");
            if (error instanceof JsonPrimitive) {
                throw newServiceError(optTrimmedString(result, "error"), optTrimmedString(result, "code"), status, body, null);
            }
        }
        return new LineState(result);
    }

    /**
     * Kind 0 stores the database in primary and pairs it with an insert adapter in secondary.
     */
    public TaggedHolder(AppDatabase database) {
        kind = 0;
        primary = database;
        // Kind 0 holds the database with an entity insert adapter created alongside it.
        secondary = new EntityInsertAdapter(8);
    }

    /**
     * Kind 8 starts with an empty copy-on-write list in primary, which the notify methods iterate,
     * and keeps the manager in secondary.
     */
    public TaggedHolder(FragmentManager fragmentManager) {
        kind = 8;
        primary = new CopyOnWriteArrayList();
        secondary = fragmentManager;
    }

    /**
     * Kind 18 stores only the goal row, in secondary; primary stays null.
     */
    public TaggedHolder(GoalRow goalRow) {
        kind = 18;
        secondary = goalRow;
    }

    /**
     * Kind 4 starts with an empty HashMap in primary alongside the registry.
     */
    public TaggedHolder(Registry registry) {
        kind = 4;
        primary = new HashMap();
        secondary = registry;
    }

    public TaggedHolder(Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Kind 13 keeps the recycler view in primary and the text view in secondary.
     */
    public TaggedHolder(LinearLayout layout, RecyclerView recyclerView, TextView textView) {
        kind = 13;
        primary = recyclerView;
        secondary = textView;
    }

    /**
     * primary must be a Context. Returns true as soon as any network reports Wi-Fi transport, and
     * also when no ConnectivityManager is available or any exception is raised. False comes back
     * only when no network has Wi-Fi, including when there are no networks at all.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    ((Context) primary).getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return true;

            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc == null) continue;
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return true;
        }

        return false;
    }

    public TaggedHolder(Context context) {
        this.kind = 16;
        // Stores the application context rather than the passed one, so the holder never keeps an
        // Activity reachable.
        this.primary = context.getApplicationContext();
        this.secondary = new ElvetixClient();
    }

    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 15;
        // Converts both platform bounds to compat insets once, up front; toString kind 15 later
        // prints these stored values.
        this.primary = Insets2.toCompatInsets(bounds.getLowerBound());
        this.secondary = Insets2.toCompatInsets(bounds.getUpperBound());
    }

}
