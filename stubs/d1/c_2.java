// Stand-in for a delegate under its shortened name (d1.c_2) that a holder wraps.
package d1;

public interface c_2 {
}
