// Stand-in for lifecycle's JvmViewModelProviders (core.AndroidUtils): creates a ViewModel through
// its no-argument constructor, as ViewModelProvider.NewInstanceFactory does.
package core;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationTargetException;

public final class AndroidUtils {

    private AndroidUtils() {
    }

    public static ViewModel createViewModel(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
