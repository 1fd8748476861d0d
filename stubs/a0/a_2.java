// Stand-in for small helpers the build merged under the shortened name a0.a_2: a linear
// interpolation step (e) and the USSD code dialed for a balance query (b, a setting).
package a0;

public final class a_2 {

    private a_2() {
    }

    /** (a - b) * fraction + c: with (end, start, fraction, start) it is the value between them. */
    public static float e(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /**
     * The operator's USSD code for a query code (codes.UssdCodes names them: 1 balance, 5 its
     * "active until" date, 2 data, 3 SMS, 4 minutes, 15 bonuses; 9, 11 and 12 the Plans tab's
     * menus of plans, SMS and minutes, see UssdCodes.prefixFor). The tree holds no table of these
     * codes, so each one is a setting: the system property "ussd.code.<query code>" (for example
     * -Dussd.code.1=...). Without it the request has no code and UssdCallHandler reports it as an
     * invalid code (-5).
     */
    public static String b(int code) {
        return System.getProperty("ussd.code." + code);
    }
}
