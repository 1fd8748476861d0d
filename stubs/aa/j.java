// Stands in for gson's JsonPrimitive under its shortened name: g is the wrapped String, Number or
// Boolean; the readers convert as gson does. Primitives are created as aa.JsonPrimitive.
package aa;

public class j extends e_2 {
    public final Object g;

    j(Object value) {
        this.g = value;
    }

    @Override
    public boolean c() {
        if (g instanceof Boolean) {
            return (Boolean) g;
        }
        return Boolean.parseBoolean(j());
    }

    @Override
    public double d() {
        return g instanceof Number ? ((Number) g).doubleValue() : Double.parseDouble(j());
    }

    @Override
    public int e() {
        return g instanceof Number ? ((Number) g).intValue() : Integer.parseInt(j());
    }

    @Override
    public long i() {
        return g instanceof Number ? ((Number) g).longValue() : Long.parseLong(j());
    }

    @Override
    public String j() {
        if (g instanceof String) {
            return (String) g;
        }
        if (g instanceof Number) {
            return ((Number) g).toString();
        }
        return g.toString();
    }
}
