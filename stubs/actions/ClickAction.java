// Stand-in for a library click target (actions.ClickAction): what a click on it runs (an info
// window closes itself).
package actions;

public interface ClickAction {
    void run();
}
