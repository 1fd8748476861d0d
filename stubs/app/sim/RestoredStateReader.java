// Stands in for the savedstate lambda that guards consumeRestoredStateForKey: it keeps the
// registry (SavedStateStore) whose restored flag DispatchLambda kind 3 checks.
package app.sim;

public final class RestoredStateReader {
    public final Object registry;

    public RestoredStateReader(Object registry) {
        this.registry = registry;
    }
}
