/*
 * Groups characters into five sets: even digits, odd digits, lowercase letters, uppercase letters
 * and symbols, alongside a SecureRandom instance.
 */
package app.security;

import java.security.SecureRandom;

public final class PasswordCharsets {
    public static final String[] CHARSETS = new String[]{
            "02468",
            "13579",
            "abcdefghijklmnopqrstuvwxyz",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ",
            "~!@#$%^&*()+=-]}{[?/.>,<*-+"
    };
    public final SecureRandom random = new SecureRandom();
}
