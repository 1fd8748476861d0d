// Stands in for lifecycle's ViewModelInitializer: the view-model class and the function that makes
// one from the creation extras.
package app.viewmodel;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

public final class ModelInitializer {
    public final KClass modelClass;
    public final Function1 factory;

    public ModelInitializer(KClass modelClass, Function1 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
