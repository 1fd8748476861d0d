// Stands in for a view-progress holder: the fraction (0 to 1) a callback sets.
package widget;

public final class FractionTarget {
    public float fraction;
}
