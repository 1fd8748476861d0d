// Stands in for Glide's BaseRequestOptions under its shortened name g7.a_2: the chainable option
// calls that both the options (g7.e_2) and the request builder (com.bumptech.glide.k_2) answer;
// both are real BaseRequestOptions, and each call runs the real method named beside it.
package g7;

import android.content.res.Resources;

import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface a_2 {
    /** The implementor as the real options it is. */
    private BaseRequestOptions o() {
        return (BaseRequestOptions) this;
    }
    /** transform(Transformation<Bitmap>) */
    default a_2 A(media.decode.g_2 transformation) {
        return (a_2) o().transform(transformation);
    }

    /** apply(BaseRequestOptions) */
    default a_2 a(a_2 other) {
        return (a_2) o().apply((BaseRequestOptions) other);
    }

    /** circleCrop() */
    default a_2 C() {
        return (a_2) o().circleCrop();
    }

    /** centerInside() */
    default a_2 c() {
        return (a_2) o().centerInside();
    }

    /** centerCrop() */
    default a_2 d() {
        return (a_2) o().centerCrop();
    }

    /** clone() */
    default a_2 e_3() {
        return (a_2) o().clone();
    }

    /** decode(Class) */
    default a_2 f(Class resourceClass) {
        return (a_2) o().decode(resourceClass);
    }

    /** diskCacheStrategy(DiskCacheStrategy) */
    default a_2 g(q6.l_2 strategy) {
        return (a_2) o().diskCacheStrategy(strategy);
    }

    /** downsample(DownsampleStrategy) */
    default a_2 h(media.decode.m_2 strategy) {
        return (a_2) o().downsample(strategy);
    }

    /** lock() */
    default a_2 k() {
        return (a_2) o().lock();
    }

    /** optionalCenterCrop() */
    default a_2 l() {
        return (a_2) o().optionalCenterCrop();
    }

    /** optionalCenterInside() */
    default a_2 m() {
        return (a_2) o().optionalCenterInside();
    }

    /** optionalFitCenter() */
    default a_2 n() {
        return (a_2) o().optionalFitCenter();
    }

    /** override(width, height) */
    default a_2 p(int width, int height) {
        return (a_2) o().override(width, height);
    }

    /** fitCenter() */
    default a_2 q() {
        return (a_2) o().fitCenter();
    }

    /** set(Option, value) */
    default a_2 t(o6.g_2 option, Object value) {
        return (a_2) o().set(option.option, value);
    }

    /** transform(Transformation) */
    default a_2 u(o6.e_2 transformation) {
        return (a_2) o().transform(transformation);
    }

    /** dontTransform() */
    default a_2 v() {
        return (a_2) o().dontTransform();
    }

    /** theme(Theme) */
    default a_2 w(Resources.Theme theme) {
        return (a_2) o().theme(theme);
    }

    /** dontAnimate() */
    default a_2 x() {
        return (a_2) o().dontAnimate();
    }

    /** transform(Transformation<Bitmap>, isRequired): a required or an optional transform. */
    default a_2 z(media.decode.g_2 transformation, boolean required) {
        return (a_2) (required ? o().transform(transformation) : o().optionalTransform(transformation));
    }
}
