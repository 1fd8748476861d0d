// Stand-in for ConstraintLayout's ConstraintSet.Constraint (shortened name d0.j) as the XML states
// parser fills it: a wrapper of a real Constraint; a is the view id, b/c/d/e its property set,
// motion, layout and transform parts (a(context, attrs) fills one from a child tag's attributes,
// through the library's own package-private parser), f its custom attributes.
package d0;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class j {

    /** One part of the constraint (PropertySet, Motion, Layout or Transform). */
    public static class Part {
        public final Object real;

        Part(Object real) {
            this.real = real;
        }

        /** fillFromAttributeList. */
        public void a(Context context, AttributeSet attrs) {
            try {
                Method fill = real.getClass().getDeclaredMethod("fillFromAttributeList", Context.class, AttributeSet.class);
                fill.setAccessible(true);
                fill.invoke(real, context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("XML parser error in " + real.getClass().getSimpleName(), e);
            }
        }
    }

    /** The layout part; h0 is the helper type (1 barrier), a whether it is a guideline. */
    public static final class Layout extends Part {
        public int h0;
        public boolean a;

        Layout(ConstraintSet.Layout real) {
            super(real);
            this.h0 = real.mHelperType;
            this.a = real.mIsGuideline;
        }
    }

    public int a;
    public final Part b;
    public final Part c;
    public final Layout d;
    public final Part e;
    public final HashMap<String, ConstraintAttribute> f;

    public j(ConstraintSet.Constraint constraint) {
        this.b = new Part(constraint.propertySet);
        this.c = new Part(constraint.motion);
        this.d = new Layout(constraint.layout);
        this.e = new Part(constraint.transform);
        this.f = constraint.mCustomConstraints;
        try {
            Field id = ConstraintSet.Constraint.class.getDeclaredField("mViewId");
            id.setAccessible(true);
            this.a = id.getInt(constraint);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
