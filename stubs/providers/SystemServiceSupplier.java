// Stand-in for androidx.core.util.Supplier as DeviceServices names it (providers.SystemServiceSupplier):
// gives a system service on demand.
package providers;

public interface SystemServiceSupplier {
    Object get();
}
