// Stand-in for a library end-icon delegate that reloads its list when clicked (textinput.ListRefresher).
package textinput;

public interface ListRefresher {
    void refresh();
}
