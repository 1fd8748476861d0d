// Stands in for the fragment host side that activity callbacks are forwarded to (FragmentManager
// as its activity's consumers see it): whether it is attached, and the dispatches it receives.
package app.ui;

public interface Panel {
    boolean isOpen();

    void setExpanded(boolean recursive);

    void setBottomAligned(boolean recursive);

    void applyModeInfo(boolean recursive);

    void applyModeState(boolean recursive);
}
