/*
 * Holds the chart screen's views. The constructor takes seventeen views by position and keeps
 * seven under their id names. All thirteen text views get a role name, and ten of them, tvDetalle
 * and the tvStat and tvUltimoFecha views, are kept only under that role name, so code must reach
 * them that way.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binding of fragment_graficas. The text views are also reachable under the names the chart
 * observer uses for what they show (titleText, currentValueText, predictionText...).
 */
public final class FragmentGraficasBinding {
    public final LinearLayout rootView;
    public final LineChart chart;
    public final TextView lblPeriodo;
    public final MaterialButtonToggleGroup toggleRango;
    public final MaterialButtonToggleGroup toggleTipo;
    public final TextView tvPrediccion;
    public final TextView tvUltimo;

    public final TextView titleText;
    public final TextView hintText;
    public final TextView predictionText;
    public final TextView todayText;
    public final TextView yesterdayText;
    public final TextView totalSpentText;
    public final TextView comparisonText;
    public final TextView peakDayText;
    public final TextView peakDayDateText;
    public final TextView rechargeCountText;
    public final TextView lastRechargeText;
    public final TextView currentValueText;
    public final TextView updatedText;

    /**
     * Twelve TextView parameters follow the two toggle groups in a row: an argument moved by one
     * place still compiles and puts, for example, yesterday's figure into todayText.
     */
    public FragmentGraficasBinding(LinearLayout rootView, LineChart chart, TextView lblPeriodo,
                                   MaterialButtonToggleGroup toggleRango, MaterialButtonToggleGroup toggleTipo,
                                   TextView tvDetalle, TextView tvPrediccion, TextView tvStatHoy,
                                   TextView tvStatHoySub, TextView tvStatPeriodo, TextView tvStatPeriodoSub,
                                   TextView tvStatPico, TextView tvStatPicoSub, TextView tvStatRecargas,
                                   TextView tvStatRecargasSub, TextView tvUltimo, TextView tvUltimoFecha) {
        this.rootView = rootView;
        this.chart = chart;
        this.lblPeriodo = lblPeriodo;
        this.toggleRango = toggleRango;
        this.toggleTipo = toggleTipo;
        this.tvPrediccion = tvPrediccion;
        this.tvUltimo = tvUltimo;
        // lblPeriodo, tvPrediccion and tvUltimo are each stored twice, so titleText,
        // predictionText and currentValueText point at those same views.
        this.titleText = lblPeriodo;
        this.hintText = tvDetalle;
        this.predictionText = tvPrediccion;
        // Each tvStat pair maps its main view then its Sub view: tvStatHoy becomes todayText and
        // tvStatHoySub yesterdayText, down to tvStatRecargasSub as lastRechargeText.
        this.todayText = tvStatHoy;
        this.yesterdayText = tvStatHoySub;
        this.totalSpentText = tvStatPeriodo;
        this.comparisonText = tvStatPeriodoSub;
        this.peakDayText = tvStatPico;
        this.peakDayDateText = tvStatPicoSub;
        this.rechargeCountText = tvStatRecargas;
        this.lastRechargeText = tvStatRecargasSub;
        this.currentValueText = tvUltimo;
        this.updatedText = tvUltimoFecha;
    }
}
