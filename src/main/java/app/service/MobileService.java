package app.service;

/**
 * A profile mobile line as the payment view model names it.
 */
public class MobileService extends model.MobileService {
    /**
     * Adds nothing: the number, type and ci go to the parent unchanged.
     */
    public MobileService(String number, int type, String ci) {
        super(number, type, ci);
    }
}
