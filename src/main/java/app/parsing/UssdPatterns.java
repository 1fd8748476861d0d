package app.parsing;

import java.util.regex.Pattern;

/**
 * Expresiones con que se leen las respuestas USSD de saldo, datos, minutos, SMS y bonos.
 */
public final class UssdPatterns {

    /** Bono ilimitado: grupo 1 el servicio (la unidad), grupo 2 la fecha de vencimiento. */
    public static final Pattern unlimitedPattern = Pattern.compile(
            "((?:Datos|Voz|SMS)?\\s*ilimitad[oa]s?)\\b.*?(?:vence|hasta)\\s+(\\d{1,2}[-/]\\d{1,2}[-/]\\d{2,4})",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** Monto y palabra siguiente, como "1.5 GB" o "50.00 CUP". */
    public static final Pattern amountPattern = Pattern.compile(
            "(\\d+(?:[.,]\\d+)?)\\s*([A-Za-z\u00e1\u00e9\u00ed\u00f3\u00fa]+)?");

    /** Días de vigencia, como "30 días". */
    public static final Pattern daysPattern = Pattern.compile(
            "(\\d+)\\s*d[i\u00ed]as?", Pattern.CASE_INSENSITIVE);

    /** Fecha de la línea o de vencimiento sin "etiqueta:", como "activa hasta 07-03-26". */
    public static final Pattern rawValuePattern = Pattern.compile(
            "(?:activa\\s+hasta|vence|hasta)\\s+(\\d{1,2}[-/]\\d{1,2}[-/]\\d{2,4})",
            Pattern.CASE_INSENSITIVE);

    /** Primer monto con unidad en cualquier parte del mensaje. */
    public static final Pattern messageAmountPattern = Pattern.compile(
            "(\\d+(?:[.,]\\d+)?)\\s*(CUP|GB|MB|KB|SMS|MIN)\\b", Pattern.CASE_INSENSITIVE);

    /** Bono de Datos.cu: grupo 1 monto, grupo 2 unidad, grupo 3 fecha de vencimiento. */
    public static final Pattern datosCuPattern = Pattern.compile(
            "Datos\\.cu\\s*:?\\s*(\\d+(?:[.,]\\d+)?)\\s*(GB|MB|KB)?\\b(?:[^.]*?(?:vence|hasta)\\s+(\\d{1,2}[-/]\\d{1,2}[-/]\\d{2,4}))?",
            Pattern.CASE_INSENSITIVE);

    /**
     * Holds only constants and a static helper, so it is never instantiated.
     */
    private UssdPatterns() {
    }

    /** "1,5" or "1.5" as a number; null when the text is not one. */
    public static Double parseAmount(String text) {
        // Null input gives null rather than throwing.
        if (text == null) return null;
        try {
            // The comma becomes a decimal point: "1,5" and "1.5" both give 1.5, "1.500" also gives
            // 1.5, and "1.500,00" gives null.
            return Double.valueOf(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
