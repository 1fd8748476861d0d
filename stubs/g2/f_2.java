// Stand-in for androidx.savedstate.SavedStateRegistry under its shortened name (g2.f_2): the public
// registry in front of its implementation (the store the controller built).
package g2;

public final class f_2 {
    public final Object impl;

    public f_2(Object impl) {
        this.impl = impl;
    }
}
