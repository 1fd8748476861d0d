package towers;

/**
 * One row of the towers table: radio type ("GSM", "UMTS", "LTE", "NR"), LAC/TAC, cell id and
 * coordinates.
 */
public final class TowerRecord {
    public final String radio;
    /**
     * LAC for GSM and UMTS, TAC for LTE and NR.
     */
    public final int lac;
    /**
     * A long because NR cell identities exceed the int range.
     */
    public final long cellId;
    public final double latitude;
    public final double longitude;

    public TowerRecord(String radio, int lac, long cellId, double latitude, double longitude) {
        this.radio = radio;
        this.lac = lac;
        this.cellId = cellId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
