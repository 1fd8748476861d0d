/*
 * Reads the status of one mobile line from the logged-in profile. Variant 0 takes a phone number
 * and finds the matching service in the profile. It fails with a 404 ApiException when the profile
 * has no services or none of them matches. Any other variant takes a MobileService directly. Both
 * paths build a payment2 MobileService from number, ci and type, query its status with the SMS
 * flag, and wrap the returned data in a LineState.
 */
package app.account;

import app.api.ApiException;

import phone.PhoneNumbers;

import profile.StoreProfile;

import requests.RequestContext;

import services.MobileService;

import app.signal.TaggedHolder;

import java.util.ArrayList;

public final class ServiceLookupOp implements Operation {
    public final int variant;
    public final boolean sendSms;
    /**
     * A String, possibly null, in variant 0, and a MobileService in every other variant.
     */
    public final Object number;

    public ServiceLookupOp(Object number, boolean sendSms, int variant) {
        this.variant = variant;
        this.number = number;
        this.sendSms = sendSms;
    }

    @Override // app.account.Operation
    public final Object execute(RequestContext requestContext) throws ApiException {
        switch (this.variant) {
            case 0: {
                String number = (String) this.number;
                TaggedHolder taggedHolder = (TaggedHolder) requestContext.holder;
                MobileService mobileService = null;
                String formattedNumber;
                // A null number skips formatting, and the loop below then accepts the first
                // service.
                if (number == null) {
                    formattedNumber = null;
                } else {
                    formattedNumber = PhoneNumbers.format(number);
                }
                ArrayList services = ((StoreProfile) taggedHolder.secondary).services();
                // Checked before the loop, so an empty profile gets this error even when a number
                // was given.
                if (services.isEmpty()) {
                    throw new ApiException("No se encontraron servicios móviles en el perfil", 404, "no_mobile_services_found");
                }
                int size = services.size();
                int index = 0;
                // Without a number the first profile service is taken.
                while (index < size) {
                    Object next = services.get(index);
                    index++;
                    MobileService candidate = (MobileService) next;
                    // Services are tried in profile order and the first one that
                    // PhoneNumbers.matches accepts wins.
                    if (formattedNumber == null || PhoneNumbers.matches(formattedNumber, candidate.number)) {
                        mobileService = candidate;
                        break;
                    }
                }
                if (mobileService == null) {
                    // Reachable only when a number was given, since a null number takes the first
                    // service of a non-empty list.
                    throw new ApiException("El número " + formattedNumber + " no está entre los servicios móviles de tu perfil", 404, "no_mobile_services_found");
                }
                // The service type is converted to its string form for the payment2 service.
                return new model.LineState(taggedHolder.queryServiceStatus(new payment2.MobileService(mobileService.number, mobileService.ci, String.valueOf(mobileService.type)), this.sendSms).data);
            }
            default: {
                MobileService mobileService = (MobileService) this.number;
                return new model.LineState(((TaggedHolder) requestContext.holder).queryServiceStatus(new payment2.MobileService(mobileService.number, mobileService.ci, String.valueOf(mobileService.type)), this.sendSms).data);
            }
        }
    }
}
