// Stands in for Room's collector of table versions: each version array the flow of
// MultiTargetHandler (variant 0) emits is handed to onVersions.
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class VersionsCollector implements FlowCollector<Object> {
    public final Function1<int[], Unit> onVersions;

    public VersionsCollector(Function1<int[], Unit> onVersions) {
        this.onVersions = onVersions;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        onVersions.invoke((int[]) value);
        return Unit.INSTANCE;
    }
}
