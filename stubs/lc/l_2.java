// Stand-in for RxJava's Single under the shortened name lc.l_2: the same class as
// common.CredentialStore (the Single base that also carries the saved Wi-Fi accounts' load and
// save): y = subscribeOn, w = subscribeActual, l = load the accounts, r = save them.
package lc;

import android.content.Context;

import java.util.ArrayList;

import common.CredentialStore;

import ha.SingleObserver;

public abstract class l_2 extends CredentialStore {

    /** The saved Wi-Fi accounts (never null). */
    public static ArrayList l(Context context) {
        return CredentialStore.load(context);
    }

    /** Replaces the saved Wi-Fi accounts with list. */
    public static void r(Context context, ArrayList list) {
        CredentialStore.save(context, list);
    }

    /** subscribeOn: the work runs on scheduler. */
    public l_2 y(ha.g_2 scheduler) {
        CredentialStore scheduled = subscribeOn(scheduler);
        return new l_2() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                scheduled.subscribeActual(observer);
            }
        };
    }

    /** subscribeActual. */
    public void w(SingleObserver observer) {
        subscribeActual(observer);
    }
}
