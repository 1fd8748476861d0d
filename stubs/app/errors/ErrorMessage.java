// Stands in for biometric's ErrorMessage: an error code and its text.
package app.errors;

public final class ErrorMessage {
    public final int code;
    public final CharSequence message;

    public ErrorMessage(int code, CharSequence message) {
        this.code = code;
        this.message = message;
    }
}
