// Stand-in for androidx.lifecycle.Lifecycle.State under its shortened name (androidx.lifecycle.o_2):
// the real states, so they compare with what a lifecycle reports.
package androidx.lifecycle;

public final class o_2 {
    public static final Lifecycle.State INITIALIZED = Lifecycle.State.INITIALIZED;

    private o_2() {
    }
}
