// Stands in for androidx.fragment's DefaultSpecialEffectsController.AnimationInfo under a
// shortened name: the animation effect of one fragment operation.
package j1;

public class e_2 extends i.u_2 {
    public e_2(Runnable onComplete) {
        super(onComplete);
    }
}
