// Stand-in for ConstraintLayout's ConstraintSet.Constraint as the XML states parser fills it: a
// wrapper of a real Constraint; viewId, its propertySet, motion, layout and transform parts
// (fillFromAttributeList(context, attrs) fills one from a child tag's attributes, through the
// library's own package-private parser) and its customConstraints.
package d0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class ParsedConstraint {

    /** One part of the constraint (PropertySet, Motion, Layout or Transform). */
    public static class Part {
        public final Object real;

        Part(Object real) {
            this.real = real;
        }

        public void fillFromAttributeList(Context context, AttributeSet attrs) {
            try {
                Method fill = real.getClass().getDeclaredMethod("fillFromAttributeList", Context.class, AttributeSet.class);
                fill.setAccessible(true);
                fill.invoke(real, context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("XML parser error in " + real.getClass().getSimpleName(), e);
            }
        }
    }

    /** The layout part; helperType is the helper type (1 barrier), isGuideline whether it is a guideline. */
    public static final class Layout extends Part {
        public int helperType;
        public boolean isGuideline;

        Layout(ConstraintSet.Layout real) {
            super(real);
            // Copied once here, so later changes to the real Layout's fields do not show in these.
            this.helperType = real.mHelperType;
            this.isGuideline = real.mIsGuideline;
        }
    }

    public int viewId;
    public final Part propertySet;
    public final Part motion;
    public final Layout layout;
    public final Part transform;
    public final HashMap<String, ConstraintAttribute> customConstraints;

    public ParsedConstraint(ConstraintSet.Constraint constraint) {
        this.propertySet = new Part(constraint.propertySet);
        this.motion = new Part(constraint.motion);
        this.layout = new Layout(constraint.layout);
        this.transform = new Part(constraint.transform);
        this.customConstraints = constraint.mCustomConstraints;
        try {
            Field id = ConstraintSet.Constraint.class.getDeclaredField("mViewId");
            id.setAccessible(true);
            this.viewId = id.getInt(constraint);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
