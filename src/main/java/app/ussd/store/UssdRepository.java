/*
 * Turns USSD balance replies into stored data. parseAndSave tries several reply formats in turn to
 * build a UssdParseResult, wraps it with the caller's type and slot and the current time in a
 * BalanceData, and queues a SaveUssdTask on a single-thread executor. observeInfo and queryConsumo
 * read consumo_info back, as a live query and as a blocking call. The DAOs come from
 * AppDatabase.getInstance, and the alarm helper and default preferences are shared with
 * SaveUssdTask.
 */
package app.ussd.store;

import app.consumption.ActionHandler;
import app.consumption.ServiceRequest;
import app.coroutines.BaseDatabase;
import app.coroutines.ObservableQuery;
import app.coroutines.ProgressDialogs;

import app.device.DeviceServices;

import app.entities.BalanceData;

import app.parsing.UssdPatterns;

import app.payment2.UssdParseResult;

import app.queries.ConsumoQuery;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.minobex.simple.utils.ussd.db.AppDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UssdRepository {

    /** Tipos de servicio para los que se programa el aviso de vencimiento */
    public static final HashSet<String> KNOWN_TYPES = new HashSet(Arrays.asList("SALDO", "DATOS", "SMS", "MINUTOS", "DATOS_CU", "ILIMITADO"));

    /**
     * dao.first supplies the database for consumo_info reads and writes; the history writer uses
     * historyDao.database instead.
     */
    public final ActionHandler dao;
    public final ServiceRequest historyDao;
    public final DeviceServices alarms;
    public final ExecutorService executor;
    public final SharedPreferences prefs;

    public UssdRepository(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        this.dao = db.consumoInfoDao();
        this.historyDao = db.consumoHistorialDao();
        // One worker thread runs every SaveUssdTask from this instance one after another, in the
        // order they were submitted.
        this.executor = Executors.newSingleThreadExecutor();
        this.alarms = new DeviceServices(context, 0);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Consulta observable de consumo_info para el slot y servicio dados
    public final ObservableQuery observeInfo(
        final int simSlot,
        final String service
    ) {
        // The live query is registered on the consumo_info table, so the invalidation tracker runs
        // it again whenever that table changes, for example after a SaveUssdTask write.
        return ((BaseDatabase) this.dao.first)
            .invalidationTracker()
            .createLiveData(
                new String[]{"consumo_info"},
                new ConsumoQuery(simSlot, 4, service)
            );
    }

    // Consulta bloqueante de consumo_info para el slot y tipo dados
    public final BalanceData queryConsumo(int simSlot, String type) {
        // Blocks the calling thread until the query finishes, then casts its result to
        // BalanceData.
        return (BalanceData) ProgressDialogs.performBlocking((BaseDatabase) this.dao.first, true, false, new ConsumoQuery(simSlot, 3, type));
    }

    /**
     * Parsea la respuesta USSD y, si hubo match con el label esperado, programa
     * el guardado en Room/alarmas. Devuelve true si se programo el guardado.
     */
    public final boolean parseAndSave(
        int simSlot,
        String label,
        String type,
        String message
    ) {
        UssdParseResult parsed;
        // A null or blank message, or a blank label, gives no result. label must not be null
        // because it is dereferenced here.
        if (message != null && !message.trim().isEmpty() && !label.trim().isEmpty()) {
            // ILIMITADO and DATOS_CU use dedicated patterns. Every other label tries up to four
            // formats in order: "label: value", "dispone de", rawValuePattern, then "no dispone
            // de".
            if (label.equalsIgnoreCase("ILIMITADO")) {
                Matcher matcher = UssdPatterns.unlimitedPattern.matcher(message);
                if (matcher.find()) {
                    String unit = matcher.group(1) != null ? matcher.group(1).trim().toUpperCase() : null;
                    String rawValue = matcher.group(2);
                    // Only the unit and the raw value are kept; amount and days stay null, so
                    // SaveUssdTask schedules no alarm for this result.
                    parsed = new UssdParseResult("ILIMITADO", null, unit, null, rawValue);
                } else {
                    parsed = null;
                }
            } else if (!label.equalsIgnoreCase("DATOS_CU")) {
                // Formato "<label>: <valor>."
                Matcher matcher;
                // The label is quoted so it matches literally. The lazy group stops at the first
                // period not followed by a digit, or at the end of input, so decimals stay in the
                // value. Example: "Datos: 1.5 GB validos 30 dias. Resto" with label Datos captures
                // "1.5 GB validos 30 dias".
                if (!message.trim().isEmpty() && !label.trim().isEmpty() && (matcher = Pattern.compile(Pattern.quote(label)
                        + "\\s*:\\s*(.*?)(?:\\.(?!\\d)|\\z)", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(message)).find()) {
                    String group = matcher.group(1);
                    String value = (group == null ? "" : group).trim();
                    Matcher amountMatcher = UssdPatterns.amountPattern.matcher(value);
                    String unit;
                    Double amount;
                    if (amountMatcher.find()) {
                        amount = UssdPatterns.parseAmount(amountMatcher.group(1));
                        String unitText = amountMatcher.group(2);
                        // A second group reading validos, válidos or no is not kept as a unit, so
                        // unit stays null in that case.
                        if (unitText != null && !unitText.equalsIgnoreCase("validos") && !unitText.equalsIgnoreCase("v\u00e1lidos")
                                && !unitText.equalsIgnoreCase("no")) {
                            unit = unitText.toUpperCase();
                        } else {
                            unit = null;
                        }
                    } else {
                        amount = null;
                        unit = null;
                    }
                    Matcher daysMatcher = UssdPatterns.daysPattern.matcher(value);
                    Integer days;
                    if (daysMatcher.find()) {
                        String daysText = daysMatcher.group(1);
                        // days is set to null before parsing, so a non-numeric match leaves it
                        // null instead of failing the whole parse.
                        days = null;
                        try {
                            days = Integer.parseInt(daysText.trim());
                        } catch (NumberFormatException e) {
                            // días no numéricos: se dejan sin valor
                        }
                    } else {
                        days = null;
                    }
                    parsed = new UssdParseResult(label.toUpperCase(), amount, unit, days, value);
                } else {
                    parsed = null;
                }
                // Reached only when the "label: value" format did not match. Each later format
                // runs only while parsed is still null.
                if (parsed == null) {
                    // Formato "dispone de <cantidad> <label> ... válidos por <n> días"
                    Matcher availableMatcher = Pattern.compile("dispone\\s+de\\s+((?:\\d{1,2}:\\d{2}:\\d{2})|(?:[\\d]+[.,]?[\\d]*))\\s*("
                            + Pattern.quote(label) + ")\\b.*?v[a\u00e1]lido[s]?\\s*(?:por)?\\s*(\\d+)\\s*d[i\u00ed]a[s]?",
                            Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(message);
                    if (!availableMatcher.find()) {
                        parsed = null;
                    } else {
                        String amountText = availableMatcher.group(1);
                        String unit;
                        // Group 2 always takes part in a match, so the unit is the label as
                        // written in the message, in upper case.
                        if (availableMatcher.group(2) != null) {
                            unit = availableMatcher.group(2).toUpperCase();
                        } else {
                            unit = null;
                        }
                        String daysText = availableMatcher.group(3);
                        Integer days = null;
                        try {
                            // Group 3 holds only digits, so parseInt fails only when the number
                            // exceeds the int range, which leaves days null.
                            days = Integer.parseInt(daysText.trim());
                        } catch (NumberFormatException e) {
                            // días no numéricos: se dejan sin valor
                        }
                        Double amount;
                        if (amountText != null && amountText.contains(":")) {
                            // h:mm:ss se convierte a minutos
                            String[] parts = amountText.split(":");
                            if (parts.length == 3) {
                                try {
                                    int hours = Integer.parseInt(parts[0]);
                                    int minutes = Integer.parseInt(parts[1]);
                                    // The time is converted to minutes. Example: 1:30:45 gives
                                    // 45/60 + (1*60 + 30) = 90.75.
                                    amount = Integer.parseInt(parts[2]) / 60.0 + (hours * 60.0 + minutes);
                                } catch (Exception e) {
                                    amount = null;
                                }
                            } else {
                                amount = null;
                            }
                        } else {
                            amount = UssdPatterns.parseAmount(amountText);
                        }
                        // Joins the amount text and unit with a space, for example "120 SMS". With
                        // no unit, only the amount text is kept.
                        String rawValue = new StringBuilder().append(amountText == null ? "" : amountText)
                                .append(unit != null ? " ".concat(unit) : "").toString();
                        parsed = new UssdParseResult(label.toUpperCase(), amount, unit, days, rawValue.trim());
                    }
                    if (parsed == null) {
                        // The amount and unit are searched across the whole message apart from the
                        // raw value, so they may come from another part of it. days stays null.
                        Matcher rawMatcher = UssdPatterns.rawValuePattern.matcher(message);
                        if (!rawMatcher.find()) {
                            parsed = null;
                        } else {
                            String rawValue = rawMatcher.group(1);
                            Matcher messageAmountMatcher = UssdPatterns.messageAmountPattern.matcher(message);
                            String unit;
                            Double amount;
                            if (messageAmountMatcher.find()) {
                                amount = UssdPatterns.parseAmount(messageAmountMatcher.group(1));
                                unit = messageAmountMatcher.group(2) != null ? messageAmountMatcher.group(2).toUpperCase() : null;
                            } else {
                                amount = null;
                                unit = null;
                            }
                            parsed = new UssdParseResult(label.toUpperCase(), amount, unit, null, rawValue);
                        }
                        if (parsed == null) {
                            // Formato "no dispone de <servicio>": saldo agotado
                            String[] keywords;
                            // Only the labels SMS, MIN and Datos, in any case, have
                            // exhausted-service keywords; any other label ends with no result.
                            if (label.equalsIgnoreCase("SMS")) {
                                keywords = new String[]{"SMS"};
                            } else if (label.equalsIgnoreCase("MIN")) {
                                keywords = new String[]{"MIN", "Minutos"};
                            } else if (label.equalsIgnoreCase("Datos")) {
                                keywords = new String[]{"Datos", "MB", "GB"};
                            } else {
                                keywords = null;
                            }
                            if (keywords != null) {
                                StringBuilder builder = new StringBuilder();
                                for (int index = 0; index < keywords.length; index++) {
                                    if (index > 0) {
                                        builder.append("|");
                                    }
                                    builder.append(Pattern.quote(keywords[index]));
                                }
                                // The keywords are quoted and joined with | inside a non-capturing
                                // group. For label MIN the pattern requires "no dispone de"
                                // followed by MIN or Minutos as a whole word.
                                if (Pattern.compile("no\\s+dispone\\s+de\\s+(?:" + builder + ")\\b", Pattern.CASE_INSENSITIVE).matcher(message)
                                        .find()) {
                                    // An exhausted service is stored with amount 0.0 and raw value
                                    // Agotado. The unit is SMS for SMS, MB for Datos and null for
                                    // MIN.
                                    String unit = label.equalsIgnoreCase("SMS") ? "SMS"
                                            : label.equalsIgnoreCase("Datos") ? "MB" : null;
                                    parsed = new UssdParseResult(label.toUpperCase(), Double.valueOf(0.0), unit, null, "Agotado");
                                } else {
                                    parsed = null;
                                }
                            } else {
                                parsed = null;
                            }
                        }
                    }
                }
            } else {
                // Groups 1 to 3 give the amount, unit and raw value. days is never set, so
                // DATOS_CU results never schedule alarms.
                Matcher matcher = UssdPatterns.datosCuPattern.matcher(message);
                if (matcher.find()) {
                    Double amount = UssdPatterns.parseAmount(matcher.group(1));
                    String unit = matcher.group(2) != null ? matcher.group(2).toUpperCase() : null;
                    String rawValue = matcher.group(3);
                    parsed = new UssdParseResult("DATOS_CU", amount, unit, null, rawValue);
                } else {
                    parsed = null;
                }
            }
        } else {
            parsed = null;
        }
        Log.d("USSD_SAVE_DEBUG", "parse(label=" + label + ") -> " + (parsed == null ? "NULL (no matcheo)" : "type=" + parsed.type + " amount=" + parsed.amount + " unit=" + parsed.unit + " rawValue=" + parsed.rawValue));
        // Without a match nothing is queued and the caller gets false.
        if (parsed == null) return false;

        // The caller's type is stored, not parsed.type. The timestamp is taken now, at parse time,
        // not when the executor runs the save.
        BalanceData data = new BalanceData(
            type, simSlot, (Double) parsed.amount, (String) parsed.unit, (Integer) parsed.days,
            (String) parsed.rawValue, message, System.currentTimeMillis()
        );

        SaveUssdTask saveTask = new SaveUssdTask(this, data, type, simSlot, parsed);

        // Returns true once the task is queued. The write happens later on the executor thread, so
        // true does not mean the save has finished.
        this.executor.execute(saveTask);
        return true;
    }
}
