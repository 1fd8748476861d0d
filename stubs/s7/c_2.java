// Stand-in for MPAndroidChart's ValueFormatter under its shortened name (s7.c_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package s7;

public interface c_2 {
    /** The label of value on axis. */
    String e(float value, q7.a_2 axis);
}
