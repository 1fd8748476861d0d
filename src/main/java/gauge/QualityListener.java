package gauge;

/**
 * Receives the gauge's quality label changes (SignalCallback, which the gauge calls through
 * updateQualityLabel).
 */
public interface QualityListener {
    /**
     * Receives the label's color and its text together, in one call.
     */
    void updateQualityLabel(int color, String text);
}
