package app.signal2;

/**
 * Gets either a level or an error code as a plain int.
 */
public interface IntCallback {
    void onLevel(int level);

    void onError(int error);
}
