package ui.planes.listeners;

import com.minobex.simple.ui.planes.PlanesFragment;

import java.util.function.Consumer;

/**
 * One consumer class serves several pickers; selector chooses which fragment field receives the
 * picked option.
 */
public final class PlanesConsumer implements Consumer {
    public final int selector;
    public final PlanesFragment fragment;

    public PlanesConsumer(PlanesFragment planesFragment, int i) {
        this.selector = i;
        this.fragment = planesFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                this.fragment.selectedPlan = (PlanesOption) obj;
                return;
            case 1:
                PlanesOption planesOption = (PlanesOption) obj;
                this.fragment.selectedBundle = planesOption;
                // Adding or removing needs a phone number, so the number field shows only for
                // these two titles.
                boolean needsNumber = planesOption.title.equals("A\u00f1adir") || this.fragment.selectedBundle.title.equals("Eliminar");
                // 0 is VISIBLE and 8 is GONE.
                this.fragment.binding.inputLayout.setVisibility(needsNumber ? 0 : 8);
                return;
            case 2:
                this.fragment.selectedSms = (PlanesOption) obj;
                return;
            case 3:
                this.fragment.selectedMinutes = (PlanesOption) obj;
                return;
            // Any selector other than 0 to 3 stores into selectedAmigo.
            default:
                this.fragment.selectedAmigo = (PlanesOption) obj;
                return;
        }
    }
}
