// Stands in for Material's R.styleable under a shortened name: z is the MaterialCalendarItem
// attributes (insets, fill, shape, stroke, text colour).
package z7;

public final class a_2 {
    public static final int[] z = com.google.android.material.R.styleable.MaterialCalendarItem;

    private a_2() {
    }
}
