// Stands in for Glide's ModelCache size / timeout value: one number kept.
package app.fetch;

public final class TimeoutPolicy {
    public final long value;

    public TimeoutPolicy(long value) {
        this.value = value;
    }
}
