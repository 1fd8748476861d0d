/*
 * Background task that queries the status of a mobile line through the account session. Variant 0
 * starts from a known MobileService, and any other variant starts from a phone number that
 * ServiceLookupOp matches against the profile's services. In both cases the session flag is the
 * negation of sendSms.
 */
package app.account;

import app.api.ApiException;

import app.consumption.ActionHandler;

import services.MobileService;
import services.LineState;

import java.util.concurrent.Callable;

public final class LookupTask implements Callable {
    /**
     * Value 0 selects the MobileService path and every other value selects the number path.
     */
    public final int variant;
    public final Object argument;
    public final boolean sendSms;
    public final ActionHandler gateway;

    public LookupTask(ActionHandler actionHandler, Object argument, boolean sendSms, int variant) {
        this.variant = variant;
        this.gateway = actionHandler;
        this.argument = argument;
        this.sendSms = sendSms;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        switch (this.variant) {
            case 0: {
                MobileService service = (MobileService) this.argument;
                AccountSession accountSession = (AccountSession) this.gateway.first;
                // The second argument is always the negation of sendSms.
                return (LineState) accountSession.executeWithSession(new ServiceLookupOp(service, this.sendSms, 1), !this.sendSms);
            }
            default: {
                String number = (String) this.argument;
                AccountSession accountSession = (AccountSession) this.gateway.first;
                // ServiceLookupOp uses the opposite codes: its variant 0 is the number path and 1
                // the MobileService path.
                return (LineState) accountSession.executeWithSession(new ServiceLookupOp(number, this.sendSms, 0), !this.sendSms);
            }
        }
    }
}
