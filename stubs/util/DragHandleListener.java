// Stand-in for androidx.core.util.Supplier as the transfer screen names it (util.DragHandleListener):
// the same contract as t0.f_2, so a supplier of either name serves the USSD handler.
package util;

public interface DragHandleListener extends t0.f_2 {
}
