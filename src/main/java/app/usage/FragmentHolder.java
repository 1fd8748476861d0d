/*
 * Keeps a reference to the charts fragment as a chart value-selection listener.
 */
package app.usage;

import com.minobex.simple.ui.charts.GraficasFragment;

import w7.OnChartValueSelectedListener;

public final class FragmentHolder implements OnChartValueSelectedListener {
    public final GraficasFragment fragment;

    public FragmentHolder(GraficasFragment fragment) {
        this.fragment = fragment;
    }
}
