// Stand-in for ConstraintLayout's ConstraintAttribute (shortened name d0.b_2): a(...) is parse, which
// reads a CustomAttribute/CustomMethod tag into the map.
package d0;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintAttribute;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class b_2 {

    private b_2() {
    }

    public static void a(Context context, XmlPullParser parser, HashMap<String, ConstraintAttribute> custom) {
        ConstraintAttribute.parse(context, parser, custom);
    }
}
