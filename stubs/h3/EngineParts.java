// Stand-in for a Glide engine piece: the parts it was built from.
package h3;

public class EngineParts {
    public final Object helper;
    public final Object cacheStrategy;
    public final Object source;
    public final Object network;
    public final Object options;

    public EngineParts(Object helper, Object cacheStrategy, Object source, Object network, Object options) {
        this.helper = helper;
        this.cacheStrategy = cacheStrategy;
        this.source = source;
        this.network = network;
        this.options = options;
    }
}
