// Stands in for Glide's BaseRequestOptions under its shortened name g7.a_2: the chainable option
// calls that both the options (g7.e_2) and the request builder (com.bumptech.glide.k_2) answer;
// each maps onto the real BaseRequestOptions method named beside it.
package g7;

import android.content.res.Resources;

public interface a_2 {
    /** transform(Transformation<Bitmap>) */
    a_2 A(media.decode.g_2 transformation);

    /** apply(BaseRequestOptions) */
    a_2 a(a_2 other);

    /** circleCrop() */
    a_2 C();

    /** centerInside() */
    a_2 c();

    /** centerCrop() */
    a_2 d();

    /** clone() */
    a_2 e_3();

    /** decode(Class) */
    a_2 f(Class resourceClass);

    /** diskCacheStrategy(DiskCacheStrategy) */
    a_2 g(q6.l_2 strategy);

    /** downsample(DownsampleStrategy) */
    a_2 h(media.decode.m_2 strategy);

    /** lock() */
    a_2 k();

    /** optionalCenterCrop() */
    a_2 l();

    /** optionalCenterInside() */
    a_2 m();

    /** optionalFitCenter() */
    a_2 n();

    /** override(width, height) */
    a_2 p(int width, int height);

    /** fitCenter() */
    a_2 q();

    /** set(Option, value) */
    a_2 t(o6.g_2 option, Object value);

    /** transform(Transformation) */
    a_2 u(o6.e_2 transformation);

    /** dontTransform() */
    a_2 v();

    /** theme(Theme) */
    a_2 w(Resources.Theme theme);

    /** dontAnimate() */
    a_2 x();

    /** transform(Transformation<Bitmap>, isRequired): a required or an optional transform. */
    a_2 z(media.decode.g_2 transformation, boolean required);
}
