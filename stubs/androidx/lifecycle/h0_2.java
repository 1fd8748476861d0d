// Stand-in for androidx.lifecycle.Observer (shortened name h0_2): b is onChanged, so an h0_2 can be
// given to the real LiveData.observe.
package androidx.lifecycle;

public interface h0_2 extends Observer {

    /** onChanged. */
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
