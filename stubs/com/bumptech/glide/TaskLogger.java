// Stands in for okhttp's TaskLogger functions (okhttp is not served): log writes a step of a task
// to the task runner's logger (gc.TaskRunner.logger), formatDuration formats a duration in
// nanoseconds.
package com.bumptech.glide;

import java.util.logging.Level;

public class TaskLogger {

    /** log: "<queue> <message padded to 22>: <task>" at FINE. */
    public static void log(gc.Task task, gc.TaskQueue queue, String message) {
        gc.TaskRunner.logger.log(Level.FINE, queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** formatDuration: rounded to s, ms or µs, right-aligned in 6 characters. */
    public static String formatDuration(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
