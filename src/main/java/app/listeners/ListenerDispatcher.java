/*
 * One object implements many unrelated callback interfaces, and each method casts the shared
 * target to the type its caller supplied. The kind field picks the branch only where one method
 * serves several callers, in get and onPreferenceChange. The handlers cover a drag-handle click, a
 * permission result, settings switches that schedule or cancel background USSD sync or start
 * biometric confirmation, a field tooltip, a support send result, a no-backup database helper,
 * chart axis labels, an HTML text check, window insets, and a profile edit that removes a phone
 * number through the API. Calling a method whose cast does not match the target throws
 * ClassCastException.
 */
package app.listeners;

import app.accessibility.DragHandleListener;
import app.account.Operation;
import app.actions.ActionListener;
import app.api.ApiException;
import app.biometric.BiometricChecker;
import app.callbacks.Callbacks;
import kotlin.collections.CollectionsKt;
import app.common.AndroidUtils;
import app.common.ApiRequests;
import app.compat.ExecutorCompat;
import app.config.ApiConfig;
import app.context.PackageInfo;
import app.coroutines.BiometricPrompt;
import app.coroutines.DatabaseCallback;
import app.database.DatabaseConfig;
import app.database.OpenHelper;
import app.database.OpenHelperFactory;
import app.graphics.Insets2;
import app.http.ApiResponse;
import app.insets.InsetsPaddingHolder;
import app.insets.PaddingItem;
import app.items.ItemListener;
import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonObject;
import app.json.JsonPrimitive;
import app.jsonmap.TreeEntrySet;
import app.jsonmap.TreeMapIterator;
import app.net.ApiClient;
import app.os.HandlerExecutor;
import app.os.ResultListener;
import app.permissions.PermissionCallback;
import app.permissions.PermissionRequester;
import app.preference.PrefsNames;
import app.preference.StateListener;
import app.progress.ResultCallback;
import app.result.OnCompleteListener;
import app.session.ApiSession;
import app.sim.SimCardManager;
import app.sqlite.FrameworkSQLiteOpenHelper;
import app.support.SupportViewModel;
import app.text.CastErrors;
import app.textinput.TextInputLayout2;
import app.ui.FragmentOperation;
import app.ui.FragmentBase;
import app.view.ValueProvider;
import app.view.WindowInsets2;
import app.view.WindowInsetsCompat;
import app.work.ExistingPeriodicWorkPolicy;
import app.work.NetworkType;
import app.work.PeriodicWorkRequest;
import app.work.PeriodicWorkRequestBuilder;
import app.work.WorkConstraints;
import app.work.WorkTracer;
import app.workimpl.WorkManagerImpl;
import app.workutil.CancelWorkCallback;
import app.workutil.NetworkRequestHolder;
import app.workutil.SerialTaskExecutor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.biometric.BiometricManager;

import com.minobex.simple.activities.recarga.RecargaActivity;
import com.minobex.simple.activities.settings.general.GeneralActivity;
import com.minobex.simple.activities.settings.seguridad.SecurityActivity;
import com.minobex.simple.ui.charts.GraficasFragment;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.minobex.simple.widgets.WidgetSyncActivity;
import com.minobex.simple.worker.UssdSilentSyncWorker;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

public final class ListenerDispatcher implements DragHandleListener, StateListener, s7.ValueFormatter, ResultCallback, OnCompleteListener, Callbacks, Operation, ResultListener, NodeFilter, ItemListener, OpenHelperFactory, ActionListener, ValueProvider, support.SendMessageCallback {
    /**
     * Read only by get and onPreferenceChange; the other methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match whatever the called method casts it to.
     */
    public final Object target;

    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean perform(View view) {
        // Forwards the accessibility action to the drag handle's own click handling and returns
        // whether that click was handled.
        BottomSheetDragHandleView dragHandle = (BottomSheetDragHandleView) this.target;
        return dragHandle.performClick();
    }

