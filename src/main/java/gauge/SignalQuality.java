package gauge;

/**
 * Signal quality bucket, from worst to best; the ordinal order is relied on by the labels
 * (1 Regular, 2 Buena, 3 Excelente, anything else Mala).
 */
public enum SignalQuality {
    /**
     * Keep this order: the labels read the ordinal, so reordering renames the buckets.
     */
    POOR,
    FAIR,
    GOOD,
    EXCELLENT
}
