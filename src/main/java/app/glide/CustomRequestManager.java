/*
 * Request manager that makes the builders and stored options it produces use the Custom
 * subclasses. builderAs constructs a CustomRequestBuilder from the manager's glideApp and
 * builderContext fields, and builderAsDrawable goes through it; builderAsBitmap and loadString
 * cast the parent's result and throw ClassCastException if it is another builder class.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.AppRequestBuilder;
import com.bumptech.glide.AppRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import g7.AppRequestOptions;

public final class CustomRequestManager extends AppRequestManager {
    public CustomRequestManager(
    com.bumptech.glide.GlideApp componentHub, RequestManagerTreeNode treeNode, Lifecycle lifecycle, Context context) {
        super(componentHub, treeNode, lifecycle, context);
}
    @Override
    public final AppRequestBuilder builderAs(Class resourceClass) {
        return new CustomRequestBuilder(this.glideApp, this, resourceClass, this.builderContext);
    }
    @Override
    public final AppRequestBuilder builderAsBitmap() {
        return (CustomRequestBuilder) super.builderAsBitmap();
    }
    @Override
    public final AppRequestBuilder builderAsDrawable() {
        return (CustomRequestBuilder) builderAs(Drawable.class);
    }
    @Override
        public final AppRequestBuilder loadString(String uri) {
         return (CustomRequestBuilder) super.loadString(uri);
    }


    @Override
    public final void storeRequestOptions(AppRequestOptions options) {
        // Options already of the subclass are stored as given; anything else is first merged into
        // a fresh CustomRequestOptions through wrapOptions, so only CustomRequestOptions reach the
        // parent's storeRequestOptions.
        if (options instanceof CustomRequestOptions) {
            super.storeRequestOptions(options);
        } else {
            super.storeRequestOptions(new CustomRequestOptions().wrapOptions(options));
        }
    }
}
