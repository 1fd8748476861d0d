/*
 * Bridges a spinner to the planes screen. On each selection it looks up the chosen PlanesOption by
 * position, shows its displayText in a label and hands the option to a Consumer such as
 * PlanesConsumer.
 */
package ui.planes.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.minobex.simple.ui.planes.PlanesFragment;

import java.util.List;
import java.util.function.Consumer;

public final class PlanesSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Consumer selectionConsumer;
    public final TextView label;

    /**
     * Nothing is cleared here, so the last stored choice stays in the fragment.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public final List items;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The lookup is by position, so items must be in the same order as the spinner's adapter.
        PlanesOption planesOption = (PlanesOption) this.items.get(position);
        this.label.setText(planesOption.displayText);
        this.selectionConsumer.accept(planesOption);
    }

    public PlanesSpinnerListener(PlanesFragment planesFragment, List items, TextView label, Consumer selectionConsumer) {
        this.items = items;
        this.label = label;
        this.selectionConsumer = selectionConsumer;
    }
}
