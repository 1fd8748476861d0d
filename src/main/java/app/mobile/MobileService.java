package app.mobile;

/**
 * A profile mobile line as the profile list builds it; phone is the number shown in the list.
 */
public class MobileService extends app.service.MobileService {
    public final String phone;

    public MobileService(String number, int type, String ci) {
        super(number, type, ci);
        // phone always equals the number passed to the superclass constructor.
        this.phone = number;
    }
}
