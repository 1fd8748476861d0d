// Stands in for Glide's RequestBuilder: a thin subclass of the real one; its own calls (the
// g7.ChainableOptions options, addRequestListener, applyBuilderOptions, copyBuilder,
// setRequestListener and the load calls) run the real methods.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import g7.ChainableOptions;

@SuppressWarnings({"rawtypes", "unchecked"})
public class AppRequestBuilder extends RequestBuilder implements ChainableOptions {

    public AppRequestBuilder(GlideApp glide, AppRequestManager requestManager, Class cls, Context context) {
        super(glide.glide, requestManager, cls, context);
    }

    /** addListener(RequestListener) */
    public AppRequestBuilder addRequestListener(RequestListener listener) {
        return (AppRequestBuilder) addListener(listener);
    }

    /** apply(BaseRequestOptions) */
    public AppRequestBuilder applyBuilderOptions(ChainableOptions other) {
        return (AppRequestBuilder) apply((BaseRequestOptions) other);
    }

    /** clone() */
    public AppRequestBuilder copyBuilder() {
        return (AppRequestBuilder) super.clone();
    }

    /** listener(RequestListener): replaces the listeners. */
    public AppRequestBuilder setRequestListener(RequestListener listener) {
        return (AppRequestBuilder) listener(listener);
    }

    /** load(Uri) */
    public AppRequestBuilder loadUri(Uri uri) {
        return (AppRequestBuilder) load(uri);
    }

    /** load(String) */
    public AppRequestBuilder loadString(String str) {
        return loadModel(str);
    }

    /** load(Object) for a URL model. */
    public AppRequestBuilder loadUrl(GlideUrl model) {
        return loadModel(model);
    }

    /** load(Object) */
    public AppRequestBuilder loadModel(Object model) {
        return (AppRequestBuilder) load(model);
    }
}
