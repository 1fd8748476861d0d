/*
 * Charts the consumption history of the selected SIM for one metric over a chosen number of days.
 * Two toggle groups change metric and rangeDays, and loadUsage rebuilds a Room
 * invalidation-tracker LiveData over consumo_historial. That LiveData re-emits whenever the table
 * changes. The query starts two ranges back, and UsageChartObserver also receives the start of the
 * current range. The unit and formatting helpers are public and depend on the current metric.
 * onCreateView must run before onViewCreated fills in the chart; both view-bound fields are
 * cleared in onDestroyView.
 */
package com.minobex.simple.ui.charts;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.account2.AccountStore;
import axes.XAxisPosition;
import colors.ColorAlpha;
import databinding.FragmentGraficasBinding;
import entities.ConsumptionRecord;
import app.ui.FragmentBase;
import app.consumption.ConsumptionHistoryQuery;
import app.listeners.ListenerDispatcher;
import livedata.TableLiveData;
import theme.ThemeAttrs;
import app.usage.FragmentHolder;
import app.usage.ToggleCheckedListener;
import app.usage.UsageChartObserver;
import util.Helpers;
import viewmodel.ChartsViewModel;

import com.minobex.simple.R;
import com.minobex.simple.utils.ussd.db.AppDatabase_Impl;
import com.bumptech.glide.StaticHelpers;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.ranges.RangesKt;

public class GraficasFragment extends FragmentBase {

