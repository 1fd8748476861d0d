package phone;

import app.api.ApiException;

/**
 * Cuban mobile numbers as the store takes them: eight digits starting with 5; a leading +53 or 53
 * is dropped.
 */
public final class PhoneNumbers {

    private PhoneNumbers() {
    }

    /** Eight-digit form of a number, or the digits as typed when they do not make one. */
    public static String format(String number) {
        // number must not be null. Non-digits go first, so "+53 5123-4567" becomes "5351234567".
        String digits = number.replaceAll("[^0-9]", "");
        // Only a ten-digit number loses its 53: "5351234567" gives "51234567", while an
        // eight-digit "53123456" is kept whole.
        if (digits.length() == 10 && digits.startsWith("53")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    /** Like format, but fails when the result is not a mobile number. */
    public static String normalize(String number) throws ApiException {
        String digits = format(number);
        // A number that format leaves untouched, such as nine digits, fails here too.
        if (digits.length() != 8 || digits.charAt(0) != '5') {
            throw new ApiException("Número inválido: debe tener 8 dígitos y empezar por 5", 0, "invalid_number");
        }
        return digits;
    }

    /** An e-mail login is kept (lower case); a phone login becomes its eight digits. */
    public static String normalizeLogin(String user) {
        String u = user.trim();
        if (u.contains("@")) {
            return u.toLowerCase(java.util.Locale.ROOT);
        }
        // A phone login is formatted but never checked to be a mobile number.
        return format(u);
    }

    /** True when both name the same line. */
    public static boolean matches(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = format(a);
        String y = format(b);
        // Two inputs without any digits never name the same line.
        return !x.isEmpty() && x.equals(y);
    }
}
