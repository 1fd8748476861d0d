// Stands in for Glide's RequestOptions under its shortened name g7.e_2: a thin subclass of the real
// RequestOptions whose shortened calls (g7.a_2) run the real methods.
package g7;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions implements a_2 {

    @Override
    public a_2 A(media.decode.g_2 transformation) {
        return (a_2) transform(transformation);
    }

    @Override
    public a_2 a(a_2 other) {
        return (a_2) apply((BaseRequestOptions<?>) other);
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
        return (a_2) super.clone();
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
    @SuppressWarnings("unchecked")
    public a_2 t(o6.g_2 option, Object value) {
        return (a_2) set(option.option, value);
    }

    @Override
    @SuppressWarnings("unchecked")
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
