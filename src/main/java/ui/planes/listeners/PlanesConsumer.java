/*
 * Stores a spinner choice in one of PlanesFragment's selected fields, with the field chosen by a
 * selector fixed at construction. PlanesClickListener reads these fields when a send button is
 * pressed. The bundle selector also shows or hides the number input.
 */
package ui.planes.listeners;

import android.view.View;

import com.minobex.simple.ui.planes.PlanesFragment;

import java.util.function.Consumer;

public final class PlanesConsumer implements Consumer {
    public final int selector;
    public final PlanesFragment fragment;

    public PlanesConsumer(PlanesFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object option) {
        switch (this.selector) {
            case 0:
                this.fragment.selectedPlan = (PlanesOption) option;
                return;
            case 1:
                PlanesOption planesOption = (PlanesOption) option;
                this.fragment.selectedBundle = planesOption;
                // Example: choosing Añadir or Eliminar makes the input visible, while any other
                // title sets it to GONE, so it takes no layout space.
                boolean needsNumber = planesOption.title.equals("A\u00f1adir") || this.fragment.selectedBundle.title.equals("Eliminar");
                this.fragment.binding.inputLayout.setVisibility(needsNumber ? View.VISIBLE : View.GONE);
                return;
            case 2:
                this.fragment.selectedSms = (PlanesOption) option;
                return;
            case 3:
                this.fragment.selectedMinutes = (PlanesOption) option;
                return;
            // Any selector outside 0 to 3 lands here and sets selectedAmigo.
            default:
                this.fragment.selectedAmigo = (PlanesOption) option;
                return;
        }
    }
}
