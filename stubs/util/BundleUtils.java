// Stand-in for the savedstate write helper (util.BundleUtils): putBundle on a Bundle.
package util;

import android.os.Bundle;

public final class BundleUtils {

    private BundleUtils() {
    }

    public static void putBundle(Bundle bundle, String key, Bundle value) {
        bundle.putBundle(key, value);
    }
}
