// Stands in for the when-mapping of a cell's radio type code (cell.CellData: 1 GSM, 2 WCDMA,
// 3 LTE, 4 NR) to the branch index the tower lookup switches on: 1 UMTS, 2 LTE, 3 NR, 0 GSM and
// anything else.
package app.util;

public final class NetworkTypeUtils {
    private NetworkTypeUtils() {
    }

    public static int indexOf(int radioType) {
        switch (radioType) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }
}
