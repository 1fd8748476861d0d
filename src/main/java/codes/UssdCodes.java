package codes;

/**
 * Nombres de las consultas USSD por código de petición y prefijos de los menús de compra de planes.
 */
public final class UssdCodes {

    private UssdCodes() {
    }

    /** The label the reply uses for the service of a request code ("Saldo: 50.00 CUP."). */
    public static String keyFor(int code) {
        switch (code) {
            case 1: return "Saldo";
            case 2: return "Datos";
            case 3: return "SMS";
            case 4: return "MIN";
            case 5: return "activa hasta";
            case 15: return "Bonos";
            // Every other code, including unknown ones, falls through to the advance.
            default: return "Adelanto";
        }
    }

    /** The type the reply is stored under in consumo_info. */
    public static String nameFor(int code) {
        // Must stay in step with keyFor: each code names the same service in both methods.
        switch (code) {
            case 1: return "SALDO";
            case 2: return "DATOS";
            case 3: return "SMS";
            case 4: return "MINUTOS";
            case 5: return "LIMITE_RECARGA";
            case 15: return "BONOS";
            default: return "ADELANTO";
        }
    }

    /**
     * The USSD menu a plan option's payload is appended to ("*133*4*" + "1*1#"). The tree shows the
     * data menu (the rate switch "*133*1*1*") and the bundles menu (Amigos, "*133*4*"); the other
     * menus (9 plans, 11 SMS, 12 minutes) are the setting "ussd.code.<code>", null without it.
     */
    public static String prefixFor(int code) {
        switch (code) {
            case 10: return "*133*1*";
            case 13: return "*133*4*";
            // Codes 10 and 13 never read the setting. Callers must handle null before appending a
            // payload.
            default: return a0.Helpers.ussdCode(code);
        }
    }
}
