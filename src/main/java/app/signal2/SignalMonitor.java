/*
 * Reads the device's cell information, turns each LTE, GSM, WCDMA or NR cell into a CellData, and
 * posts the serving cell and its neighbours to the main thread. They travel in a PostedTask
 * carrying the caller's ListenerDispatcher. requestCellUpdate is the entry point: it checks
 * permissions, then asks for fresh data from Android Q on or reads the cached list before that.
 * Both paths end in collectCellInfo. The listener classes store the latest SignalStrength in the
 * shared volatile field, which collectCellInfo reads to refine the serving cell's dBm. Without
 * permission, empty results go straight to the SignalViewModel instead.
 */
package app.signal2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import cell.CellData;
import androidx.core.content.ContextCompat;
import app.listeners.ListenerDispatcher;
import app.redes.listeners.PostedTask;
import app.signal.ui.SignalViewModel;
import util.NetworkTypeUtils;

public final class SignalMonitor {

    public final Context context;
    public final TelephonyManager telephonyManager;
    /**
     * Bound to the main looper, so results posted through it reach the listener on the UI thread,
     * whatever thread collected them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by the telephony listeners and read during collection, possibly on different
     * threads; volatile makes the latest strength visible to the reader.
     */
    public volatile SignalStrength signalStrength;
    public SignalStateListener cellListener;
    public ModernSignalCallback telephonyCallback;

