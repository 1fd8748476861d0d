// Stand-in for Room's entity insertion adapter under its shortened name (c3.c_2): kind names the
// entity it writes (6: consumo_info).
package c3;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
