package util;

/**
 * Network type codes of the signal screen: 1 GSM, 2 WCDMA, 3 LTE, 4 NR.
 */
public class NetworkTypeUtils {

    /** Generation index of a network type: 0 GSM, 1 WCDMA, 2 LTE, 3 NR, -1 unknown. */
    public static int ordinal(int networkType) {
        // Codes 1 to 4 shift down by one, e.g. 3 (LTE) gives 2; 0, 5 or a negative code gives -1.
        if (networkType >= 1 && networkType <= 4) {
            return networkType - 1;
        }
        return -1;
    }
}
