// Stand-in for androidx.recyclerview.widget.ListUpdateCallback (shortened name z1.f0_2):
// a = onInserted, c = onRemoved, f = onMoved, m = onChanged, so an f0_2 is a real
// ListUpdateCallback too.
package z1;

import androidx.recyclerview.widget.ListUpdateCallback;

public interface f0_2 extends ListUpdateCallback {

    void a(int positionStart, int itemCount);

    void c(int positionStart, int itemCount);

    void f(int fromPosition, int toPosition);

    void m(int positionStart, int itemCount, Object payload);

    @Override
    default void onInserted(int position, int count) {
        a(position, count);
    }

    @Override
    default void onRemoved(int position, int count) {
        c(position, count);
    }

    @Override
    default void onMoved(int fromPosition, int toPosition) {
        f(fromPosition, toPosition);
    }

    @Override
    default void onChanged(int position, int count, Object payload) {
        m(position, count, payload);
    }
}
