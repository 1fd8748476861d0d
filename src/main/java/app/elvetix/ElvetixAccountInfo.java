/*
 * Immutable holder for four account fields kept as strings, whose toString prints them in a fixed
 * order under Spanish labels.
 */
package app.elvetix;

public final class ElvetixAccountInfo {
    public final String balance;
    public final String status;
    public final String type;
    public final String expiry;

    public ElvetixAccountInfo(String balance, String status, String type, String expiry) {
        this.balance = balance;
        this.status = status;
        this.type = type;
        this.expiry = expiry;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes; by Java string concatenation, a null field
        // prints as null.
        return "ElvetixAccountInfo{" +
                "saldo='" + balance + '\'' +
                ", estado='" + status + '\'' +
                ", tipo='" + type + '\'' +
                ", exp='" + expiry + '\'' +
                '}';
    }
}
