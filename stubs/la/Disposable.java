// Stand-in for RxJava's Disposable (helper of la.DisposableHelper): a piece of work that can be
// cancelled.
package la;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
