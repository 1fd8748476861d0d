// Stand-in for a Glide cache strategy under its shortened name (u3.a_2).
package u3;

public interface a_2 {
}
