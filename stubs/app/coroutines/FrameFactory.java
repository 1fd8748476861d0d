// Stands in for the tracing library's factory lambdas (kind tells them apart):
// invoke makes the next frame batch of a FramePool, each batch a fixed array of empty slots.
package app.coroutines;

import app.trace.FrameBatch;
import app.trace.FramePool;

import frames.FrameSlot;

public class FrameFactory {
    /** Slots in one batch. */
    public static final int BATCH_SIZE = 64;
    public final int kind;

    public FrameFactory(int kind) {
        this.kind = kind;
    }

    public Object invoke(FramePool pool) {
        FrameSlot[] slots = new FrameSlot[BATCH_SIZE];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new FrameSlot();
        }
        return new FrameBatch(pool, slots);
    }
}
