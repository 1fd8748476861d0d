// Stands in for Glide (the entry class): holds the real Glide; with(context) is
// Glide.with(context), whose managers the app's generated module makes CustomRequestManager (see
// GeneratedAppGlideModuleImpl).
package com.bumptech.glide;

import android.content.Context;

public final class GlideApp {
    public final Glide glide;

    public GlideApp(Glide glide) {
        this.glide = glide;
    }

    /** Glide.with(context) */
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }
}
