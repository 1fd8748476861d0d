// Stand-in for library helpers under the name the Wi-Fi screen uses (util.CommonUtils):
// ViewBindings.findChildViewById (as in xc.LibraryHelpers) and RxJava's Exceptions.throwIfFatal.
package util;

import android.view.View;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return xc.LibraryHelpers.findChildViewById(rootView, id);
    }

    /** Rethrows errors that must never be swallowed. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
