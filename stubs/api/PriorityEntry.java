// Stands in for an entry of a priority-ordered registry: app.store.RecordStore (kind STATIC) keeps
// these sorted by descriptor.priority, lowest first.
package api;

public final class PriorityEntry {
    /** What orders an entry in the registry. */
    public static final class Descriptor {
        public final int priority;

        public Descriptor(int priority) {
            this.priority = priority;
        }
    }

    public final Descriptor descriptor;

    public PriorityEntry(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
