package cell;

/**
 * One cell seen by the phone (serving or neighbour). The radio type code is 1 GSM, 2 WCDMA, 3 LTE,
 * 4 NR; the screens read it as type, networkType, technology or radioType. Unavailable values are
 * -1 (identity), Integer.MIN_VALUE (dBm) or Integer.MAX_VALUE (quality readings). The location is
 * null until it is found in the tower database.
 */
public class CellData {
    public final int type;
    public final int networkType;
    public final int technology;
    public final int radioType;
    /**
     * Not final: registered, the signal readings and the location can change after the cell is
     * built.
     */
    public boolean registered;
    public final long cellId;
    public final int lac;
    public final int lacOrTac;
    public final int mcc;
    public final int mnc;
    public final int pci;
    public int dbm;
    /** Signal bars, 0 to 4. */
    public final int bars;
    public int rssi;
    public int rsrp;
    public int arfcn = -1;
    public int rsrq = Integer.MAX_VALUE;
    public int rssnr = Integer.MAX_VALUE;
    public int bandwidth = -1;
    public int usedCells;
    public int totalCells;
    /** Data network label (for example "HSPA+"), when the phone gives one. */
    public String networkLabel;
    public String operator;
    public Double latitude;
    public Double longitude;

    public CellData(int type, boolean registered, long cellId, int lac, int mcc, int mnc, int pci,
                     int dbm, int level) {
        this.type = type;
        // networkType, technology and radioType always equal type.
        this.networkType = type;
        this.technology = type;
        this.radioType = type;
        this.registered = registered;
        this.cellId = cellId;
        this.lac = lac;
        this.lacOrTac = lac;
        this.mcc = mcc;
        this.mnc = mnc;
        this.pci = pci;
        this.dbm = dbm;
        // Stored as given. The 0 to 4 range is not checked here.
        this.bars = level;
        // For LTE and NR the reported dBm is the RSRP; for GSM and WCDMA it is the RSSI.
        this.rssi = dbm;
        this.rsrp = dbm;
    }

    public boolean isRegistered() {
        return registered;
    }

    /** Radio technology name of the type code. */
    public String networkName() {
        // Code 2 (WCDMA) is shown as "UMTS". Any code outside 1 to 4 gives "Desconocida".
        switch (type) {
            case 1:
                return "GSM";
            case 2:
                return "UMTS";
            case 3:
                return "LTE";
            case 4:
                return "NR";
            default:
                return "Desconocida";
        }
    }

    /** The data network label when known, otherwise the technology name. */
    public String getLabel() {
        return networkLabel != null ? networkLabel : networkName();
    }

    /** Name of the cell for maps and lists, for example "LTE 12345". */
    public String label() {
        // The id is used even when it is -1 (unavailable), for example "GSM -1".
        return networkName() + " " + cellId;
    }
}
