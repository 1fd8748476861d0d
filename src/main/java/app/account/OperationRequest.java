/*
 * Bundles an operation with the account session that runs it and a maximum number of attempts, all
 * three fixed at construction.
 */
package app.account;

public final class OperationRequest {
    public final int maxAttempts;
    public final AccountSession client;
    public final Operation operation;

    public OperationRequest(AccountSession client, Operation operation, int maxAttempts) {
        this.maxAttempts = maxAttempts;
        this.client = client;
        this.operation = operation;
    }
}
