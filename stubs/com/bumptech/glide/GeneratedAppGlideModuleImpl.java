// Stands in for the app's annotation-generated Glide module (the class Glide looks up by this
// name): its request manager factory makes app.glide.CustomRequestManager, so loads get the
// custom builders and options. It registers the app's SVG decoder and renders the SVG to a
// PictureDrawable, so SVG loads have a path.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import app.glide.CustomRequestManager;
import app.resource.TypedResourceDecoder;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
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
    @SuppressWarnings("unchecked")
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(InputStream.class, SVG.class, (ResourceDecoder) new TypedResourceDecoder(1))
                .register(SVG.class, PictureDrawable.class, (svg, options) ->
                        new SimpleResource<>(new PictureDrawable(svg.get().renderToPicture())));
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return (glide, lifecycle, treeNode, context) -> new CustomRequestManager(
                new GlideApp(glide), treeNode, lifecycle, context);
    }
}
