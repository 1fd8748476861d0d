// Stands in for gson's JsonNull under its shortened name: g is the one JSON null (a JsonNull).
package aa;

public class g_2 extends e_2 {
    public static final g_2 g = new JsonNull();

    g_2() {
    }
}
