// Stand-in for androidx.lifecycle.ViewModelStoreOwner (shortened name g1_2): the real interface
// under the name the screens cast to; the app's activity base is one.
package androidx.lifecycle;

public interface g1_2 extends ViewModelStoreOwner {
}
