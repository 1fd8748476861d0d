// Stands in for small static helpers of libraries, not public there: Material's
// MaterialColors.resolveColor, navigation-ui's NavigationUI.matchDestination and Kotlin's
// SetBuilder.build.
package com.bumptech.glide;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class StaticHelpers {
    private StaticHelpers() {
    }

    /** matchDestination: destId is the destination or one of the graphs that hold it. */
    public static boolean matchDestination(int destId, r1.NavDestination destination) {
        for (r1.NavDestination d = destination; d != null; d = d.parent) {
            if (d.getId() == destId) return true;
        }
        return false;
    }

    /** buildSet's end: the filled set, frozen. */
    public static xa.SetBuilder build(xa.SetBuilder builder) {
        return builder.build();
    }

    /** The colour a resolved theme attribute stands for (a colour resource or a literal colour). */
    public static int resolveColor(Context context, TypedValue typedValue) {
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }
}
