/*
 * Formats chart x-axis values as dates by treating each value as hours after a fixed base time.
 */
package app.usage;

import java.text.SimpleDateFormat;
import java.util.Date;

import s7.ValueFormatter;

public final class DateAxisFormatter implements ValueFormatter {
    public final SimpleDateFormat formatter;
    public final long baseMillis;

    public DateAxisFormatter(SimpleDateFormat formatter, long baseMillis) {
        this.formatter = formatter;
        this.baseMillis = baseMillis;
    }

    @Override
    public final String getAxisLabel(float value, q7.AxisBase axis) {
        // The value is in hours, and 3,600,000 ms is one hour, so a value of 1.5 becomes the base
        // time plus 5,400,000 ms.
        return this.formatter.format(new Date(this.baseMillis + ((long) (value * 3600000.0f))));
    }
}
