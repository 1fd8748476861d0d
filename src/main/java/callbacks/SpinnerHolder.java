package callbacks;

/**
 * The same spinner owner as app.widgets.SpinnerHolder, under the name the Home tab uses.
 */
public class SpinnerHolder extends app.widgets.SpinnerHolder {
    /**
     * Adds nothing: kind and fragment are stored by the base class.
     */
    public SpinnerHolder(int kind, Object fragment) {
        super(kind, fragment);
    }
}
