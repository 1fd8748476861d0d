/*
 * Exception carrying an HTTP-style status code, an error code string and optional detail text
 * alongside the message and cause.
 */
package app.api;

public final class ApiException extends Exception {
    public final int statusCode;
    public final String errorCode;
    public final String detail;
    // Other names of errorCode and detail used by some callers
    public final String code;
    public final String responseBody;

    /**
     * Leaves detail and cause null, so responseBody is null too.
     */
    public ApiException(String message, int statusCode, String errorCode) {
        this(message, statusCode, errorCode, null, null);
    }

    public ApiException(String message, int statusCode, String errorCode, String detail, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.detail = detail;
        this.code = errorCode;
        this.responseBody = detail;
    }
}
