package phone;

/**
 * Números de servicio móvil como los pide la tienda: solo los 8 dígitos, sin el prefijo 53.
 */
public final class ServiceNumbers {
    private ServiceNumbers() {
    }

    public static String normalize(String number) {
        // null gives an empty string rather than an error.
        if (number == null) return "";
        String digits = number.replaceAll("\\D", "");
        // Any length over eight loses a leading 53, not only ten digits.
        if (digits.length() > 8 && digits.startsWith("53")) {
            digits = digits.substring(2);
        }
        return digits;
    }
}
