package app.sim;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import compat.PermissionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SimCardManager {
    private static final String TAG = "SimCardManager";

    public static final int STATUS_READY = 1;
    public static final int STATUS_READY_SINGLE_SIM_FALLBACK = 2;
    public static final int STATUS_NO_PERMISSION = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_UNSUPPORTED = 5;

    public final Context context;

    public final int slot;
    
    /**
     * Indica si esta instancia proviene de fallback (ej: usando única SIM cuando el slot solicitado no está disponible).
     */
    public boolean usingFallback = false;

    public int subscriptionId = -1;
    public int simSlot = -1;
    public int status = SimCardManager.STATUS_ERROR;

    /**
     * Inicializa con contexto válido
     */
    public SimCardManager(Context context, int slot) {
        // Only slots 1 and 2 are accepted; refresh maps them to list indexes 0 and 1.
        if (slot != 1 && slot != 2) {
            throw new IllegalArgumentException("simSlot debe ser 1 o 2");
        }
        if (context == null) {
            throw new IllegalArgumentException("context no puede ser null");
        }
        this.slot = slot;
        // The application context is kept so the manager does not hold an Activity alive.
        this.context = context.getApplicationContext();
        // The constructor queries telephony at once, so status is set before any caller reads it.
        this.refresh();
    }

    // Guarda la suscripción; simSlot se almacena 1-based (1 si el índice es desconocido).
    public final void setSubscription(int subscriptionId, int simSlot, int status) {
        this.subscriptionId = subscriptionId;
        // A negative slot index (unknown) is stored as 1. Example: index 0 gives 1, index 1 gives
        // 2, -1 gives 1.
        this.simSlot = simSlot >= 0 ? 1 + simSlot : 1;
        this.status = status;
    }

    /**
     * Indica si la SIM está lista para uso (incluye fallback como aceptable).
     * @return true si el estado es READY o READY_SINGLE_SIM_FALLBACK.
     */
    public final boolean isAvailable() {
        // A single-SIM fallback counts as usable, so callers cannot tell it from the requested
        // slot without reading status.
        return status == STATUS_READY || status == STATUS_READY_SINGLE_SIM_FALLBACK;
    }

    /**
     * Relee el estado de la SIM y dice si está lista: los permisos pueden haberse concedido
     * después de crear este gestor.
     */
    public final boolean isSimAvailable() {
        refresh();
        return isAvailable();
    }

    /**
     * Detecta o actualiza la información de la SIM seleccionada
     */
    public final void refresh() {
        // Reset so a later refresh does not report a fallback from an earlier one.
        this.usingFallback = false; // Reset flag

        // Verificar permiso READ_PHONE_STATE.
        boolean hasPermission = PermissionChecker.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        // Without the permission, subscriptionId and simSlot keep their previous values; only
        // status changes.
        if (!hasPermission) {
            this.status = SimCardManager.STATUS_NO_PERMISSION;
            return;
        }

        SubscriptionManager manager = null;

        try {
            manager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        } catch (Exception e) {
            Log.e(TAG, "Error obteniendo SubscriptionManager", e);
            this.status = SimCardManager.STATUS_UNSUPPORTED;
            return;
        }

        if (manager == null) {
            this.status = SimCardManager.STATUS_UNSUPPORTED;
            return;
        }

        // Intentar listar SIMs activas
        List<SubscriptionInfo> physicalSubs = null;
        try {
            // getActiveSubscriptionInfoList() requiere READ_PHONE_STATE.
            physicalSubs = manager.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            Log.w(TAG, "getActiveSubscriptionInfoList falló, se intentará fallback", e);
        } catch (IllegalStateException e) {
            Log.w(TAG, "getActiveSubscriptionInfoList falló, se intentará fallback", e);
        }

        // A failed or null listing becomes an empty list, so the code below never needs a null
        // check.
        if (physicalSubs == null) {
            physicalSubs = new ArrayList<>();
        } else {
            // Filtrar suscripciones embebidas (eSIM) que no son tarjetas físicas removibles
            List<SubscriptionInfo> filtered = new ArrayList<>();
            for (SubscriptionInfo s : physicalSubs) {
                boolean embedded = false;
                // isEmbedded needs API 28. On older versions every subscription is kept as
                // physical.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    try {
                        embedded = s.isEmbedded(); // disponible API 28+
                    } catch (Exception ignored) {
                        // Si el método fallara por alguna razón, asumir no embebida para no ocultar SIM
                    }
                }
                // Subscriptions that report as embedded are dropped. With only eSIMs, the list is
                // empty and the default-subscription path is used.
                if (!embedded) {
                    filtered.add(s);
                }
            }

            // Ordenar las SIMs físicas por slot index (0 -> slot 1, 1 -> slot 2, etc.)
            Collections.sort(filtered, new SubscriptionOrderComparator(0));
            // After sorting, list position follows slot order, so slot 2 is the second physical
            // SIM even if its slot index is not 1.
            physicalSubs = filtered;
        }

        // Escenario A: hay al menos 1 SIM física disponible
        // Checar si la SIM solicitada (this.slot) está en la lista
        int index = this.slot - 1; // convertir a índice 0-based
        // A lone SIM sits at position 0 whatever its hardware slot, so its known slot index says
        // whether it is the requested one; otherwise it is taken below as the fallback.
        if (physicalSubs.size() == 1 && physicalSubs.get(0).getSimSlotIndex() >= 0) {
            index = physicalSubs.get(0).getSimSlotIndex() == index ? 0 : -1;
        }

        // With two SIMs the position in the sorted list is used, not getSimSlotIndex.
        if (index >= 0 && index < physicalSubs.size()) {
            // La SIM solicitada está disponible
            SubscriptionInfo sim = physicalSubs.get(index);
            int subscriptionId = sim.getSubscriptionId();
            int simSlotIndex = sim.getSimSlotIndex();
            String.valueOf(sim.getCarrierName());
            this.setSubscription(subscriptionId, simSlotIndex, SimCardManager.STATUS_READY);
            return;
        }

        // Si el slot pedido no está disponible pero hay una sola SIM física, usarla como fallback.
        if (physicalSubs.size() == 1) {
            SubscriptionInfo sim = physicalSubs.get(0);
            Log.w(TAG, "Slot " + this.slot + " no disponible, usando única SIM física detectada");
            this.usingFallback = true;
            int subscriptionId = sim.getSubscriptionId();
            int simSlotIndex = sim.getSimSlotIndex();
            String.valueOf(sim.getCarrierName());
            this.setSubscription(subscriptionId, simSlotIndex, SimCardManager.STATUS_READY_SINGLE_SIM_FALLBACK);
            return;
        }

        // Escenario B: no hay SIMs físicas listadas -> intentar obtener subscriptionId por defecto
        int defaultSubId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        try {
            defaultSubId = SubscriptionManager.getDefaultSubscriptionId();
            
            // Order of preference: default, then voice, then data subscription.
            if (defaultSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                defaultSubId = SubscriptionManager.getDefaultVoiceSubscriptionId();
                if (defaultSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                    defaultSubId = SubscriptionManager.getDefaultDataSubscriptionId();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "No se pudo obtener subscriptionId por defecto", e);
            defaultSubId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        }

        // Reached only with zero or at least two physical SIMs. With two, a request outside 1..2
        // is impossible, so this covers the empty list.
        if (defaultSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            // spFound actualmente no afecta la lógica.
            boolean spFound = false;
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    TelephonyManager tmFor = tm.createForSubscriptionId(defaultSubId);
                    String carrierName = tmFor.getSimOperatorName();
                    spFound = (carrierName != null && !carrierName.isEmpty());
                }
            } catch (Exception e) {
                // ignore
            }

            // Stays -1 if the lookup fails; setSubscription then stores slot 1.
            int physicalSlotIndexSP = -1;
            try {
                SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (sm != null) {
                    SubscriptionInfo info = sm.getActiveSubscriptionInfo(defaultSubId);
                    if (info != null) {
                        physicalSlotIndexSP = info.getSimSlotIndex();
                    }
                }
            } catch (Exception ignored) {
            }

            Log.w(TAG, "No se pudo listar SIMs físicas, usando subscriptionId por defecto: " + defaultSubId);
            this.usingFallback = true;
            this.setSubscription(defaultSubId, physicalSlotIndexSP, SimCardManager.STATUS_READY_SINGLE_SIM_FALLBACK);
            return;
        }
        
        // Si llegamos aquí, no hay subscriptionId por defecto.
        // Si hay exactamente una SIM física, usarla como fallback.
        if (physicalSubs.size() == 1) {
           SubscriptionInfo sim = physicalSubs.get(0);
           Log.w(TAG, "Slot " + this.slot + " no disponible, usando única SIM física detectada");
           this.usingFallback = true;
           int subscriptionId = sim.getSubscriptionId();
           int simSlotIndex = sim.getSimSlotIndex();
           String.valueOf(sim.getCarrierName());
           this.setSubscription(subscriptionId, simSlotIndex, SimCardManager.STATUS_READY_SINGLE_SIM_FALLBACK);
           return;
        }

        // Status is set to error, but earlier subscription values are left in place.
        this.status = SimCardManager.STATUS_ERROR;
    }
}
