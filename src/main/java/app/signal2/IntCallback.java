package app.signal2;

/**
 * Told the count of imported rows: as the import goes on, and once more with the total when it ends.
 */
public interface IntCallback {
    void onImported(int count);

    void onFinished(int total);
}
