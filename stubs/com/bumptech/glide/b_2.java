// Stands in for Glide (the entry class) under its shortened name com.bumptech.glide.b_2: holds the
// real Glide; c(context) is Glide.with(context), whose managers the app's generated module makes
// CustomRequestManager (see GeneratedAppGlideModuleImpl).
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final Glide glide;

    public b_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.with(context) */
    public static m_2 c(Context context) {
        return (m_2) Glide.with(context);
    }
}
