package services;

/**
 * One mobile line of the store profile: number, identity-document type and number. The other
 * names of this class (model, app.service, app.mobile) extend it, so one object serves them all.
 */
public class MobileService {
    public final String number;
    /**
     * StoreQuery sets 1 when the server sends no tipo_ci.
     */
    public final int type;
    /**
     * StoreQuery passes an empty string, not null, when carnet is missing.
     */
    public final String ci;

    public MobileService(String number, int type, String ci) {
        this.number = number;
        this.type = type;
        this.ci = ci;
    }

    /** The drop-down list shows the number. */
    @Override
    public String toString() {
        return number;
    }
}
