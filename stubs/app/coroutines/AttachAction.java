// Stands in for the saved-state registry controller's attach action (a Kotlin () -> Unit under the
// name app.coroutines.AttachAction): run once when the registry is attached to its owner.
package app.coroutines;

import kotlin.jvm.functions.Function0;

public interface AttachAction extends Function0<Object> {
    @Override
    Object invoke();
}
