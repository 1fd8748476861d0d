// Stands in for a small library holder: the context that a lookup needs, with the kind of lookup
// and a flag. Kind 6 resolves navigation ids to display names (NavigationUI's log line);
// EmojiCompat's font-request loader reads its context.
package c5;

public final class LookupContext {
    public final Object context;
    public final int kind;
    public final boolean flag;

    public LookupContext(Object context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
