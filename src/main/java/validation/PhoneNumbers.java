/*
 * Normalizes user identifiers for the API. Input that matches the email pattern must end with the
 * required domain and is lowercased. Any other input is reduced to eight digits and returned with
 * the +53 prefix. Invalid input raises ApiException with code invalid_user. A separate helper
 * compares two phone numbers by their last eight digits.
 */
package validation;

import app.api.ApiException;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class PhoneNumbers {
   public static final Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");

   // Two numbers are the same when their last 8 digits match.
   public static boolean samePhoneNumber(String first, String second) {
      // Non-digits are stripped first, so "+53 5551-2345" and "55512345" compare equal. Either
      // side with fewer than 8 digits gives false.
      String firstDigits = first.replaceAll("\\D", "");
      String secondSuffix = null;
      String firstSuffix;
      if (firstDigits.length() < 8) {
         firstSuffix = null;
      } else {
         firstSuffix = firstDigits.substring(firstDigits.length() - 8);
      }

      if (firstSuffix != null) {
         String secondDigits = second.replaceAll("\\D", "");
         if (secondDigits.length() >= 8) {
            secondSuffix = secondDigits.substring(secondDigits.length() - 8);
         }

         return firstSuffix.equals(secondSuffix);
      } else {
         return false;
      }
   }

   public static String normalizeUser(String input) throws ApiException {
      String user;
      // Null becomes the empty string, which fails the email check and then fails the phone check
      // with 0 digits.
      if (input == null) {
         user = "";
      } else {
         user = input.trim();
      }

      boolean isEmail = false;
      if (user != null) {
         if (emailPattern.matcher(user.trim()).matches()) {
            isEmail = true;
         }
      }

      if (isEmail) {
         String email = user.toLowerCase(Locale.ROOT);
         if (!email.endsWith("@elvetix.cu")) {
            throw new ApiException("El correo debe ser @elvetix.cu", 0, "invalid_user");
         } else {
            return email;
         }
      } else {
         return normalizePhone(user);
      }
   }

   public static String normalizePhone(String input) throws ApiException {
      String digits;
      if (input == null) {
         digits = "";
      } else {
         digits = input.replaceAll("\\D", "");
      }

      // Drop the country code 53 from a 10-digit number
      if (digits.length() == 10 && digits.startsWith("53")) {
         digits = digits.substring(2);
      }

      // For example, "+53 55512345" strips to 10 digits starting with 53, drops to 55512345 and
      // returns "+53 55512345", while a 9-digit input throws.
      if (digits.length() != 8) {
         String shown = "";
         if (input != null) {
            shown = input.trim();
         }

         // The echoed input is cut to 30 characters plus an ellipsis.
         if (shown.length() > 30) {
            shown = shown.substring(0, 30) + "…";
         }

         throw new ApiException("Número telefónico no válido: \"" + shown + "\" (" + digits.length() + " dígitos; se esperan 8, ej. +53 55512345)", 0, "invalid_user");
      } else {
         return "+53 ".concat(digits);
      }
   }
}
