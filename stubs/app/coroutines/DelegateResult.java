// Stands in for Room's RoomOpenDelegate.ValidationResult: whether the schema found on open is the
// expected one, and a message naming the difference when it is not.
package app.coroutines;

public final class DelegateResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public DelegateResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
