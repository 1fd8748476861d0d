// Stand-in for Glide's ModelLoaderFactory (shortened name u6.r_2): j is build.
package u6;

public interface r_2 {

    /** build: the loader this factory makes. */
    q_2 j(w_2 factory);
}
