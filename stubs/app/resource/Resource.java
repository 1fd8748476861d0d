// Stands in for Glide's Resource (shortened name app.resource.Resource): the real interface, a
// pooled value with its class, size and recycle.
package app.resource;

public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
