package app.util;

/**
 * Supplies the current value of its owner on demand (the Home tab's SIM manager).
 */
public interface DragHandleListener extends t0.f_2 {
}
