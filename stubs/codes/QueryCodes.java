// Stand-in for the names of the Home tab's balance queries by slot code (codes.QueryCodes): the
// same table as codes.UssdCodes, under the names the query callback uses.
package codes;

public final class QueryCodes {

    private QueryCodes() {
    }

    /** The label the reply uses for the query ("Saldo", "Datos"...). */
    public static String keyOf(int slot) {
        return UssdCodes.keyFor(slot);
    }

    /** The type the reply is stored under ("SALDO", "DATOS"...). */
    public static String typeOf(int slot) {
        return UssdCodes.nameFor(slot);
    }
}
