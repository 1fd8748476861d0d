// Stands in for androidx.core's Supplier as the USSD screens name it (app.view.ValueProvider).
package app.view;

public interface ValueProvider extends androidx.core.util.Supplier<Object> {
}
