// Stands in for androidx.loader's LoaderViewModel: the loaders of a screen (by id) and the factory
// that makes it.
package q1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class LoaderViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoaderViewModel();
        }
    };

    public final v.s_2 loaders = new v.s_2();
}
