// Stands in for androidx.biometric's BiometricPrompt.AuthenticationCallback (onError and onSucceeded
// are what subclasses implement), merged with small static helpers: Room's column lookup, the Wi-Fi
// auto-logout alarm, and emoji2's DefaultEmojiCompatConfig.create.
package lc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import scheduler.LogoutScheduler;

public abstract class AuthenticationCallback extends BiometricPrompt.AuthenticationCallback {

    /** onAuthenticationError: the prompt ended with errorCode (BiometricPrompt.ERROR_*). */
    public abstract void onError(int errorCode);

    /** onAuthenticationSucceeded. */
    public abstract void onSucceeded();

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        onError(errorCode);
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        onSucceeded();
    }

    /** Cancels the Wi-Fi auto-logout alarm. */
    public static void cancelAutoLogout(Context context) {
        LogoutScheduler.cancel(context);
    }

    /** Sets the Wi-Fi auto-logout alarm for triggerAtMillis (kept across reboots). */
    public static void scheduleAutoLogout(Context context, long triggerAtMillis) {
        LogoutScheduler.scheduleAutoLogout(context, triggerAtMillis);
    }

    /** getColumnIndexOrThrow: the index of the result column called name. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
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
    public static emoji.FontConfig createEmojiConfig(Object context) {
        androidx.emoji2.text.FontRequestEmojiCompatConfig config =
                androidx.emoji2.text.DefaultEmojiCompatConfig.create((Context) context);
        return config == null ? null : new emoji.FontConfig(config);
    }
}
