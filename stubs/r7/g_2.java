// Stand-in for MPAndroidChart's LineDataSet under its shortened name (r7.g_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a chart with its look. a colours, c label, d axis, o entries, p/q y max/min,
 * r/s x max/min, u highlight colour, B fill colour, C fill drawable, D fill alpha, E line width,
 * F filled, G mode, H circle colours, I hole colour, L circle radius, M hole radius, N cubic
 * intensity, P circles, Q holes.
 */
public class g_2 implements v7.a_2 {
    public List a;
    public List b;
    public String c;
    public q7.p_2 d;
    public boolean e;
    public q7.f_2 g;
    public float h;
    public float i;
    public boolean j_2;
    public boolean k;
    public y7.c_2 l;
    public float m;
    public boolean n;
    public List o = new ArrayList();
    public boolean t;
    public float p;
    public float q;
    public float r;
    public float s;
    public int u;
    public boolean v;
    public boolean w;
    public t7.b_2 x;
    public t7.b_2 y;
    public float z;
    public DashPathEffect A;
    public int B;
    public Drawable C;
    public int D;
    public float E;
    public boolean F;
    public f_2 G;
    public List H;
    public int I;
    public boolean J;
    public float K;
    public float L;
    public float M;
    public float N;
    public Object O;
    public boolean P;
    public boolean Q;

    /** Takes an entry's y into the y range (the entry list is o). */
    public void a(d_2 entry) {
        if (entry.j < q) q = entry.j;
        if (entry.j > p) p = entry.j;
    }

    @Override
    public g_2 lineSet() {
        return this;
    }
}
