// Stands in for Glide's RequestManager: a thin subclass of the real one. glideApp is the Glide it
// was made for, builderContext its context; builderAs is as(Class) (every typed builder Glide makes
// goes through it), builderAsBitmap asBitmap, builderAsDrawable asDrawable, loadString load(String)
// and storeRequestOptions setRequestOptions.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public final GlideApp glideApp;
    public final Context builderContext;

    public AppRequestManager(GlideApp glide, RequestManagerTreeNode treeNode, Lifecycle lifecycle, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.glideApp = glide;
        this.builderContext = context;
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return builderAs(resourceClass);
    }

    /** as(Class): a builder for the given resource class. */
    public AppRequestBuilder builderAs(Class resourceClass) {
        return new AppRequestBuilder(glideApp, this, resourceClass, builderContext);
    }

    /** asBitmap() */
    public AppRequestBuilder builderAsBitmap() {
        return (AppRequestBuilder) asBitmap();
    }

    /** asDrawable() */
    public AppRequestBuilder builderAsDrawable() {
        return (AppRequestBuilder) asDrawable();
    }

    /** load(String) */
    public AppRequestBuilder loadString(String uri) {
        return (AppRequestBuilder) load(uri);
    }

    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        // Options set by Glide itself (the defaults) come through storeRequestOptions too.
        storeRequestOptions(options instanceof g7.AppRequestOptions ? (g7.AppRequestOptions) options : (g7.AppRequestOptions) new g7.AppRequestOptions().apply(options));
    }

    /** setRequestOptions(RequestOptions) */
    public void storeRequestOptions(g7.AppRequestOptions options) {
        super.setRequestOptions(options);
    }
}
