/*
 * Routes each new balance value from an observed source into one of five fields of the
 * notification service, chosen by the action number given at construction, then asks the service
 * to redraw its notification. One class serves all five sources, so each instance must be
 * registered on the source whose values belong in the field its action selects.
 */
package app.balances;

import androidx.lifecycle.Observer;

import balance.BalanceData;

import com.minobex.simple.utils.notifications.balances.BalancesNotificationService;

public final class BalanceObserver implements Observer {
    public final int action;
    public final BalancesNotificationService service;

    public BalanceObserver(BalancesNotificationService balancesNotificationService, int action) {
        this.action = action;
        this.service = balancesNotificationService;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // A null value passes the cast and is stored as is; a value of another type fails with
        // ClassCastException.
        BalanceData balanceData = (BalanceData) value;
        switch (this.action) {
            case 0:
                service.creditBalance = balanceData;
                service.updateNotification();
                return;
            case 1:
                service.dataBalance = balanceData;
                service.updateNotification();
                return;
            case 2:
                service.minutesBalance = balanceData;
                service.updateNotification();
                return;
            case 3:
                service.smsBalance = balanceData;
                service.updateNotification();
                return;
            // Any action other than 0 to 3 writes rechargeDeadline.
            default:
                service.rechargeDeadline = balanceData;
                service.updateNotification();
                return;
        }
    }
}
