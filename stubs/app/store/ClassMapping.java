// Stands in for an entry of Glide's TranscoderRegistry: a source class that can be turned into a
// target class; app.store.RecordStore.findAssignable reads them.
package app.store;

public final class ClassMapping {
    public final Class<?> source;
    public final Class<?> target;

    public ClassMapping(Class<?> source, Class<?> target) {
        this.source = source;
        this.target = target;
    }
}
