// Stand-in for androidx.lifecycle.LiveData: a thin subclass of the real LiveData that mirrors the
// held value in currentValue (NOT_SET until one is set) and lets callers set or post values.
package androidx.lifecycle;

public class ValueLiveData extends LiveData {

    /** What currentValue holds before any value is set. */
    public static final Object NOT_SET = LiveData.NOT_SET;

    /** The held value (mData), or NOT_SET when none has been set yet. */
    public volatile Object currentValue = NOT_SET;

    public ValueLiveData() {
        super();
    }

    public ValueLiveData(Object value) {
        super(value);
        currentValue = value;
    }

    @Override
    public void setValue(Object value) {
        currentValue = value;
        super.setValue(value);
    }

    /** The value is set on the main thread. */
    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
