package app.widgets;

/**
 * Owner of a spinner listener: the fragment whose field the selection is stored in.
 */
public class SpinnerHolder {
    public final int kind;
    /**
     * Typed as Object, so each listener casts it to the fragment it expects.
     */
    public final Object fragment;

    public SpinnerHolder(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
