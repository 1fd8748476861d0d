package app.signal2;

/**
 * Defers one call on IntCallback; mode 0 calls onImported, and any other mode calls onFinished with
 * the same argument.
 */
public final class IntCallbackRunnable implements Runnable {
    public final IntCallback owner;
    public final int argument;

    public final int mode;

    public IntCallbackRunnable(IntCallback owner, int argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                owner.onImported(argument);
                return;
            default:
                owner.onFinished(argument);
        }
    }
}
