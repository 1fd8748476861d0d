package radio;

/**
 * Network type helpers as SignalObserver names them.
 */
public class NetworkTypeUtils extends util.NetworkTypeUtils {

    /** Same index as ordinal: 0 GSM, 1 WCDMA, 2 LTE, 3 NR, -1 unknown. */
    public static int generation(int networkType) {
        // Delegates to ordinal, so both always give the same index.
        return ordinal(networkType);
    }
}
