package data;

/**
 * A reading of the usage chart; the same object as entities.ConsumptionRecord.
 */
public class Reading extends entities.ConsumptionRecord {
    /**
     * Adds nothing. A Reading can go wherever a ConsumptionRecord is expected.
     */
    public Reading(double value, String unit, long timestamp) {
        super(value, unit, timestamp);
    }
}
