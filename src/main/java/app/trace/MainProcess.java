/*
 * Static setup builds the main root, an empty process as the initial current process and the
 * shared empty thread, then advances the id counter. current stays the empty process until
 * ProcessResolver replaces it.
 */
package app.trace;

import app.coroutines.FrameFactory;

public final class MainProcess extends ProcessRoot {
    public static final MainProcess main;
    public static Process current;
    public static final EmptyThread emptyThread;

    public MainProcess(FrameFactory factory) {
		super(factory);
	}

	static {
        FrameRecycler recycler = FrameRecycler.INSTANCE;
       	main = new MainProcess(new FrameFactory(15));
        final var empty = new EmptyProcess(main);
        current = empty;
        emptyThread = new EmptyThread(-1L, -1L, "Empty Thread", empty);
        IdSequence.nextId.incrementAndGet();
    }

}
