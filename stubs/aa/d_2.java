// Stands in for gson's JsonArray under its shortened name: g holds the elements. Arrays are
// created as aa.JsonArray, which is this class.
package aa;

import java.util.ArrayList;

public class d_2 extends e_2 {
    public final ArrayList<e_2> g = new ArrayList<>();

    d_2() {
    }
}
