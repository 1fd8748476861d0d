// Stands in for an entry of Glide's EncoderRegistry: the encoder registered for a data class
// (type); app.store.RecordStore.findAdapter looks them up.
package bindings;

import com.bumptech.glide.load.Encoder;

public final class Binding {
    public final Class<?> type;
    public final Encoder encoder;

    public Binding(Class<?> type, Encoder encoder) {
        this.type = type;
        this.encoder = encoder;
    }
}
