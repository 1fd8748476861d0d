package payment2;

/**
 * Mobile service query of the store: the service number and the holder's identity document.
 */
public final class MobileService {
    public final String service;
    public final String idNumber;
    public final String idType;

    /**
     * Values are stored as given; nothing is checked or normalized here.
     */
    public MobileService(String service, String idNumber, String idType) {
        this.service = service;
        this.idNumber = idNumber;
        this.idType = idType;
    }
}
