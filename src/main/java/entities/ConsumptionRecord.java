package entities;

/**
 * One stored reading of a metric as the Charts tab uses it: value, unit and time.
 */
public class ConsumptionRecord {
    public final double value;
    public final String unit;
    public final long timestamp;

    /**
     * Nothing is checked: any value, any timestamp and a null unit are kept as given.
     */
    public ConsumptionRecord(double value, String unit, long timestamp) {
        this.value = value;
        this.unit = unit;
        this.timestamp = timestamp;
    }
}
