// Stands in for androidx.work.ForegroundInfo.
package foreground;

/**
 * What a worker shows while it runs in the foreground (only its type is named here).
 */
public class ForegroundInfo {
}
