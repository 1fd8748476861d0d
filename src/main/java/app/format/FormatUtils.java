package app.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Textos que se muestran de los valores guardados: fechas de vencimiento y límites de recarga.
 */
public final class FormatUtils {
    private static final Pattern DATE = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{2,4})");

    private FormatUtils() {
    }

    /** A date read from a reply ("07-03-26") as "07/03/2026"; other text is shown as it is. */
    public static String format(String text) {
        // Null shows as a mask of four dots.
        if (text == null) return "••••";
        Matcher matcher = DATE.matcher(text);
        // Only the first date in the text is used; the text around it is dropped.
        if (!matcher.find()) return text.trim();
        // Two-digit years are read as 20xx, so "26" becomes "2026"; three- and four-digit years
        // are kept as written.
        String year = matcher.group(3).length() == 2 ? "20" + matcher.group(3) : matcher.group(3);
        // Day and month are zero-padded: "7-3-26" gives "07/03/2026".
        return String.format(Locale.getDefault(), "%02d/%02d/%s",
                Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), year);
    }

    /** The recharge limit line of the balance card. */
    public static String formatText(String text) {
        return format(text);
    }

    /** The expiry line of a bonus row; empty when the reply had no date. */
    public static String formatDate(String text) {
        if (text == null || text.trim().isEmpty()) return "";
        return "Vence: " + format(text);
    }

    /** The expiry line of a balance card from the stored date in milliseconds. */
    public static String formatExpiry(Long expiry) {
        if (expiry == null) return "";
        // The date is shown in the device's default time zone.
        return "Vence: " + new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(expiry));
    }
}
