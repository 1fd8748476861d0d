// Stands in for the tracing library's pool factory lambda under a second merged name (kind 16):
// the FrameFactory that ObjectHolder's frame pool is filled with.
package app.coroutines;

public final class IndexedFactory extends FrameFactory {
    public IndexedFactory(int kind) {
        super(kind);
    }
}
