// Stand-in for a Glide engine piece under its shortened name (h3.m_2): the parts it was built from.
package h3;

public class m_2 {
    public final Object helper;
    public final Object cacheStrategy;
    public final Object source;
    public final Object network;
    public final Object options;

    public m_2(Object helper, Object cacheStrategy, Object source, Object network, Object options) {
        this.helper = helper;
        this.cacheStrategy = cacheStrategy;
        this.source = source;
        this.network = network;
        this.options = options;
    }
}
