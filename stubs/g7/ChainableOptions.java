// Stands in for Glide's BaseRequestOptions: the chainable option calls that both the options
// (g7.AppRequestOptions) and the request builder (com.bumptech.glide.AppRequestBuilder) answer;
// both are real BaseRequestOptions, and each call runs the real method named beside it.
package g7;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Each default casts the implementor to BaseRequestOptions and casts the library call's result
 * back, so an implementor that is not a BaseRequestOptions, or a call whose result is not a
 * ChainableOptions, fails with ClassCastException.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public interface ChainableOptions {
    /** The implementor as the real options it is. */
    private BaseRequestOptions options() {
        return (BaseRequestOptions) this;
    }
    /** transform(Transformation<Bitmap>) */
    default ChainableOptions applyBitmapTransform(BitmapTransformation transformation) {
        return (ChainableOptions) options().transform(transformation);
    }

    /** apply(BaseRequestOptions) */
    default ChainableOptions applyOptions(ChainableOptions other) {
        return (ChainableOptions) options().apply((BaseRequestOptions) other);
    }

    /** circleCrop() */
    default ChainableOptions applyCircleCrop() {
        return (ChainableOptions) options().circleCrop();
    }

    /** centerInside() */
    default ChainableOptions applyCenterInside() {
        return (ChainableOptions) options().centerInside();
    }

    /** centerCrop() */
    default ChainableOptions applyCenterCrop() {
        return (ChainableOptions) options().centerCrop();
    }

    /** clone() */
    default ChainableOptions copyOptions() {
        return (ChainableOptions) options().clone();
    }

    /** decode(Class) */
    default ChainableOptions applyDecode(Class resourceClass) {
        return (ChainableOptions) options().decode(resourceClass);
    }

    /** diskCacheStrategy(DiskCacheStrategy) */
    default ChainableOptions applyDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (ChainableOptions) options().diskCacheStrategy(strategy);
    }

    /** downsample(DownsampleStrategy) */
    default ChainableOptions applyDownsample(DownsampleStrategy strategy) {
        return (ChainableOptions) options().downsample(strategy);
    }

    /** lock() */
    default ChainableOptions lockOptions() {
        return (ChainableOptions) options().lock();
    }

    /** optionalCenterCrop() */
    default ChainableOptions applyOptionalCenterCrop() {
        return (ChainableOptions) options().optionalCenterCrop();
    }

    /** optionalCenterInside() */
    default ChainableOptions applyOptionalCenterInside() {
        return (ChainableOptions) options().optionalCenterInside();
    }

    /** optionalFitCenter() */
    default ChainableOptions applyOptionalFitCenter() {
        return (ChainableOptions) options().optionalFitCenter();
    }

    /** override(width, height) */
    default ChainableOptions applyOverride(int width, int height) {
        return (ChainableOptions) options().override(width, height);
    }

    /** fitCenter() */
    default ChainableOptions applyFitCenter() {
        return (ChainableOptions) options().fitCenter();
    }

    /** set(Option, value) */
    default ChainableOptions applyOption(Option option, Object value) {
        return (ChainableOptions) options().set(option, value);
    }

    /** transform(Transformation) */
    default ChainableOptions applyTransform(Transformation transformation) {
        return (ChainableOptions) options().transform(transformation);
    }

    /** dontTransform() */
    default ChainableOptions applyNoTransform() {
        return (ChainableOptions) options().dontTransform();
    }

    /** theme(Theme) */
    default ChainableOptions applyTheme(Resources.Theme theme) {
        return (ChainableOptions) options().theme(theme);
    }

    /** dontAnimate() */
    default ChainableOptions applyNoAnimation() {
        return (ChainableOptions) options().dontAnimate();
    }

    /** transform(Transformation<Bitmap>, isRequired): a required or an optional transform. */
    default ChainableOptions applyBitmapTransform(BitmapTransformation transformation, boolean required) {
        return (ChainableOptions) (required ? options().transform(transformation) : options().optionalTransform(transformation));
    }
}
