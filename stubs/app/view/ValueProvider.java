// Stands in for androidx.core's Supplier as the USSD screens name it (app.view.ValueProvider).
package app.view;

public interface ValueProvider extends t0.f_2 {
}
