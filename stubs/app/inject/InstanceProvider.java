// Stands in for a provider of one instance (Glide's GlideSuppliers.GlideSupplier / javax Provider).
package app.inject;

public interface InstanceProvider {
    Object get();
}
