// Stand-in for androidx.work.Clock (shortened name u2.h_2): the real interface under its short name.
package u2;

public interface h_2 extends androidx.work.Clock {
}
