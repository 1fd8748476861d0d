// Stand-in for Glide's load options under its shortened name (k3.a_2).
package k3;

public interface a_2 {
}
