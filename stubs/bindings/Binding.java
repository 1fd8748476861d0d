// Stands in for an entry of Glide's EncoderRegistry under a shortened name: the encoder (tracker)
// registered for a data class (type); app.store.RecordStore.findAdapter looks them up.
package bindings;

import adapters.Tracker;

public final class Binding {
    public final Class<?> type;
    public final Tracker tracker;

    public Binding(Class<?> type, Tracker tracker) {
        this.type = type;
        this.tracker = tracker;
    }
}
