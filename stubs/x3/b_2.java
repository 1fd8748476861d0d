// Stand-in for a Glide model loader under its shortened name (x3.b_2).
package x3;

public interface b_2 {
}
