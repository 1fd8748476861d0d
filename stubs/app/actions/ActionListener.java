// Stands in for Material's TextInputLayout end-icon listener that refreshes the icon's tooltip
// (app.actions.ActionListener).
package app.actions;

public interface ActionListener {
    void updateTooltip();
}
