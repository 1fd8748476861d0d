// Stands in for androidx.lifecycle.ViewModel (shortened name b1_2): a thin subclass of the real
// ViewModel whose b() is onCleared.
package androidx.lifecycle;

public abstract class b1_2 extends ViewModel {

    @Override
    protected void onCleared() {
        b();
    }

    /** onCleared: subclasses cancel their work here. */
    public abstract void b();
}
