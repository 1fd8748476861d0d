// Stand-in for small helpers the build merged under the shortened name a0.a_2: a linear
// interpolation step (e) and the USSD code dialed for a balance query (b).
package a0;

public final class a_2 {

    private a_2() {
    }

    /** (a - b) * fraction + c: with (end, start, fraction, start) it is the value between them. */
    public static float e(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /**
     * The operator's USSD code for a query code (codes.UssdCodes names them): 1 balance and 5 its
     * "active until" date (both in the balance reply), 2 data, 3 SMS, 4 minutes, 15 bonuses.
     */
    public static String b(int code) {
        switch (code) {
            case 1:
            case 5:
                return "*222#";
            case 2:
                return "*222*328#";
            case 3:
                return "*222*767#";
            case 4:
                return "*222*869#";
            case 15:
                return "*222*266#";
            default:
                throw new IllegalArgumentException("Código de consulta USSD desconocido: " + code);
        }
    }
}
