package app.util;

/**
 * Supplies the current SIM manager of its owner on demand (the Home tab's or the transfer
 * screen's).
 */
public interface SimSupplier extends androidx.core.util.Supplier<Object> {
}
