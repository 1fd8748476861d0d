// Stands in for the Wi-Fi network binder of the portal tasks: acquire binds the process
// to the Wi-Fi network (waiting up to 5 s for it) so portal requests leave through Wi-Fi even when
// mobile data is up; release undoes it. The work is done by app.wifi.ApiSession's binder branch.
package u5;

import android.content.Context;

public final class WifiBinder {
    public final app.wifi.ApiSession binder;

    public WifiBinder(Context context) {
        this.binder = new app.wifi.ApiSession(context);
    }

    public void acquire() {
        binder.bindToWifi();
    }

    /** Safe to call without a prior acquire. */
    public void release() {
        binder.unbindWifi();
    }
}
