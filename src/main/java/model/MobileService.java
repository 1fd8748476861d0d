package model;

/**
 * A profile mobile line as the services screen names it.
 */
public class MobileService extends services.MobileService {
    /**
     * Adds nothing; the arguments go unchanged to services.MobileService.
     */
    public MobileService(String number, int type, String ci) {
        super(number, type, ci);
    }
}
