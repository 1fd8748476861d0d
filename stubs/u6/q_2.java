// Stand-in for Glide's ModelLoader under its shortened name (u6.q_2): the type a ModelLoaderFactory
// builds; the code calls none of its members.
package u6;

public interface q_2 {
}
