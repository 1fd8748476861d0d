/*
 * Narrows the return types of the inherited request-builder API so chained calls keep yielding
 * CustomRequestBuilder. Nearly every override calls the parent and casts the result, and a cast
 * throws ClassCastException if the parent hands back an object of another class. A few overrides
 * reroute instead of mirroring the parent method: string and URL loads go through loadModel,
 * applyOptions through applyBuilderOptions, clone and copyOptions through copyBuilder, and
 * applyDownsample through this class's applyOption. CustomRequestManager.builderAs is the one
 * place in these files that constructs it.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.AppRequestBuilder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

public final class CustomRequestBuilder extends AppRequestBuilder {
    /**
     * Passes all four arguments unchanged; CustomRequestManager supplies itself as requestManager
     * and its own glideApp and builderContext fields.
     */
    public CustomRequestBuilder(

            com.bumptech.glide.GlideApp glide, com.bumptech.glide.AppRequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final g7.ChainableOptions applyBitmapTransform(BitmapTransformation uri) {
        // Unqualified call to the inherited two-argument overload with true as the flag; what the
        // flag controls is decided in that overload.
        return (CustomRequestBuilder) applyBitmapTransform(uri, true);
    }
    @Override
    public final g7.ChainableOptions applyCircleCrop() {
        return (CustomRequestBuilder) super.applyCircleCrop();
    }
    @Override
    public final AppRequestBuilder addRequestListener(RequestListener listener) {
        return (CustomRequestBuilder) super.addRequestListener(listener);
    }
    @Override
    public final AppRequestBuilder applyBuilderOptions(g7.ChainableOptions other) {
        return (CustomRequestBuilder) super.applyBuilderOptions(other);
    }
    @Override
    public final AppRequestBuilder copyBuilder() {
        return (CustomRequestBuilder) super.copyBuilder();
    }

    @Override
    public final AppRequestBuilder setRequestListener(RequestListener listener) {
        return (CustomRequestBuilder) super.setRequestListener(listener);
    }


    @Override
    public final AppRequestBuilder loadUri(Uri uri) {
        // Unlike loadString and loadUrl, a Uri goes to the parent's loadUri rather than straight
        // to loadModel.
        return (CustomRequestBuilder) super.loadUri(uri);
    }
    @Override
    public final AppRequestBuilder loadString(String str) {
         // Both model loaders route through loadModel.
         return (CustomRequestBuilder) loadModel(str);
    }
    @Override
    public final AppRequestBuilder loadUrl(GlideUrl model) {
        // loadModel is not overridden here, so the parent's version handles the GlideUrl; the cast
        // fails unless it returns a CustomRequestBuilder.
        return (CustomRequestBuilder) loadModel(model);
    }


    @Override
    public final g7.ChainableOptions applyOptions(g7.ChainableOptions other) {
        // Merging options goes through applyBuilderOptions, not the parent's applyOptions.
        return (CustomRequestBuilder) super.applyBuilderOptions(other);
    }


    @Override
    public final CustomRequestBuilder clone() {
        // clone and copyOptions both copy through copyBuilder.
        return (CustomRequestBuilder) super.copyBuilder();
    }
    @Override
    public final g7.ChainableOptions applyCenterCrop() {
        return (CustomRequestBuilder) super.applyCenterCrop();
    }
    @Override
    public final g7.ChainableOptions copyOptions() {
        return (CustomRequestBuilder) super.copyBuilder();
    }

    @Override
    public final g7.ChainableOptions applyDecode(Class cls) {
        return (CustomRequestBuilder) super.applyDecode(cls);
    }
     @Override
    public final g7.ChainableOptions applyDiskCacheStrategy(DiskCacheStrategy strategy) {
        return (CustomRequestBuilder) super.applyDiskCacheStrategy(strategy);
    }
    @Override
    public final g7.ChainableOptions applyDownsample(DownsampleStrategy mode) {
        // The value is stored under the DownsampleStrategy.OPTION option.
        return (CustomRequestBuilder) applyOption(DownsampleStrategy.OPTION, mode);
    }
    @Override
    public final g7.ChainableOptions lockOptions() {
        // lock() is inherited; returning the same instance rather than a copy lets callers keep
        // chaining on the locked builder.
        lock();
        return this;
    }
     @Override
    public final g7.ChainableOptions applyOptionalCenterCrop() {
        return (CustomRequestBuilder) super.applyOptionalCenterCrop();
    }
    @Override
    public final g7.ChainableOptions applyOptionalCenterInside() {
        return (CustomRequestBuilder) super.applyOptionalCenterInside();
    }

    @Override
    public final g7.ChainableOptions applyOptionalFitCenter() {
        return (CustomRequestBuilder) super.applyOptionalFitCenter();
    }

       @Override
    public final g7.ChainableOptions applyOverride(int width, int height) {
        // Width and height go to the parent unchecked; this override adds no range validation.
        return (CustomRequestBuilder) super.applyOverride(width, height);
    }
    @Override
    public final g7.ChainableOptions applyFitCenter() {
        return (CustomRequestBuilder) super.applyFitCenter();
    }
    @Override
    public final g7.ChainableOptions applyOption(Option option, Object value) {
        // Shared path for applyDownsample and any direct option set; option and value pass through
        // unchanged.
        return (CustomRequestBuilder) super.applyOption(option, value);
    }
    @Override
    public final g7.ChainableOptions applyTransform(Transformation transformation) {
        return (CustomRequestBuilder) super.applyTransform(transformation);
    }
    @Override
    public final g7.ChainableOptions applyNoTransform() {
        return (CustomRequestBuilder) super.applyNoTransform();
    }
        @Override
    public final g7.ChainableOptions applyTheme(Resources.Theme theme) {
        return (CustomRequestBuilder) super.applyTheme(theme);
    }
    @Override
    public final g7.ChainableOptions applyNoAnimation() {
        return (CustomRequestBuilder) super.applyNoAnimation();
    }

}
