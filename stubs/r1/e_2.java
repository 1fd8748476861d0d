// Stand-in for androidx.navigation.FloatingWindow (shortened name r1.e_2): marks destinations
// shown over others (dialogs), which leave the bottom navigation's checked item as it is.
package r1;

public interface e_2 {
}
