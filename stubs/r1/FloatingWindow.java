// Stand-in for androidx.navigation.FloatingWindow: marks destinations shown over others (dialogs),
// which leave the bottom navigation's checked item as it is.
package r1;

public interface FloatingWindow {
}
