// Stand-in for androidx.lifecycle.LiveData (shortened name d0_2): a thin subclass of the real
// LiveData with the shortened members its callers use; e mirrors the held value (k until one is
// set), e(owner, observer) is observe, d() getValue, k(value) setValue and i(value) postValue.
package androidx.lifecycle;

public class d0_2 extends LiveData {

    /** NOT_SET: what e holds before any value is set. */
    public static final Object k = LiveData.NOT_SET;

    /** The held value (mData), or k when none has been set yet. */
    public volatile Object e = k;

    public d0_2() {
        super();
    }

    public d0_2(Object value) {
        super(value);
        e = value;
    }

    @Override
    protected void setValue(Object value) {
        e = value;
        super.setValue(value);
    }

    /** observe. */
    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    /** postValue: the value is set on the main thread. */
    public void i(Object value) {
        postValue(value);
    }

    /** setValue (main thread). */
    public void k(Object value) {
        setValue(value);
    }

    /** getValue. */
    public Object d() {
        return getValue();
    }
}
