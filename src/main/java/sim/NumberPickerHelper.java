package sim;

import app.sim.UssdCallHandler;

import i.j;

/**
 * The transfer screen's USSD sender: a UssdCallHandler bound to the screen, sending through the SIM
 * its supplier gives.
 */
public final class NumberPickerHelper {
    public final UssdCallHandler handler;

    public NumberPickerHelper(j activity, t0.f_2 simSource) {
        this.handler = new UssdCallHandler(activity, simSource);
    }
}
