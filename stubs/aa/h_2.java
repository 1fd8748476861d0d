// Stands in for gson's JsonObject under its shortened name: g holds the members in insertion
// order, o(name) reads one. Objects are created as aa.JsonObject, which is this class.
package aa;

import ba.MemberMap;

public class h_2 extends e_2 {
    public final MemberMap<String, e_2> g = new MemberMap<>();

    h_2() {
    }

    public e_2 o(String name) {
        return g.get(name);
    }

    public void n(String name, e_2 value) {
        g.put(name, value == null ? g_2.g : value);
    }
}
