/*
 * Request-options counterpart of CustomRequestBuilder: each override calls the parent and casts,
 * so chained calls keep the subclass type and throw ClassCastException if the parent returns
 * another class. applyBitmapTransform forwards to the inherited two-argument overload with true,
 * applyDownsample stores its strategy through this class's applyOption, and lockOptions returns
 * the same instance after lock(). wrapOptions is the entry
 * CustomRequestManager.storeRequestOptions uses to turn a plain AppRequestOptions into this
 * subclass. Unlike the builder, applyOptions here uses the parent's applyOptions rather than a
 * separate merge method.
 */
package app.glide;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import g7.AppRequestOptions;

/** Opciones de petición cuyos métodos encadenables devuelven esta misma clase. */
public final class CustomRequestOptions extends AppRequestOptions {

        @Override
        public final g7.ChainableOptions applyBitmapTransform(BitmapTransformation transformation) {
            // Passes true to the inherited two-argument overload, matching the builder's
            // applyBitmapTransform call.
            return (CustomRequestOptions) applyBitmapTransform(transformation, true);
        }

        @Override
        public final g7.ChainableOptions applyOptions(g7.ChainableOptions other) {
            // Merges other through the parent; wrapOptions uses the same parent method but accepts
            // a plain AppRequestOptions and returns the subclass type.
            return (CustomRequestOptions) super.applyOptions(other);
        }

        @Override
        public final g7.ChainableOptions applyCircleCrop() {
            return (CustomRequestOptions) super.applyCircleCrop();
        }

        @Override
        public final g7.ChainableOptions applyCenterInside() {
            return (CustomRequestOptions) super.applyCenterInside();
        }

        @Override
        public final CustomRequestOptions clone() {
            // clone delegates to the same copy as copyOptions.
            return (CustomRequestOptions) super.copyOptions();
        }

        @Override
        public final g7.ChainableOptions copyOptions() {
            return (CustomRequestOptions) super.copyOptions();
        }

        @Override
        public final g7.ChainableOptions applyDecode(Class model) {
            return (CustomRequestOptions) super.applyDecode(model);
        }

        @Override
        public final g7.ChainableOptions applyDiskCacheStrategy(DiskCacheStrategy strategy) {
            return (CustomRequestOptions) super.applyDiskCacheStrategy(strategy);
        }

        @Override
        public final g7.ChainableOptions applyDownsample(DownsampleStrategy clazz) {
            // The value is stored under the DownsampleStrategy.OPTION option.
            return (CustomRequestOptions) applyOption(DownsampleStrategy.OPTION, clazz);
        }

        @Override
        public final g7.ChainableOptions lockOptions() {
            // Returns this instead of a copy, so callers keep chaining on the locked object.
            lock();
            return this;
        }

        @Override
        public final g7.ChainableOptions applyOptionalCenterCrop() {
            return (CustomRequestOptions) super.applyOptionalCenterCrop();
        }

        @Override
        public final g7.ChainableOptions applyOptionalCenterInside() {
            return (CustomRequestOptions) super.applyOptionalCenterInside();
        }

        @Override
        public final g7.ChainableOptions applyOptionalFitCenter() {
            return (CustomRequestOptions) super.applyOptionalFitCenter();
        }

        @Override
        public final g7.ChainableOptions applyOverride(int width, int height) {
            // Dimensions pass through unchecked.
            return (CustomRequestOptions) super.applyOverride(width, height);
        }

        @Override
        public final g7.ChainableOptions applyFitCenter() {
            return (CustomRequestOptions) super.applyFitCenter();
        }

        @Override
        public final g7.ChainableOptions applyOption(Option option, Object value) {
            // Common path for every option set on this class, including applyDownsample.
            return (CustomRequestOptions) super.applyOption(option, value);
        }

        @Override
        public final g7.ChainableOptions applyTransform(Transformation transformation) {
            return (CustomRequestOptions) super.applyTransform(transformation);
        }

        @Override
        public final g7.ChainableOptions applyNoTransform() {
            return (CustomRequestOptions) super.applyNoTransform();
        }

        @Override
        public final g7.ChainableOptions applyTheme(Resources.Theme theme) {
            return (CustomRequestOptions) super.applyTheme(theme);
        }
        /**
         * Merges other options into these, returning this class for storeRequestOptions() in the manager.
         */
        public final CustomRequestOptions wrapOptions(AppRequestOptions other) {
            // Calls super.applyOptions directly, skipping this class's override; on a fresh
            // instance, as the manager passes, the merge starts from newly constructed options.
            return (CustomRequestOptions) super.applyOptions(other);
        }
    }
