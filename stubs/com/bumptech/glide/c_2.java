// Stands in for okhttp's TaskLogger functions under the shortened name com.bumptech.glide.c_2 (the
// build merged them here; okhttp is not served): a logs a step of a task on the task runner's
// logger (gc.d_2.i), j formats a duration in nanoseconds.
package com.bumptech.glide;

import java.util.logging.Level;

public class c_2 {

    /** log: "<queue> <message padded to 22>: <task>" at FINE. */
    public static void a(gc.a_2 task, gc.c_2 queue, String message) {
        gc.d_2.i.log(Level.FINE, queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** formatDuration: rounded to s, ms or µs, right-aligned in 6 characters. */
    public static String j(long ns) {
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
