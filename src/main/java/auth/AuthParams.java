package auth;

import android.content.Context;
import android.content.pm.PackageManager;

import com.minobex.simple.utils.firewall.dao.db.AppDatabase;

/**
 * Merged holder. Kind 10: the application context, its package manager and the firewall database,
 * used to read app labels and icons (first context, second package manager) and the allowed apps.
 * As a fingerprint crypto object it carries a cipher, signature or mac (null when unused).
 */
public class AuthParams {
    public final int kind;
    public final Context context;
    public final PackageManager packageManager;
    public final Object database;
    public final Object first;
    public final Object second;

    /**
     * A crypto object sets at most one of these three fields.
     */
    public Object cipher;
    public Object signature;
    public Object mac;

    public AuthParams(Context context, int kind) {
        this.kind = kind;
        // The application context is kept so the holder does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.packageManager = context.getPackageManager();
        this.database = AppDatabase.getInstance(this.context);
        // first and second are the same objects as context and packageManager, under generic
        // names.
        this.first = this.context;
        this.second = packageManager;
    }
}
