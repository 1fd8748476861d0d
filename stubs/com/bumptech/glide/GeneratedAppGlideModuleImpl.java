// Stands in for the app's annotation-generated Glide module (the class Glide looks up by this
// name): its request manager factory makes app.glide.CustomRequestManager, so loads get the
// custom builders and options.
package com.bumptech.glide;

import android.content.Context;

import app.glide.CustomRequestManager;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new CustomRequestManager(
                new b_2(glide), new d7.g_2(treeNode), new b9.f_2(lifecycle), context);
    }
}