    @Override
    public final void onActivityResult(Object result) {
        PermissionRequester requester = (PermissionRequester) this.target;
        // The result maps each requested permission to its grant outcome, and a single null or
        // false entry makes the whole request count as denied.
        Iterator it = ((Map) result).values().iterator();
        // Starts as true, so an empty result map counts as all granted.
        boolean allGranted = true;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Boolean granted = (Boolean) it.next();
            if (granted == null || !granted.booleanValue()) {
                allGranted = false;
                break;
            }
        }
        // The pending callback is cleared before it runs, so each request is answered at most
        // once, and a result that arrives with no pending callback does nothing.
        PermissionCallback callback = requester.pendingCallback;
        if (callback != null) {
            requester.pendingCallback = null;
            if (allGranted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    @Override
    public Object get() {
        // Kinds 0, 13 and 14 each map to their own target, and every other kind is treated as a
        // PlanesFragment.
        switch (kind) {
            case 0:
                return ((RecargaActivity) this.target).ussdSender;
            case 13:
                return ((WidgetSyncActivity) this.target).ussdSender;
            case 14:
                return (SimCardManager) this.target;
            default:
                return ((PlanesFragment) this.target).ussdSender;
        }
    }

    @Override
    public boolean onPreferenceChange(Object newValue) {
        switch (kind) {
            case 2:
                // The switch value is saved to preferences first and then mirrored in WorkManager,
                // so the stored flag and the scheduled job follow the same value.
                FragmentBase fragment = (GeneralActivity.GeneralSettingsCallback) this.target;
                boolean isSelected = (Boolean) newValue;
                Context context = fragment.requireContext();
                SharedPreferences prefs = context.getSharedPreferences(PrefsNames.defaultName(context), Context.MODE_PRIVATE);
                prefs.edit().putBoolean("ussd_background_sync_enabled", isSelected).apply();

                if (isSelected) {
                    // ACTIVAR: programar cada 30 minutos, sin requisitos de red
                    PeriodicWorkRequestBuilder builder = new PeriodicWorkRequestBuilder(UssdSilentSyncWorker.class, 30L);
                    // Because the trigger set is empty and the network type is NOT_REQUIRED, the
                    // constraints do not tie the sync to connectivity or content changes.
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
                    Set contentUriTriggers = CollectionsKt.toSet(triggers);
                    WorkConstraints constraints = new WorkConstraints(networkRequest, NetworkType.NOT_REQUIRED,
                            false, false, false, false, -1L, -1L, contentUriTriggers);
                    builder.workSpec.constraints = constraints;
                    PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();

                    // UPDATE reuses an existing schedule that has the same unique name instead of
                    // adding a second one, so turning the switch on twice still leaves one job.
                    WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("ussd_background_sync", ExistingPeriodicWorkPolicy.UPDATE, request);
                } else {
                    // DESACTIVAR: cancelar la tarea por nombre
                    WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
                    WorkTracer tracer = manager.configuration.tracer;
                    // The label reads "CancelWorkByName_ussd_background_sync"; the callback cancels
                    // the same name as the enqueue above, or the job would stay scheduled.
                    String traceLabel = "CancelWorkByName_".concat("ussd_background_sync");
                    // The cancellation runs on WorkManager's serial task executor and is traced
                    // under the label built above.
                    SerialTaskExecutor serialExecutor = (SerialTaskExecutor) manager.taskExecutor.serialExecutor;
                    AndroidUtils.launchOperation(tracer, traceLabel, serialExecutor, new CancelWorkCallback(manager, "ussd_background_sync", 0));
                }
                // Kind 2 accepts the change for both values.
                return true;
            default:
                // Every kind other than 2 handles the biometric-lock switch.
                SecurityActivity.AuthHost authHost = (SecurityActivity.AuthHost) this.target;
                // Turning the switch on always returns false below, whether or not a prompt is
                // shown, and turning it off returns true.
                if (((Boolean) newValue).booleanValue()) {
                    Context authContext = authHost.requireContext();
                    PackageInfo packageInfo = new PackageInfo(authContext, 4);
                    // Either weak biometrics or the device credential is enough. If neither is
                    // available, no prompt appears and false is still returned.
                    int canAuthenticate = new BiometricChecker(packageInfo).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
                    if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                        // The prompt and its info are built once and cached on the host, and later
                        // toggles reuse them.
                        if (authHost.biometricPrompt == null || authHost.promptInfo == null) {
                            // From Android P on, the context's main executor is used; older
                            // versions post to a Handler on the main looper, so authentication
                            // callbacks arrive on the main thread in both cases.
                            Executor executor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ExecutorCompat.getMainExecutor(authHost.requireContext()) : new HandlerExecutor(0, new Handler(authHost.requireContext().getMainLooper()));
                            com.minobex.simple.activities.settings.seguridad.SecurityAuthCallback authenticationCallback = new com.minobex.simple.activities.settings.seguridad.SecurityAuthCallback(authHost);
                            authHost.biometricPrompt = new BiometricPrompt(authHost.requireActivity(), executor, authenticationCallback);
                            ApiResponse promptBuilder = new ApiResponse(7);
                            promptBuilder.body = "Activar bloqueo biométrico";
                            promptBuilder.detail = "Confirma con tu huella o rostro";
                            promptBuilder.code = BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
                            authHost.promptInfo = promptBuilder.build();
                        }
                        authHost.biometricPrompt.authenticate(authHost.promptInfo);
                    }
                    return false;
                }
                return true;
        }
    }

    @Override
    public final void updateTooltip() {
        // Refreshes the end icon's tooltip from its current content description, so the two stay
        // in step after the description changes.
        TextInputLayout2 layout = (TextInputLayout2) this.target;
        CheckableImageButton iconButton = layout.iconButton;
        AndroidUtils.setTooltipText(iconButton, iconButton.getContentDescription());
    }

    public final void onResult(String error, boolean sent) {
        // Only failures are posted to messages, so a successful send leaves them unchanged.
        SupportViewModel viewModel = (SupportViewModel) this.target;
        if (!sent) {
            viewModel.messages.postValue(error);
        }
    }

    /** The support send outcome (kind 12) goes to onResult. */
    @Override
    public final void onSendResult(String error, boolean sent) {
        onResult(error, sent);
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig configuration) {
        // The target must be the Context the helper uses to open the database.
        Context context = (Context) this.target;
        String name = configuration.name;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // A null or empty name is rejected before any helper is created.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
    }

    @Override
    public String getAxisLabel(float value, q7.AxisBase axis) {
        // The fragment's current metric decides how each label is formatted.
        GraficasFragment fragment = (GraficasFragment) this.target;
        if ("DATOS".equals(fragment.metric)) {
            // For DATOS the values are megabytes: 1536 gives 1.5 GB and 512 gives 512 MB, with the
            // decimal separator taken from the default locale.
            return value >= 1024f
                    ? String.format(Locale.getDefault(), "%.1f GB", value / 1024f)
                    : String.format(Locale.getDefault(), "%.0f MB", value);
        }
        // Other metrics drop decimals for whole numbers and for magnitudes of 10 or more, so 3.0
        // gives 3, 12.7 gives 13 and 2.5 stays 2.5.
        if (value == Math.rint(value) || Math.abs(value) >= 10f) {
            return String.format(Locale.getDefault(), "%.0f", value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    @Override
    public NodeFilter.FilterResult head(Node node, int depth) {
        // Element.hasText's filter: stops at the first non-blank text node
        if (node instanceof org.jsoup.nodes.TextNode && !((org.jsoup.nodes.TextNode) node).isBlank()) {
            ((AtomicBoolean) this.target).set(true);
            // This code only ever sets the AtomicBoolean target to true, so the caller reads the
            // answer from it after traversal and needs it to start as false.
            return NodeFilter.FilterResult.STOP;
        }
        return NodeFilter.FilterResult.CONTINUE;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The holder keeps the last seen insets, so the padding items are walked again only when
        // those insets change.
        InsetsPaddingHolder holder = (InsetsPaddingHolder) this.target;
        ArrayList items = holder.items;
        WindowInsets2 impl = insets.impl;
        // Two inset type masks are combined, once as visible insets and once ignoring visibility,
        // and a change in either one counts as a change.
        Insets2 current = Insets2.combine(impl.getInsets(519), impl.getInsets(64));
        Insets2 currentIgnoringVisibility = Insets2.combine(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        if (!current.equals(holder.lastInsets) || !currentIgnoringVisibility.equals(holder.lastInsetsIgnoringVisibility)) {
            holder.lastInsets = current;
            holder.lastInsetsIgnoringVisibility = currentIgnoringVisibility;
            // The items are walked from last to first.
            for (int i = items.size() - 1; i >= 0; i--) {
                PaddingItem item = (PaddingItem) items.get(i);
                ArrayList paddings = item.paddings;
                int last = paddings.size() - 1;
                if (last >= 0) {
                    // Un elemento registrado no tiene el tipo esperado
                    throw CastErrors.elementCastError(paddings, last);
                }
            }
        }
        // The insets are returned just as they were received.
        return insets;
    }

    @Override
    public final Object execute(requests.RequestContext context) throws ApiException {
        // The target is the number to remove. Only its digits count and only the last 8 are
        // compared, so 00012345678 is matched as 12345678.
        String number = (String) this.target;
        ApiConfig config = ((ApiSession) context.session).config;
        String numeroLimpio = number.replaceAll("\\D", "");
        if (numeroLimpio.length() > 8) {
            numeroLimpio = numeroLimpio.substring(numeroLimpio.length() - 8);
        }
        // A number with no digits fails before any request is sent.
        if (numeroLimpio.isEmpty()) {
            throw new ApiException("El número no es válido", 0, "number_not_in_profile");
        }

        // 1. Obtener el perfil actual desde la API usando GET
        ApiResponse responseGet = ApiRequests.send(config, "GET", "/usuarios/perfil_api", null);

        // 2. Procesar la respuesta
        JsonObject rootJson = ApiRequests.parseObject(responseGet);
        JsonElement userElement = rootJson.get("usuario");
        JsonObject perfilUser = (userElement != null && userElement instanceof JsonObject) ? userElement.getAsJsonObject() : null;

        JsonElement serviciosElement = rootJson.get("servicios");
        JsonObject servicios = (serviciosElement != null && serviciosElement instanceof JsonObject) ? serviciosElement.getAsJsonObject() : null;

        JsonElement beneficiariosJson = rootJson.get("beneficiarios");

        // If the user, services or beneficiaries are missing, the method throws before any PUT, so
        // an incomplete profile is never written back.
        if (perfilUser == null || servicios == null || beneficiariosJson == null) {
            throw new ApiException("El perfil recibido está incompleto; no se modificó nada", responseGet.code, "profile_incomplete", (String) responseGet.body, null);
        }

        // 3. Eliminar el número de los móviles/fijos
        boolean eliminado = false;
        String[] tipos = {"moviles", "fijos"};

        // Both lists are scanned and every match is removed, so duplicate entries of the number
        // all go.
        for (String tipo : tipos) {
            JsonElement elementoTipo = servicios.get(tipo);
            if (elementoTipo != null && elementoTipo instanceof JsonArray) {
                JsonArray jsonArrayLista = elementoTipo.getAsJsonArray();
                ArrayList<JsonElement> lista = jsonArrayLista.elements;
                // The scan runs backwards so that remove leaves the indexes of entries not yet
                // visited unchanged.
                for (int i = lista.size() - 1; i >= 0; i--) {
                    JsonElement jsonElement = lista.get(i);
                    String numActualItem = "";
                    if (jsonElement instanceof JsonObject) {
                        // Object entries use the first of value, service, servicio or numero that
                        // is present, and primitives use their string form. Entries of any other
                        // type stay empty and never match, because the cleaned number is known to
                        // be non-empty.
                        numActualItem = ApiRequests.firstString(jsonElement.getAsJsonObject(), "value", "service", "servicio", "numero");
                    } else if (jsonElement instanceof JsonPrimitive) {
                        numActualItem = jsonElement.getAsString();
                    }
                    if (numActualItem == null) {
                        numActualItem = "";
                    } else {
                        numActualItem = numActualItem.replaceAll("\\D", "");
                        if (numActualItem.length() > 8) {
                            numActualItem = numActualItem.substring(numActualItem.length() - 8);
                        }
                    }
                    if (numeroLimpio.equals(numActualItem)) {
                        lista.remove(i);
                        eliminado = true;
                    }
                }
            }
        }

        // With no match nothing has changed, so no update is sent.
        if (!eliminado) {
            throw new ApiException("Ese número no está en los servicios del perfil", responseGet.code, "number_not_in_profile", (String) responseGet.body, null);
        }

        // 4. Armar el cuerpo de la edición del perfil
        JsonObject bodyJsonEdit = new JsonObject();

        // Campos principales
        bodyJsonEdit.add("tipo_usuario", perfilUser.get("tipo_usuario"));
        // Fields are copied from the fetched user. email goes out as correo, tipoci as tipo_ci and
        // post_pago as tipo_post_pago, and provincia and municipio first pass through
        // ApiSession.normalizeId.
        bodyJsonEdit.add("nombre", perfilUser.get("nombre"));
        bodyJsonEdit.add("primer_apellido", perfilUser.get("primer_apellido"));
        bodyJsonEdit.add("segundo_apellido", perfilUser.get("segundo_apellido"));
        bodyJsonEdit.add("carnet", perfilUser.get("carnet"));
        bodyJsonEdit.add("provincia", ApiSession.normalizeId(perfilUser.get("provincia")));
        bodyJsonEdit.add("municipio", ApiSession.normalizeId(perfilUser.get("municipio")));
        bodyJsonEdit.add("sexo", perfilUser.get("sexo"));
        bodyJsonEdit.add("direccion", perfilUser.get("direccion"));
        bodyJsonEdit.add("correo", perfilUser.get("email"));
        bodyJsonEdit.add("movil", perfilUser.get("movil"));

        // Anidación directa de objetos completos
        bodyJsonEdit.add("beneficiarios", beneficiariosJson);
        bodyJsonEdit.add("servicios", servicios);

        // Campos finales
        bodyJsonEdit.add("tipo_ci", perfilUser.get("tipoci"));
        bodyJsonEdit.add("tipo_post_pago", perfilUser.get("post_pago"));

        // Envolver en la capa de operación requerida por la API
        JsonObject bodyFinal = ApiRequests.objectOf("operacion", "editar_usuario");
        TreeEntrySet entrySetUser = (TreeEntrySet) bodyJsonEdit.members.entrySet();
        Iterator it = entrySetUser.iterator();
        while (((TreeMapIterator) it).hasNext()) {
            Map.Entry entry = ((TreeMapIterator) it).nextNode();
            bodyFinal.add((String) entry.getKey(), (JsonElement) entry.getValue());
        }

        // 5. Realizar la llamada PUT /usuarios/perfil_api
        ApiResponse responsePut = ApiRequests.send(config, "PUT", "/usuarios/perfil_api", bodyFinal);
        // A 226 status becomes a validation_error ApiException that carries the response body; any
        // other status returns null.
        if (responsePut.code == 226) {
            throw new ApiException("Error de validación", 226, "validation_error", (String) responsePut.body, null);
        }

        return null;
    }

    @Override
    public void onCancel() {
        // The cancel request is passed on to the fragment operation held as target.
        FragmentOperation operation = (FragmentOperation) this.target;
        operation.cancel();
    }
}
