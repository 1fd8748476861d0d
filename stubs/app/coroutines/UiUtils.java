// Stands in for two small static helpers the build merged under one name: finishLoading closes the
// shared "Cargando..." dialog (ProgressDialogs), getColorStateList is Material's
// MaterialResources.getColorStateList (handed on to the real class).
package app.coroutines;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class UiUtils {
    private UiUtils() {
    }

    public static void finishLoading() {
        ProgressDialogs.dismiss();
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
