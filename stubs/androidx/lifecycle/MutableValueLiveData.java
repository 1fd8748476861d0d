// Stand-in for androidx.lifecycle.MutableLiveData: a ValueLiveData whose value callers may set or
// post.
package androidx.lifecycle;

public class MutableValueLiveData extends ValueLiveData {

    public MutableValueLiveData() {
        super();
    }

    public MutableValueLiveData(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
