// Stand-in for androidx.core.util.Supplier under its shortened name (t0.f_2): gives a value on demand.
package t0;

public interface f_2 {
    Object get();
}
