// Stand-in for androidx.transition.Slide under the shortened name q2.m_2 (the edge is a Gravity).
package q2;

public class m_2 extends Slide {
    public m_2(int slideEdge) {
        super(slideEdge);
    }
}
