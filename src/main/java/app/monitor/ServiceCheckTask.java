/*
 * Reads SpeedMonitorService.isRunning into a local, and SpeedSampler posts one of these per run.
 */
package app.monitor;

import com.minobex.simple.utils.monitor.SpeedMonitorService;

public final class ServiceCheckTask implements Runnable {
    @Override
    public final void run() {
        boolean isRunning = SpeedMonitorService.isRunning;
    }
}
