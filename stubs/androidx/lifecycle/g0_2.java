// Stand-in for androidx.lifecycle.MutableLiveData (shortened name g0_2): a LiveData (d0_2) whose
// value callers may set or post.
package androidx.lifecycle;

public class g0_2 extends d0_2 {

    public g0_2() {
        super();
    }

    public g0_2(Object value) {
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
