// Stands in for Glide's RequestManager under its shortened name com.bumptech.glide.m_2: a thin
// subclass of the real one. g is the Glide it was made for, h its context; l is as(Class) (every
// typed builder Glide makes goes through it), m asBitmap, n asDrawable, p load(String) and s
// setRequestOptions.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class m_2 extends RequestManager {
    public final b_2 g;
    public final Context h;

    public m_2(b_2 glide, d7.g_2 treeNode, b9.f_2 lifecycle, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.g = glide;
        this.h = context;
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return l(resourceClass);
    }

    /** as(Class): a builder for the given resource class. */
    public k_2 l(Class resourceClass) {
        return new k_2(g, this, resourceClass, h);
    }

    /** asBitmap() */
    public k_2 m() {
        return (k_2) asBitmap();
    }

    /** asDrawable() */
    public k_2 n() {
        return (k_2) asDrawable();
    }

    /** load(String) */
    public k_2 p(String uri) {
        return (k_2) load(uri);
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        // Options set by Glide itself (the defaults) come through s too.
        s(options instanceof g7.e_2 ? (g7.e_2) options : (g7.e_2) new g7.e_2().apply(options));
    }

    /** setRequestOptions(RequestOptions) */
    public void s(g7.e_2 options) {
        super.setRequestOptions(options);
    }
}
