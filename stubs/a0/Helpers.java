// Stand-in for two small helpers merged under one name: a linear interpolation step (lerp) and the
// USSD code dialed for a balance query (ussdCode, a setting).
package a0;

public final class Helpers {

    private Helpers() {
    }

    /** (to - from) * fraction + offset: with (end, start, fraction, start) it is the value between them. */
    public static float lerp(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    /**
     * The operator's USSD code for a query code (codes.UssdCodes names them: 1 balance, 5 its
     * "active until" date, 2 data, 3 SMS, 4 minutes, 15 bonuses; 9, 11 and 12 the Plans tab's
     * menus of plans, SMS and minutes, see UssdCodes.prefixFor). The tree holds no table of these
     * codes, so each one is a setting: the system property "ussd.code.<query code>" (for example
     * -Dussd.code.1=...). Without it the request has no code and UssdCallHandler reports it as an
     * invalid code (-5).
     */
    public static String ussdCode(int code) {
        return System.getProperty("ussd.code." + code);
    }
}
