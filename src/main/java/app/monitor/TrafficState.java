/*
 * Rate and session counters shared across SpeedSampler runs, which touch them only while
 * synchronized on the instance.
 */
package app.monitor;

public final class TrafficState {
    public double rxRate;
    public double txRate;
    public long lastRx;
    public long lastTx;
    public boolean hasLast;
    public boolean hasBaseline;
    public long lastSampleTime;
    public long rxBaseline;
    public long txBaseline;
}
