// Stand-in for a Glide cache strategy given by the caller, under its shortened name (s5.b_2).
package s5;

public class b_2 implements u3.a_2 {
}
