package app.util;

/**
 * Maps a payment order's state code (InvoiceStatus) to the ordinal of the payment outcome:
 * 0 pending, 1 paid, 2 failed, 3 expired, -1 unknown.
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * Each code is one above its outcome: 1 gives 0 (pending), 4 gives 3 (expired); 0 and 5 or
     * more give -1.
     */
    public static int ordinal(int status) {
        switch (status) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return -1;
        }
    }
}
