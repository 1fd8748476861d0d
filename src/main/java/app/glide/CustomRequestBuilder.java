package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.k_2;

import o6.e_2;

import q6.l_2;

import media.decode.g_2;
import media.decode.m_2;

/**
 * Each override casts the parent's result so chained calls keep returning this builder type.
 */
public final class CustomRequestBuilder extends k_2 {
    public CustomRequestBuilder(

            com.bumptech.glide.b_2 glide, com.bumptech.glide.m_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final g7.a_2 A(g_2 uri) {
        return (CustomRequestBuilder) z(uri, true);
    }
    @Override
    public final g7.a_2 C() {
        return (CustomRequestBuilder) super.C();
    }
    @Override
    public final k_2 D(d_2 listener) {
        return (CustomRequestBuilder) super.D(listener);
    }
    @Override
    public final k_2 E_2(g7.a_2 other) {
        return (CustomRequestBuilder) super.E_2(other);
    }
    @Override
    public final k_2 G_2() {
        return (CustomRequestBuilder) super.G_2();
    }

    @Override
    public final k_2 J(d_2 listener) {
        return (CustomRequestBuilder) super.J(listener);
    }


    @Override
    public final k_2 K(Uri uri) {
        return (CustomRequestBuilder) super.K(uri);
    }
    @Override
    public final k_2 L(String str) {
         // Both model loaders route through N.
         return (CustomRequestBuilder) N(str);
    }
    @Override
    public final k_2 M(n6.d_2 model) {
        return (CustomRequestBuilder) N(model);
    }


    @Override
    public final g7.a_2 a(g7.a_2 other) {
        // Merging options goes through E_2, not the parent's a.
        return (CustomRequestBuilder) super.E_2(other);
    }


    @Override
    public final CustomRequestBuilder clone() {
        // clone and e_3 both copy through G_2.
        return (CustomRequestBuilder) super.G_2();
    }
    @Override
    public final g7.a_2 d() {
        return (CustomRequestBuilder) super.d();
    }
    @Override
    public final g7.a_2 e_3() {
        return (CustomRequestBuilder) super.G_2();
    }

    @Override
    public final g7.a_2 f(Class cls) {
        return (CustomRequestBuilder) super.f(cls);
    }
     @Override
    public final g7.a_2 g(l_2 strategy) {
        return (CustomRequestBuilder) super.g(strategy);
    }
    @Override
    public final g7.a_2 h(m_2 mode) {
        // The value is stored under the m_2.g option.
        return (CustomRequestBuilder) t(m_2.g, mode);
    }
    @Override
    public final g7.a_2 k() {
        // Sets the flag on this builder and returns it without copying.
        lock();
        return this;
    }
     @Override
    public final g7.a_2 l() {
        return (CustomRequestBuilder) super.l();
    }
    @Override
    public final g7.a_2 m() {
        return (CustomRequestBuilder) super.m();
    }

    @Override
    public final g7.a_2 n() {
        return (CustomRequestBuilder) super.n();
    }

       @Override
    public final g7.a_2 p(int width, int height) {
        return (CustomRequestBuilder) super.p(width, height);
    }
    @Override
    public final g7.a_2 q() {
        return (CustomRequestBuilder) super.q();
    }
    @Override
    public final g7.a_2 t(o6.g_2 option, Object value) {
        return (CustomRequestBuilder) super.t(option, value);
    }
    @Override
    public final g7.a_2 u(e_2 transformation) {
        return (CustomRequestBuilder) super.u(transformation);
    }
    @Override
    public final g7.a_2 v() {
        return (CustomRequestBuilder) super.v();
    }
        @Override
    public final g7.a_2 w(Resources.Theme theme) {
        return (CustomRequestBuilder) super.w(theme);
    }
    @Override
    public final g7.a_2 x() {
        return (CustomRequestBuilder) super.x();
    }

}
