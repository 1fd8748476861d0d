package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b9.f_2;

import com.bumptech.glide.k_2;
import com.bumptech.glide.m_2;

import d7.g_2;

import g7.e_2;

/**
 * Creates custom builders so loads started here get the narrowed return types.
 */
public final class CustomRequestManager extends m_2 {
    public CustomRequestManager(
    com.bumptech.glide.b_2 componentHub, g_2 treeNode, f_2 lifecycle, Context context) {
        super(componentHub, treeNode, lifecycle, context);
}
    @Override
    public final k_2 l(Class resourceClass) {
        // Every typed builder from this manager is a CustomRequestBuilder.
        return new CustomRequestBuilder(this.g, this, resourceClass, this.h);
    }
    @Override
    public final k_2 m() {
        return (CustomRequestBuilder) super.m();
    }
    @Override
    public final k_2 n() {
        return (CustomRequestBuilder) l(Drawable.class);
    }
    @Override
        public final k_2 p(String uri) {
         return (CustomRequestBuilder) super.p(uri);
    }


    @Override
    public final void s(e_2 options) {
        // Options of another class are merged into a new CustomRequestOptions first, so the stored
        // options always have this type.
        if (options instanceof CustomRequestOptions) {
            super.s(options);
        } else {
            super.s(new CustomRequestOptions().wrapOptions(options));
        }
    }
}
