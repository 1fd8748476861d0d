// Stand-in for androidx.lifecycle.ViewModelStore (shortened name f1_2): a thin subclass of the real
// store; a is clear.
package androidx.lifecycle;

public class f1_2 extends ViewModelStore {
    /** clear */
    public void a() {
        clear();
    }
}
