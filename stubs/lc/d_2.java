// Stand-in for the merged class under the shortened name lc.d_2: androidx.biometric's
// BiometricPrompt.AuthenticationCallback (s = onAuthenticationError, t = onAuthenticationSucceeded)
// together with small static helpers the build folded into it: Room's column lookup (n) and the
// Wi-Fi auto-logout alarm (w schedules it, e cancels it), and emoji2's DefaultEmojiCompatConfig.create (j).
package lc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import scheduler.LogoutScheduler;

public abstract class d_2 extends BiometricPrompt.AuthenticationCallback {

    /** onAuthenticationError: the prompt ended with errorCode (BiometricPrompt.ERROR_*). */
    public abstract void s(int errorCode);

    /** onAuthenticationSucceeded. */
    public abstract void t();

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        s(errorCode);
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        t();
    }

    /** Cancels the Wi-Fi auto-logout alarm. */
    public static void e(Context context) {
        LogoutScheduler.cancel(context);
    }

    /** Sets the Wi-Fi auto-logout alarm for triggerAtMillis (kept across reboots). */
    public static void w(Context context, long triggerAtMillis) {
        LogoutScheduler.scheduleAutoLogout(context, triggerAtMillis);
    }

    /** getColumnIndexOrThrow: the index of the result column called name. */
    public static int n(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int index = 0; index < count; index++) {
            String column = statement.getColumnName(index);
            if (name.equals(column) || ("`" + name + "`").equals(column)) {
                return index;
            }
        }
        ArrayList<String> columns = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            columns.add(statement.getColumnName(index));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }

    /** DefaultEmojiCompatConfig.create: the emoji font config of context, or null without a font provider. */
    public static emoji.FontConfig j(Object context) {
        androidx.emoji2.text.FontRequestEmojiCompatConfig config =
                androidx.emoji2.text.DefaultEmojiCompatConfig.create((Context) context);
        return config == null ? null : new emoji.FontConfig(config);
    }
}
