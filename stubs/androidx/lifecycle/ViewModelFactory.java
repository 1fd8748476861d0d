// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: create(modelClass, extras) takes the
// app's ModelExtras wrapper; the real factory call is routed to it.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodel.ModelExtras;

public interface ViewModelFactory extends ViewModelProvider.Factory {
    ViewModel create(Class modelClass, ModelExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) create(modelClass, new ModelExtras(extras));
    }
}
