// Stands in for Glide's RequestBuilder under its shortened name com.bumptech.glide.k_2: a thin
// subclass of the real one; its shortened calls (the g7.a_2 options, D addListener, E_2 apply,
// G_2 clone, H into, J listener, K/L/M/N load) run the real methods.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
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

    @Override
    public a_2 A(media.decode.g_2 transformation) {
        return (a_2) transform(transformation);
    }

    @Override
    public a_2 a(a_2 other) {
        return (a_2) apply((BaseRequestOptions) other);
    }

    @Override
    public a_2 C() {
        return (a_2) circleCrop();
    }

    @Override
    public a_2 c() {
        return (a_2) centerInside();
    }

    @Override
    public a_2 d() {
        return (a_2) centerCrop();
    }

    @Override
    public a_2 e_3() {
        return G_2();
    }

    @Override
    public a_2 f(Class resourceClass) {
        return (a_2) decode(resourceClass);
    }

    @Override
    public a_2 g(q6.l_2 strategy) {
        return (a_2) diskCacheStrategy(strategy);
    }

    @Override
    public a_2 h(media.decode.m_2 strategy) {
        return (a_2) downsample(strategy);
    }

    @Override
    public a_2 k() {
        return (a_2) lock();
    }

    @Override
    public a_2 l() {
        return (a_2) optionalCenterCrop();
    }

    @Override
    public a_2 m() {
        return (a_2) optionalCenterInside();
    }

    @Override
    public a_2 n() {
        return (a_2) optionalFitCenter();
    }

    @Override
    public a_2 p(int width, int height) {
        return (a_2) override(width, height);
    }

    @Override
    public a_2 q() {
        return (a_2) fitCenter();
    }

    @Override
    public a_2 t(o6.g_2 option, Object value) {
        return (a_2) set(option.option, value);
    }

    @Override
    public a_2 u(o6.e_2 transformation) {
        return (a_2) transform(transformation);
    }

    @Override
    public a_2 v() {
        return (a_2) dontTransform();
    }

    @Override
    public a_2 w(Resources.Theme theme) {
        return (a_2) theme(theme);
    }

    @Override
    public a_2 x() {
        return (a_2) dontAnimate();
    }

    @Override
    public a_2 z(media.decode.g_2 transformation, boolean required) {
        return (a_2) (required ? transform(transformation) : optionalTransform(transformation));
    }
}
