// Stand-in for androidx.transition.Fade under the name the Home tab uses (app.transitions): a thin
// wrapper of the real Fade.
package app.transitions;

import androidx.transition.Fade;

public class FadeTransition extends Transition {
    public FadeTransition() {
        super(new Fade());
    }
}