    public FragmentGraficasBinding binding;
    public ChartsViewModel viewModel;
    public TableLiveData usageLiveData;
    /**
     * Passed to the history query and compared to "DATOS" to decide whether values need MB
     * conversion and GB/MB formatting.
     */
    public String metric = "SALDO";
    /**
     * Length of the current period in days; the query covers twice this span.
     */
    public int rangeDays = 7;
    /**
     * Gray only until onViewCreated derives it from the theme's colorOnSurface.
     */
    public int lineColor = Color.GRAY;
    public AccountStore simHelper;
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("EEE dd/MM HH:mm", Locale.getDefault());
    public long lastUpdate;
    public String periodLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simHelper = new AccountStore(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_graficas, container, false);
        int id;
        // Each failed lookup breaks out with id still holding the missing view's ID, so the
        // exception after the block can name it. The six buttons are only checked for presence and
        // are not stored in the binding.
        bind:
        {
            id = R.id.btn30d;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.btn7d;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.btnDatos;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.btnMinutos;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.btnSaldo;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.btnSms;
            if ((Button) Helpers.findChildViewById(view, id) == null) break bind;
            id = R.id.chart;
            var chart = (LineChart) Helpers.findChildViewById(view, id);
            if (chart == null) break bind;
            id = R.id.lblPeriodo;
            var lblPeriodo = (TextView) Helpers.findChildViewById(view, id);
            if (lblPeriodo == null) break bind;
            id = R.id.toggleRango;
            var toggleRango = (MaterialButtonToggleGroup) Helpers.findChildViewById(view, id);
            if (toggleRango == null) break bind;
            id = R.id.toggleTipo;
            var toggleTipo = (MaterialButtonToggleGroup) Helpers.findChildViewById(view, id);
            if (toggleTipo == null) break bind;
            id = R.id.tvDetalle;
            var tvDetalle = (TextView) Helpers.findChildViewById(view, id);
            if (tvDetalle == null) break bind;
            id = R.id.tvPrediccion;
            var tvPrediccion = (TextView) Helpers.findChildViewById(view, id);
            if (tvPrediccion == null) break bind;
            id = R.id.tvStatHoy;
            var tvStatHoy = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatHoy == null) break bind;
            id = R.id.tvStatHoySub;
            var tvStatHoySub = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatHoySub == null) break bind;
            id = R.id.tvStatPeriodo;
            var tvStatPeriodo = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatPeriodo == null) break bind;
            id = R.id.tvStatPeriodoSub;
            var tvStatPeriodoSub = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatPeriodoSub == null) break bind;
            id = R.id.tvStatPico;
            var tvStatPico = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatPico == null) break bind;
            id = R.id.tvStatPicoSub;
            var tvStatPicoSub = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatPicoSub == null) break bind;
            id = R.id.tvStatRecargas;
            var tvStatRecargas = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatRecargas == null) break bind;
            id = R.id.tvStatRecargasSub;
            var tvStatRecargasSub = (TextView) Helpers.findChildViewById(view, id);
            if (tvStatRecargasSub == null) break bind;
            id = R.id.tvUltimo;
            var tvUltimo = (TextView) Helpers.findChildViewById(view, id);
            if (tvUltimo == null) break bind;
            id = R.id.tvUltimoFecha;
            var tvUltimoFecha = (TextView) Helpers.findChildViewById(view, id);
            if (tvUltimoFecha == null) break bind;

            // The inflated root is assumed to be a LinearLayout, since the binding stores it as
            // such.
            var layout = (LinearLayout) view;
            binding = new FragmentGraficasBinding(layout, chart, lblPeriodo, toggleRango, toggleTipo, tvDetalle,
                    tvPrediccion, tvStatHoy, tvStatHoySub, tvStatPeriodo, tvStatPeriodoSub, tvStatPico,
                    tvStatPicoSub, tvStatRecargas, tvStatRecargasSub, tvUltimo, tvUltimoFecha);
            return layout;
        }
        // Reached only when a required child view is absent from the layout
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of that activity shares this ViewModel and its
        // repository.
        viewModel = (ChartsViewModel) new ViewModelProvider(requireActivity())
                .get(ChartsViewModel.class);
        int onSurface = StaticHelpers.resolveColor(binding.chart.getContext(), ThemeAttrs.resolve(binding.chart, R.attr.colorOnSurface));
        // Alpha 0x96 is 150 of 255, about 59% opacity, for text and the line; the grid gets 0x1E,
        // 30 of 255, about 12%.
        lineColor = ColorAlpha.withAlpha(onSurface, 0x96);
        int grid = ColorAlpha.withAlpha(onSurface, 0x1E);

        binding.chart.getDescription().enabled = false;
        binding.chart.getLegend().enabled = false;
        binding.chart.getAxisRight().enabled = false;
        binding.chart.setNoDataText("Sin datos en este rango");
        // Dragging and both scale axes are disabled, so the chart stays fixed to the loaded range.
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleXEnabled(false);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setExtraBottomOffset(8f);

        var x = binding.chart.getXAxis();
        x.position = XAxisPosition.BOTTOM;
        x.textColor = lineColor;
        // coerceIn(11, 6, 24) simply yields 11, as 11 already lies inside the 6 to 24 range.
        x.textSize = RangesKt.coerceIn(11f, 6f, 24f);
        x.drawGridLines = false;
        x.drawAxisLine = false;
        // Asks for 5 labels, clamped to the axis's own minimum and maximum label counts.
        x.labelCount = Math.min(Math.max(5, x.minLabelCount), x.maxLabelCount);

        var y = binding.chart.getAxisLeft();
        y.textColor = lineColor;
        y.textSize = RangesKt.coerceIn(11f, 6f, 24f);
        y.drawAxisLine = false;
        y.gridColor = grid;
        y.gridLineWidth = 1f;
        y.gridDashEffect = new DashPathEffect(new float[]{10f, 10f}, 0f);
        // The fields are set directly, so axisRange is recomputed by hand from the current maximum
        // and the zero minimum.
        y.customAxisMin = true;
        y.axisMinimum = 0f;
        y.axisRange = Math.abs(y.axisMaximum - y.axisMinimum);
        y.labelCount = Math.min(Math.max(5, y.minLabelCount), y.maxLabelCount);
        y.valueFormatter = new ListenerDispatcher(20, this);

        binding.chart.setOnChartValueSelectedListener(new FragmentHolder(this));

        // The initial buttons are checked before the listeners are attached, so the start state
        // triggers no callbacks; loadUsage is then called once explicitly.
        binding.toggleTipo.check(R.id.btnSaldo);
        binding.toggleRango.check(R.id.btn7d);
        // The same listener class receives 0 for the type group and 1 for the range group.
        binding.toggleTipo.addOnButtonCheckedListener(new ToggleCheckedListener(0, this));
        binding.toggleRango.addOnButtonCheckedListener(new ToggleCheckedListener(1, this));

        loadUsage();
    }

    public void loadUsage() {
        // Removing the old observers keeps a previous query from still driving the chart after
        // metric or range changes.
        if (usageLiveData != null) {
            usageLiveData.removeObservers(getViewLifecycleOwner());
        }
        long now = System.currentTimeMillis();
        // The L suffixes force long arithmetic; in int, 30 days times 86,400,000 ms is
        // 2,592,000,000 and overflows. With rangeDays 7, since is now minus 604,800,000 ms and
        // prevPeriodStart is now minus 14 days.
        long since = now - (rangeDays * 24L * 60L * 60L * 1000L);
        long prevPeriodStart = since - (rangeDays * 24L * 60L * 60L * 1000L);
        var database = (AppDatabase_Impl) viewModel.repository.store.database;
        // The LiveData re-runs the query each time the consumo_historial table is invalidated by a
        // write.
        usageLiveData = database.getInvalidationTracker().createLiveData(new String[]{"consumo_historial"},
                new ConsumptionHistoryQuery(simHelper.selectedSimSlot(), prevPeriodStart, metric));
        usageLiveData.observe(getViewLifecycleOwner(), new UsageChartObserver(this, since));
    }

    /**
     * Sums only drops between consecutive points in list order, so rises such as top-ups add
     * nothing. For values 100, 80, 90, 60 the total is 20 + 30 = 50; lists with fewer than two
     * points give 0.
     */
    public double computeConsumption(List<ConsumptionRecord> usage) {
        double total = 0;
        for (int i = 1; i < usage.size(); i++) {
            double prev = valueInUnit(usage.get(i - 1));
            double curr = valueInUnit(usage.get(i));
            if (curr < prev) total += prev - curr;
        }
        return total;
    }

    /**
     * Only the "DATOS" metric is converted, to MB: 1.5 GB gives 1536 and 512 KB gives 0.5. A null
     * or unknown unit, and every other metric, return the raw value.
     */
    public double valueInUnit(ConsumptionRecord point) {
        if (!"DATOS".equals(metric)) return point.value;
        double value = point.value;
        String unit = point.unit;
        if (unit == null) return value;

        String normalizedUnit = unit.trim().toUpperCase(Locale.ROOT);
        return switch (normalizedUnit) {
            case "GB" -> value * 1024;
            case "KB" -> value / 1024;
            case "MB" -> value;
            default -> value;
        };
    }

    /**
     * For "DATOS" the value is read as MB and the unit argument is ignored: 1536 prints "1.50 GB"
     * and 800 prints "800 MB", with locale decimal separators. For other metrics whole numbers
     * print without decimals, 12.5 prints "12.50", and the unit is appended when it is non-empty.
     */
    public String formatValue(double value, String unit) {
        if ("DATOS".equals(metric)) {
            return value >= 1024
                    ? String.format(Locale.getDefault(), "%.2f GB", value / 1024.0)
                    : String.format(Locale.getDefault(), "%.0f MB", value);
        }
        String formatted = value == Math.rint(value)
                ? String.format(Locale.getDefault(), "%.0f", value)
                : String.format(Locale.getDefault(), "%.2f", value);
        return unit == null || unit.isEmpty() ? formatted : formatted + " " + unit;
    }

    /**
     * Hours between the first and last timestamps, read as milliseconds; a 7,200,000 ms gap gives
     * 2.0. Fewer than two points give 0.
     */
    public static double hoursSpan(List<ConsumptionRecord> points) {
        if (points.size() < 2) return 0;
        return (points.get(points.size() - 1).timestamp - points.get(0).timestamp)
                / (1000.0 * 60.0 * 60.0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and LiveData releases view references; observers tied to the view
        // lifecycle owner are removed by LiveData when that owner is destroyed.
        usageLiveData = null;
        binding = null;
    }
}
