package strings;

/**
 * Prefijos que se marcan delante del número según el tipo de llamada.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * 16: private call (number hidden); 17: free call, paid by the called party. The tree names no
     * prefix, so each one is the setting "call.prefix.<code>" (for example -Dcall.prefix.16=...);
     * without it the number is dialed as it is.
     */
    public static String prefix(int code) {
        return System.getProperty("call.prefix." + code, "");
    }
}
