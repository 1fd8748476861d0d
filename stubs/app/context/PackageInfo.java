// Stands in for androidx.biometric's package-manager/context wrapper (app.context.PackageInfo): the
// context a biometric check asks about.
package app.context;

import android.content.Context;

public final class PackageInfo {
    public final Context context;
    public final int kind;

    public PackageInfo(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
