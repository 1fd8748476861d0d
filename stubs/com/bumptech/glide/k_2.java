// Stands in for Glide's RequestBuilder under its shortened name com.bumptech.glide.k_2: a thin
// subclass of the real one; its shortened calls (the g7.a_2 options, D addListener, E_2 apply,
// G_2 clone, H into, J listener, K/L/M/N load) run the real methods.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import g7.a_2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class k_2 extends RequestBuilder implements a_2 {

    public k_2(b_2 glide, m_2 requestManager, Class cls, Context context) {
        super(glide.glide, requestManager, cls, context);
    }

    /** addListener(RequestListener) */
    public k_2 D(app.glide.d_2 listener) {
        return (k_2) addListener(listener);
    }

    /** apply(BaseRequestOptions) */
    public k_2 E_2(a_2 other) {
        return (k_2) apply((BaseRequestOptions) other);
    }

    /** clone() */
    public k_2 G_2() {
        return (k_2) super.clone();
    }

    /** into(ImageView) */
    public ViewTarget H(ImageView view) {
        return into(view);
    }

    /** listener(RequestListener): replaces the listeners. */
    public k_2 J(app.glide.d_2 listener) {
        return (k_2) listener(listener);
    }

    /** load(Uri) */
    public k_2 K(Uri uri) {
        return (k_2) load(uri);
    }

    /** load(String) */
    public k_2 L(String str) {
        return N(str);
    }

    /** load(Object) for a URL model. */
    public k_2 M(n6.d_2 model) {
        return N(model);
    }

    /** load(Object) */
    public k_2 N(Object model) {
        return (k_2) load(model);
    }
}
