// Stands in for androidx.fragment's SpecialEffectsController.SpecialEffectsInfo under a shortened
// name: one effect of an operation; e() (completeSpecialEffect) tells the operation it is done,
// once.
package i;

public abstract class u_2 {
    public final Runnable a;
    private boolean completed;

    protected u_2(Runnable onComplete) {
        this.a = onComplete;
    }

    public void e() {
        if (completed) {
            return;
        }
        completed = true;
        a.run();
    }
}
