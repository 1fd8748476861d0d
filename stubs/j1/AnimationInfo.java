// Stands in for androidx.fragment's DefaultSpecialEffectsController.AnimationInfo: the animation
// effect of one fragment operation.
package j1;

public class AnimationInfo extends i.SpecialEffectsInfo {
    public AnimationInfo(Runnable onComplete) {
        super(onComplete);
    }
}
