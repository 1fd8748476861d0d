// Stands in for android.os.CancellationSignal.OnCancelListener as the fragment transitions name it
// (app.items.ItemListener).
package app.items;

public interface ItemListener {
    void onCancel();
}
