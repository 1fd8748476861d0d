// Stand-in for appcompat's ActionMode under its shortened name (m.a_2): the real
// androidx.appcompat.view.ActionMode.
package m;

public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
