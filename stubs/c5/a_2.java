// Stands in for a merged holder under a shortened name: the context h that a lookup needs, with
// the kind of lookup and a flag. Kind 6 resolves navigation ids to display names (NavigationUI's
// log line); EmojiCompat's font-request loader reads its context from h.
package c5;

public final class a_2 {
    public final Object h;
    public final int kind;
    public final boolean flag;

    public a_2(Object context, int kind, boolean flag) {
        this.h = context;
        this.kind = kind;
        this.flag = flag;
    }
}
