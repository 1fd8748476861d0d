// Stands in for a tagged value: kind 1 tags the easing (value, an a2.EasingFunction) of a chart
// reveal animation, kept with the animation's end listener.
package app.coroutines;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
