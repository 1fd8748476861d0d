// Stand-in for ConstraintLayout's ConstraintSet as the XML states parser builds it: constraints
// holds the parsed constraints by view id; fillFromAttributeList(context, attrs, override) reads
// one Constraint tag through the real ConstraintSet's own attribute parser.
package d0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintSet;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ParsedConstraintSet {

    public final HashMap<Integer, ParsedConstraint> constraints = new HashMap<>();

    /**
     * override marks a ConstraintOverride tag, which this library version parses like a
     * Constraint.
     */
    public static ParsedConstraint fillFromAttributeList(Context context, AttributeSet attrs, boolean override) {
        try {
            Method fill = ConstraintSet.class.getDeclaredMethod("fillFromAttributeList", Context.class, AttributeSet.class);
            fill.setAccessible(true);
            return new ParsedConstraint((ConstraintSet.Constraint) fill.invoke(new ConstraintSet(), context, attrs));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("XML parser error in Constraint", e);
        }
    }
}