    public SignalMonitor(Application app) {
        this.context = app.getApplicationContext();
        this.telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // networkType: 1 GSM, 2 WCDMA, 3 LTE, 4 NR
    public static boolean isValidDbm(int dbm, int networkType) {
        // The switch goes by NetworkTypeUtils.ordinal of the type rather than the raw type. Bounds
        // are inclusive, so -44 is accepted for LTE but -43 is not.
        switch (NetworkTypeUtils.ordinal(networkType)) {
            case 1: // WCDMA
                return dbm >= -120 && dbm <= -24;
            case 2: // LTE and NR
            case 3:
                return dbm >= -140 && dbm <= -44;
            default: // GSM (0) and others
                return dbm >= -113 && dbm <= -51;
        }
    }

    // Falls back to a value derived from the ASU level when the reported dBm is out of range
    public static int pickDbm(int dbm, int asuLevel, int networkType) {
        // Integer.MAX_VALUE is the platform's marker for an unavailable reading, so it is turned
        // away before the range check.
        if (dbm != Integer.MAX_VALUE && isValidDbm(dbm, networkType)) return dbm;
        if (asuLevel != 99 && asuLevel != Integer.MAX_VALUE) {
            // For example, ASU 20 gives 20*2-113 = -73, which is inside the GSM range, so -73 is
            // returned. ASU 99 and MAX_VALUE mean unknown and skip this step.
            int computedDbm = asuLevel * 2 - 113;
            if (isValidDbm(computedDbm, networkType)) return computedDbm;
        }
        // Integer.MIN_VALUE marks that neither the reported dBm nor the ASU-derived value was
        // usable.
        return Integer.MIN_VALUE;
    }

    public static int normalizeCellValue(int value) {
        // Maps the platform's unavailable marker to -1, so unknown identity fields hold -1 in
        // CellData. Other values, including real zeros, pass through unchanged.
        return value == Integer.MAX_VALUE ? -1 : value;
    }

    public final boolean hasPhoneAndLocationPermission() {
        // Both permissions must be granted; if either is missing, requestCellUpdate posts empty
        // results instead of collecting.
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A null list leaves no serving cell and an empty neighbour list, and these are still posted.
     * Each cell is converted according to its concrete type.
     */
    public final void collectCellInfo(List<CellInfo> cellInfoList, ListenerDispatcher request) {
        ArrayList<CellData> cells = new ArrayList<>();
        CellData registered = null;
        CellData cellData = null;

        if (cellInfoList != null) {
            for (CellInfo cell : cellInfoList) {
                boolean isRegistered = cell.isRegistered();

                if (cell instanceof CellInfoLte) {
                    CellInfoLte lte = (CellInfoLte) cell;
                    CellIdentityLte cid = lte.getCellIdentity();
                    CellSignalStrengthLte ss = lte.getCellSignalStrength();

                    // The numeric type passed here is the same one stored in CellData, so the
                    // range check and the later refinement switch use the same code for this cell.
                    int dbm = pickDbm(ss.getDbm(), ss.getAsuLevel(), 3);

                    cellData = new CellData(
                            3, // LTE
                            isRegistered,
                            normalizeCellValue(cid.getCi()),
                            normalizeCellValue(cid.getTac()),
                            normalizeCellValue(cid.getMcc()),
                            normalizeCellValue(cid.getMnc()),
                            normalizeCellValue(cid.getPci()),
                            dbm,
                            ss.getLevel()
                    );
                    // The LTE channel number goes through the same unavailable-to-minus-one
                    // mapping as the identity fields.
                    cellData.arfcn = normalizeCellValue(cid.getEarfcn());

                    // Bandwidth is read only from Android P on, and older devices store -1. RSRQ
                    // and RSSNR are stored as reported, without normalizing.
                    int bandwidthMhz = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? cid.getBandwidth() : -1;
                    int rsrq = ss.getRsrq();
                    int rssnr = ss.getRssnr();
                    cellData.rsrq = rsrq;
                    cellData.rssnr = rssnr;
                    cellData.bandwidth = bandwidthMhz;

                } else if (cell instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cell;
                    CellIdentityGsm cid = gsm.getCellIdentity();
                    CellSignalStrengthGsm ss = gsm.getCellSignalStrength();

                    int dbm = pickDbm(ss.getDbm(), ss.getAsuLevel(), 1);
                    // GSM has no PCI, so -1 fills that slot, the same value normalizeCellValue
                    // gives for unknown.
                    cellData = new CellData(
                            1, // GSM
                            isRegistered,
                            normalizeCellValue(cid.getCid()),
                            normalizeCellValue(cid.getLac()),
                            normalizeCellValue(cid.getMcc()),
                            normalizeCellValue(cid.getMnc()),
                            -1,
                            dbm,
                            ss.getLevel()
                    );
                    // The channel number is read only from Android Q on; on older versions arfcn
                    // is left unset here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int arfcn = normalizeCellValue(cid.getArfcn());
                        cellData.arfcn = arfcn;
                    }

                } else if (cell instanceof CellInfoWcdma) {
                    CellInfoWcdma wcdma = (CellInfoWcdma) cell;
                    CellIdentityWcdma cid = wcdma.getCellIdentity();
                    CellSignalStrengthWcdma ss = wcdma.getCellSignalStrength();

                    int dbm = pickDbm(ss.getDbm(), ss.getAsuLevel(), 2);
                    // WCDMA also fills the PCI slot with -1, and below it reads its UARFCN only
                    // from Android Q on.
                    cellData = new CellData(
                            2, // WCDMA
                            isRegistered,
                            normalizeCellValue(cid.getCid()),
                            normalizeCellValue(cid.getLac()),
                            normalizeCellValue(cid.getMcc()),
                            normalizeCellValue(cid.getMnc()),
                            -1,
                            dbm,
                            ss.getLevel()
                    );
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        int uarfcn = normalizeCellValue(cid.getUarfcn());
                        cellData.arfcn = uarfcn;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell instanceof CellInfoNr) {
                    CellInfoNr nr = (CellInfoNr) cell;
                    CellIdentityNr id = (CellIdentityNr) nr.getCellIdentity();
                    CellSignalStrengthNr sig = (CellSignalStrengthNr) nr.getCellSignalStrength();
                    // The NR cell ID is a long with Long.MAX_VALUE as its unavailable marker. MCC
                    // and MNC arrive as strings, and a null string becomes MAX_VALUE and then -1.
                    cellData = new CellData(
                            4, // NR
                            isRegistered,
                            id.getNci() == Long.MAX_VALUE ? -1 : id.getNci(),
                            normalizeCellValue(id.getTac()),
                            normalizeCellValue(id.getMccString() != null ? Integer.parseInt(id.getMccString()) : Integer.MAX_VALUE),
                            normalizeCellValue(id.getMncString() != null ? Integer.parseInt(id.getMncString()) : Integer.MAX_VALUE),
                            normalizeCellValue(id.getPci()),
                            pickDbm(sig.getDbm(), sig.getAsuLevel(), 4),
                            sig.getLevel()
                    );
                } else {
                    // Any other cell type, or an NR cell before Q, is skipped here, so a cellData
                    // left over from an earlier iteration is not added a second time.
                    continue;
                }

                // The first registered cell is the serving cell; all others are neighbours
                if (cellData != null) {
                    // Only the first registered cell becomes the serving cell; a later registered
                    // cell goes into the neighbour list as well.
                    if (cellData.registered && registered == null) {
                        registered = cellData;
                    } else {
                        cells.add(cellData);
                    }
                }
            }
        }

        // The network label and the refined dBm are set only on the serving cell.
        if (registered != null) {
            try {
                // getDataNetworkType throws SecurityException without the phone-state permission,
                // and the catch then leaves networkLabel unset while collection carries on. Types
                // not listed below give a null label.
                int networkType = telephonyManager.getDataNetworkType();
                String label = null;
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        label = "GPRS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        label = "EDGE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        label = "UMTS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        label = "HSDPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        label = "HSUPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        label = "HSPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        label = "HSPA+";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        label = "LTE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        label = "GSM";
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        label = "5G NR";
                        break;
                }
                registered.networkLabel = label;
            } catch (SecurityException ignored) {
            }

            // The shared field is read once into a local, so the checks and reads below use the
            // same object even if a listener replaces it meanwhile.
            SignalStrength strength = this.signalStrength;
            int networkType = registered.type;
            Integer dbm = null;
            // Only from Q, where getCellSignalStrengths exists; the first entry of the serving
            // cell's type supplies the dBm.
            if (strength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                switch (NetworkTypeUtils.ordinal(networkType)) {
                    case 0:
                        List<CellSignalStrengthGsm> gsm = strength.getCellSignalStrengths(CellSignalStrengthGsm.class);
                        if (!gsm.isEmpty()) {
                            dbm = gsm.get(0).getDbm();
                        }
                        break;

                    case 3:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            List<CellSignalStrengthNr> nr = strength.getCellSignalStrengths(CellSignalStrengthNr.class);
                            if (!nr.isEmpty()) {
                                dbm = nr.get(0).getDbm();
                            }
                        }
                        break;

                    case 2:
                        List<CellSignalStrengthLte> lte = strength.getCellSignalStrengths(CellSignalStrengthLte.class);
                        if (!lte.isEmpty()) {
                            dbm = lte.get(0).getDbm();
                        }
                        break;
                    case 1:
                        List<CellSignalStrengthWcdma> wcdma = strength.getCellSignalStrengths(CellSignalStrengthWcdma.class);
                        if (!wcdma.isEmpty()) {
                            dbm = wcdma.get(0).getDbm();
                        }
                        break;
                }
            }

            // The refined value replaces the per-cell dBm only when it is present and not the
            // unavailable marker; otherwise the pickDbm result stays.
            if (dbm != null && dbm != Integer.MAX_VALUE) {
                registered.dbm = dbm;
            }
        }

        // Posted on every call, even with no serving cell and no neighbours, so the listener hears
        // back each time.
        handler.post(new PostedTask(request, registered, cells));
    }

    /**
     * Called by the telephony listeners on every signal or cell change.
     */
    public final void requestCellUpdate(ListenerDispatcher request) {
        if (!hasPhoneAndLocationPermission()) {
            ArrayList<CellData> cells = new ArrayList<>();
            // request.target must be a SignalViewModel here. postValue is used because this path
            // can run off the main thread. The null signal and empty list clear what the screen
            // shows.
            SignalViewModel viewModel = (SignalViewModel) request.target;
            viewModel.signalLiveData.postValue(null);
            viewModel.cellsLiveData.postValue(cells);
            return;
        }

        // From Q on, a fresh update is requested and delivered on the main executor to
        // CellInfoCallbackImpl. Before Q, the cached list is processed synchronously on the
        // calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            telephonyManager.requestCellInfoUpdate(
                    context.getMainExecutor(),
                    new CellInfoCallbackImpl(this, request)
            );
        } else {
            collectCellInfo(telephonyManager.getAllCellInfo(), request);
        }
    }
}
