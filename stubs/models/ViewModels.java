// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass as the code names it
// (models.ViewModels.classOf): the model class handed to the real ViewModelProvider.get.
package models;

public final class ViewModels {
    public static <T> Class<T> classOf(Class<T> modelClass) {
        return modelClass;
    }
}
