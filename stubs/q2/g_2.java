// Stand-in for androidx.transition.Fade under the shortened name q2.g_2 (mode 1 IN, 2 OUT).
package q2;

public class g_2 extends Fade {
    public g_2(int fadingMode) {
        super(fadingMode);
    }
}
