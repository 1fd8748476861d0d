package strings;

/**
 * Prefijos que se marcan delante del número según el tipo de llamada.
 */
public final class CallPrefixes {

    private CallPrefixes() {
    }

    /**
     * 16: private call, "#31#" (the GSM code that hides the caller's number); 17: free call, paid by
     * the called party, through "*99" (such calls reach the other phone as "99…" numbers, the calls
     * CallScreenService watches).
     */
    public static String prefix(int code) {
        // Every code other than 16 gets "*99", not only 17.
        return code == 16 ? "#31#" : "*99";
    }
}
