// Stand-in for androidx.lifecycle.ViewModelProvider.Factory (shortened name d1_2): o is
// create(modelClass, extras); the real factory call is routed to it.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodel.ModelExtras;

public interface d1_2 extends ViewModelProvider.Factory {
    ViewModel o(Class modelClass, ModelExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) o(modelClass, new ModelExtras(extras));
    }
}
