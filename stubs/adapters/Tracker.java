// Stands in for Glide's Encoder under a shortened name: what app.store.RecordStore.findAdapter
// hands out for a data class (see bindings.Binding).
package adapters;

public interface Tracker {
}
