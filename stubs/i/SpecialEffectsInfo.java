// Stands in for androidx.fragment's SpecialEffectsController.SpecialEffectsInfo: one effect of an
// operation; completeSpecialEffect() tells the operation it is done, once.
package i;

public abstract class SpecialEffectsInfo {
    public final Runnable onComplete;
    private boolean completed;

    protected SpecialEffectsInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void completeSpecialEffect() {
        if (completed) {
            return;
        }
        completed = true;
        onComplete.run();
    }
}
