// Stand-in for androidx.loader's LoaderViewModel under its shortened name (q1.a_2): the loaders of a
// screen (b, by id); c is the factory that makes it.
package q1;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class a_2 extends ViewModel {
    public static final ViewModelProvider.Factory c = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new a_2();
        }
    };

    public final SparseArrayCompat b = new SparseArrayCompat();
}
