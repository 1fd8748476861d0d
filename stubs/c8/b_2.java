// Stand-in for Material's BadgeState.State (shortened name c8.b_2): one set of badge settings.
// h background colour, i text colour, q maximum number, y gravity, z visible, C/E horizontal and
// vertical offsets without text, D/F with text.
package c8;

public final class b_2 {
    public int h;
    public int i;
    public int q = -1;
    public Integer y;
    public Boolean z;
    public Integer C;
    public Integer D;
    public Integer E;
    public Integer F;
}
