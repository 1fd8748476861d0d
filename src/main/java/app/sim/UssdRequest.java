package app.sim;

public final class UssdRequest {
    public final int code;
    public final String message;

    public UssdRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The message is derived from the code through a0.Helpers.ussdCode.
     */
    public UssdRequest(int code) {
        this.code = code;
        this.message = a0.Helpers.ussdCode(code);
    }
}
