package strings;

/**
 * Prefijos que se marcan delante del número según el tipo de llamada.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** 16: private call (number hidden); 17: free call, paid by the called party. */
    public static String prefix(int code) {
        return code == 16 ? "#31#" : "*99";
    }
}
