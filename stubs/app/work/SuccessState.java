// Stands in for WorkManager's Operation.State.SUCCESS.
package app.work;

public final class SuccessState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
