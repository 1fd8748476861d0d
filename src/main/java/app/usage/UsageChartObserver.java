/*
 * Observes a list of readings and refreshes a charts fragment's usage screen. It splits the
 * readings at the window start into visible and older groups. From the visible group it derives
 * total spend, spend per local day, recharges and a depletion prediction, and it compares the
 * total with the older group's consumption. It writes these figures into the fragment's binding,
 * then builds a styled line data set with a dashed average line, date labels on the x axis and a
 * 500 ms reveal animation. The code treats the list's last element as the most recent reading, and
 * a null binding makes the whole update a no-op.
 */
package app.usage;

import app.coroutines.TaggedValue;
import app.coroutines.AnimatorStep;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.minobex.simple.R;
import com.minobex.simple.ui.charts.GraficasFragment;
import com.github.mikephil.charting.charts.LineChart;

import data.Reading;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import q2.DefaultFillFormatter;

import q7.LegendForm;
import q7.LimitLabelPosition;
import q7.LimitLine;
import q7.AxisDependency;

import r7.LineData;
import r7.LineDataSet;

import kotlin.collections.ArraysKt;
import wa.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class UsageChartObserver implements Observer {
    public final long sinceMillis;
    public final GraficasFragment chartFragment;

    /**
     * `since` is an epoch-millisecond cutoff: it splits the readings and is also the x-axis origin
     * for the plotted points.
     */
    public UsageChartObserver(GraficasFragment fragment, long since) {
        this.chartFragment = fragment;
        this.sinceMillis = since;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null list is handled like an empty one, so every reading ends up missing from both
        // groups.
        List history = (List) obj;
        DateFormat dateFormat = chartFragment.dayFormat;
        // With no binding there are no views to write to, so nothing is computed.
        if (chartFragment.binding == null) {
            return;
        }
        ArrayList visibleHistory = new ArrayList();
        ArrayList olderHistory = new ArrayList();
        long since = this.sinceMillis;
        if (history != null) {
            // A reading stamped exactly at the cutoff counts as visible, and list order is kept
            // inside each group.
            for (Object next : history) {
                if (((Reading) next).timestamp >= since) {
                    visibleHistory.add(next);
                } else {
                    olderHistory.add(next);
                }
            }
        }
        chartFragment.binding.titleText.setText("Gasto \u00b7 " + chartFragment.rangeDays + " días");
        // With nothing inside the window, the chart data, highlight state and average line are
        // cleared and every figure is reset to a placeholder before the hint is chosen.
        if (visibleHistory.isEmpty()) {
            LineChart lineChart = chartFragment.binding.chart;
            lineChart.setData(null);
            // The highlight flag, the highlight list and the touch listener's last highlight are
            // all reset, so no selection still points into the removed data.
            lineChart.highlightShown = false;
            lineChart.highlighted = EmptyList.INSTANCE;
            lineChart.getChartTouchListener().lastHighlighted = null;
            lineChart.invalidate();
            chartFragment.binding.chart.getAxisLeft().limitLines.clear();
            chartFragment.binding.chart.invalidate();
            chartFragment.binding.currentValueText.setText("--");
            chartFragment.binding.updatedText.setText("");
            chartFragment.binding.predictionText.setText("");
            chartFragment.binding.hintText.setText("");
            chartFragment.binding.totalSpentText.setText("--");
            chartFragment.binding.comparisonText.setText("");
            chartFragment.binding.todayText.setText("--");
            chartFragment.binding.yesterdayText.setText("");
            chartFragment.binding.peakDayText.setText("--");
            chartFragment.binding.peakDayDateText.setText("");
            chartFragment.binding.rechargeCountText.setText("--");
            chartFragment.binding.lastRechargeText.setText("");
            // There are two empty cases: no readings at all, or only readings older than the
            // window, in which case the date of the last one is shown.
            if (history == null || history.isEmpty()) {
                chartFragment.binding.hintText.setText("Aún no hay lecturas guardadas de " + chartFragment.metric + " (SIM "
                        + chartFragment.simHelper.selectedSimSlot() + "). Haz una consulta para empezar a registrar.");
                return;
            }
            long lastTimestamp = ((Reading) history.get(history.size() - 1)).timestamp;
            chartFragment.binding.hintText.setText("Hay " + history.size() + " lecturas de " + chartFragment.metric
                    + ", pero ninguna en los últimos " + chartFragment.rangeDays + " días (la última es del "
                    + dateFormat.format(new Date(lastTimestamp)) + ").");
            return;
        }
        chartFragment.lastUpdate = since;
        // The newest visible reading supplies both the current balance and the unit used to format
        // every value on the screen.
        Reading lastEntry = (Reading) visibleHistory.get(visibleHistory.size() - 1);
        String unit = lastEntry.unit;
        chartFragment.periodLabel = unit;
        int listSize = visibleHistory.size();
        // The map's keys are local day numbers and its values are the summed balance drops on that
        // day.
        HashMap dailyGasto = new HashMap();
        double consumedSum = 0.0d;
        int rechargeCount = 0;
        double periodValueSum = 0.0d;
        double lastRechargeValue = 0.0d;
        long lastRechargeTime = 0L;
        // Each reading is compared with the one before it: a drop is consumption, a rise is a
        // recharge, and an equal value is ignored. For example, balances 100, 80, 90, 70 give 40
        // consumed (20 + 20), one recharge of 10, and a balance sum of 340.
        for (int index = 0; index < listSize; index++) {
            Reading currEntry = (Reading) visibleHistory.get(index);
            double currentValue = chartFragment.valueInUnit(currEntry);
            long currentTimestamp = currEntry.timestamp;
            // The balances themselves are summed, not the drops, so the average line later shows
            // the mean balance.
            periodValueSum += currentValue;
            if (index != 0) {
                double previousValue = chartFragment.valueInUnit((Reading) visibleHistory.get(index - 1));
                if (currentValue < previousValue) {
                    double difference = previousValue - currentValue;
                    consumedSum += difference;
                    // Clave del día en hora local
                    int offset = TimeZone.getDefault().getOffset(currentTimestamp);
                    // Local day number: offset moves UTC to local time before dividing by a day's
                    // milliseconds. For example, 23:30 local in UTC+2 is 21:30 UTC, and adding 2 h keeps it
                    // on the same local day.
                    long dayAdjusted = (currentTimestamp + ((long) offset)) / DateUtils.DAY_IN_MILLIS;
                    // The first drop on a day starts that day's bucket at 0, and later drops on
                    // the same day add to it.
                    dailyGasto.put(Long.valueOf(dayAdjusted), Double.valueOf((dailyGasto.containsKey(Long.valueOf(dayAdjusted)) ? ((Double) dailyGasto.get(Long.valueOf(dayAdjusted))).doubleValue() : 0.0d) + difference));
                } else if (currentValue > previousValue) {
                    rechargeCount++;
                    // Only the amount and time of the latest recharge survive, because each new
                    // recharge overwrites them.
                    lastRechargeValue = currentValue - previousValue;
                    lastRechargeTime = currentTimestamp;
                }
            }
        }
        // The visible group is non-empty at this point, so the division cannot be by zero; with
        // the example balances, 340 / 4 gives an average of 85.
        double averageValue = periodValueSum / ((double) visibleHistory.size());
        long endTimestamp = ((Reading) visibleHistory.get(visibleHistory.size() - 1)).timestamp;
        long startTimestamp = ((Reading) visibleHistory.get(0)).timestamp;
        long now = System.currentTimeMillis();
        int nowOffset = TimeZone.getDefault().getOffset(now);
        // Today's key uses the same local-day formula as the buckets, so lookups match, and
        // yesterday is simply the key minus one.
        long todayKey = (now + ((long) nowOffset)) / DateUtils.DAY_IN_MILLIS;
        double todaysConsumption = dailyGasto.containsKey(Long.valueOf(todayKey)) ? ((Double) dailyGasto.get(Long.valueOf(todayKey))).doubleValue() : 0.0d;
        double yesterdaysConsumption = dailyGasto.containsKey(Long.valueOf(todayKey - 1)) ? ((Double) dailyGasto.get(Long.valueOf(todayKey - 1))).doubleValue() : 0.0d;
        double peakDayConsumption = 0.0d;
        long peakDayKey = 0;
        // The comparison is strict, so among equal totals the first one met in the map's iteration
        // order wins; a peak of 0 means no day had any drop.
        Iterator it = dailyGasto.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            if (((Double) next.getValue()).doubleValue() > peakDayConsumption) {
                peakDayConsumption = ((Double) next.getValue()).doubleValue();
                peakDayKey = ((Long) next.getKey()).longValue();
            }
        }
        double previousWindowConsumption = 0.0d;
        // At least two older readings are needed to measure any change; otherwise the value stays
        // 0, which later turns off the comparison.
        if (olderHistory.size() >= 2) {
            previousWindowConsumption = chartFragment.computeConsumption(olderHistory);
        }
        chartFragment.binding.currentValueText.setText(chartFragment.formatValue(chartFragment.valueInUnit(lastEntry), unit));
        // The update time is shown relative to now, with a resolution of one minute.
        chartFragment.binding.updatedText.setText("Actualizado " + DateUtils.getRelativeTimeSpanString(lastEntry.timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        // Predicción de agotamiento según el ritmo de gasto reciente
        TextView predictionView = chartFragment.binding.predictionText;
        // When the last seven days span at least 6 hours, their pace is preferred over the whole
        // range.
        long weekStart = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
        ArrayList recentHistory = new ArrayList();
        // `history` cannot be null here, because the visible group drawn from it is non-empty.
        for (Object next : history) {
            if (((Reading) next).timestamp >= weekStart) {
                recentHistory.add(next);
            }
        }
        // The last seven days are used only when hoursSpan reports at least 6 h for them;
        // otherwise the whole visible window supplies the rate.
        boolean useLastWeek = GraficasFragment.hoursSpan(recentHistory) >= 6.0d;
        if (!useLastWeek) {
            recentHistory = visibleHistory;
        }
        String prediction;
        // The checks run in order: too few readings, too short a span, no consumption, an empty
        // balance, and only then a projected date.
        if (recentHistory.size() < 2) {
            prediction = "Predicción: aún faltan lecturas";
        } else {
            double spanHours = GraficasFragment.hoursSpan(recentHistory);
            if (spanHours < 6.0d) {
                prediction = "Predicción: faltan al menos 6 h de historial";
            } else {
                double recentConsumption = chartFragment.computeConsumption(recentHistory);
                if (recentConsumption <= 0.0d) {
                    prediction = "Sin consumo en este período";
                } else {
                    double remaining = chartFragment.valueInUnit(lastEntry);
                    if (remaining <= 0.0d) {
                        prediction = "Agotado";
                    } else {
                        // The rate is consumption per hour across the chosen span. For example, 12
                        // units over 48 h gives 0.25/h, and a remaining balance of 6 places
                        // depletion 24 h after the last reading.
                        double perHour = recentConsumption / spanHours;
                        long depletionTime = lastEntry.timestamp + ((long) (remaining / perHour * 3600000.0d));
                        long timeLeft = depletionTime - System.currentTimeMillis();
                        // The label mentions seven days only when the week subset was used and the
                        // displayed range is longer than a week.
                        String rateLabel = useLastWeek && chartFragment.rangeDays > 7 ? "Gasto medio (últimos 7 días): " : "Gasto medio: ";
                        String rateLine = rateLabel + chartFragment.formatValue(perHour * 24.0d, unit) + "/día\n";
                        // A non-positive time left means the projected depletion lies before the
                        // current time.
                        if (timeLeft <= 0L) {
                            prediction = rateLine + "Con este ritmo ya debería haberse agotado; actualiza el consumo";
                        } else {
                            double hoursLeft = timeLeft / 3600000.0d;
                            double daysLeft = hoursLeft / 24.0d;
                            // More than 365 days reads as "over a year". Under 24 h shows hours,
                            // with a floor of 1, so 0.3 h shows as "~1 h". Anything else shows the
                            // date and the day count, so 36 h becomes about 2 days.
                            prediction = rateLine + "A este ritmo se agota " + (daysLeft > 365.0d ? "dentro de más de un año"
                                    : hoursLeft < 24.0d
                                    ? String.format(Locale.getDefault(), "en ~%.0f h", Double.valueOf(Math.max(1.0d, hoursLeft)))
                                    : String.format(Locale.getDefault(), "el %s (en ~%.0f días)", dateFormat.format(new Date(depletionTime)), Double.valueOf(daysLeft)));
                        }
                    }
                }
            }
        }
        predictionView.setText(prediction);
        chartFragment.binding.hintText.setText("Toca la gráfica para ver cada lectura");
        chartFragment.binding.totalSpentText.setText(chartFragment.formatValue(consumedSum, chartFragment.periodLabel));
        // The comparison runs only when the previous window had positive consumption, which also
        // keeps the division away from zero.
        if (previousWindowConsumption > 0.0d) {
            // The change is a percentage of the previous window: 30 against 20 gives +50 and an up
            // arrow, while the sign alone picks the arrow and the colour.
            double change = ((consumedSum - previousWindowConsumption) / previousWindowConsumption) * 100.0d;
            chartFragment.binding.comparisonText.setText(String.format(Locale.getDefault(), "%s %.0f%% vs. per\u00edodo anterior",
                    change > 0.0d ? "▲" : "▼", Double.valueOf(Math.abs(change))));
            chartFragment.binding.comparisonText.setTextColor(Color.parseColor(change > 0.0d ? "#F06331" : "#049D75"));
        } else {
            chartFragment.binding.comparisonText.setText("Sin per\u00edodo anterior para comparar");
            chartFragment.binding.comparisonText.setTextColor(chartFragment.lineColor);
        }
        chartFragment.binding.todayText.setText(chartFragment.formatValue(todaysConsumption, chartFragment.periodLabel));
        chartFragment.binding.yesterdayText.setText("Ayer: " + chartFragment.formatValue(yesterdaysConsumption, chartFragment.periodLabel));
        if (peakDayConsumption > 0.0d) {
            chartFragment.binding.peakDayText.setText(chartFragment.formatValue(peakDayConsumption, chartFragment.periodLabel));
            // The day key times a day gives UTC midnight, subtracting the raw offset moves that to
            // local midnight, and adding 43,200,000 ms (12 h) lands at noon, well inside the
            // intended date.
            chartFragment.binding.peakDayDateText.setText(chartFragment.dayFormat.format(new Date((peakDayKey * DateUtils.DAY_IN_MILLIS) - ((long) TimeZone.getDefault().getRawOffset()) + 43200000)));
        } else {
            chartFragment.binding.peakDayText.setText("--");
            chartFragment.binding.peakDayDateText.setText("Sin gasto registrado");
        }
        chartFragment.binding.rechargeCountText.setText(String.valueOf(rechargeCount));
        chartFragment.binding.lastRechargeText.setText(rechargeCount > 0 ? "Última: " + chartFragment.dayFormat.format(new Date(lastRechargeTime)) + " (+" + chartFragment.formatValue(lastRechargeValue, chartFragment.periodLabel) + ")" : "Ninguna en este período");
        // X values are hours after `since`, the same origin that the date axis formatter adds back
        // when it draws labels.
        ArrayList entries = new ArrayList(visibleHistory.size());
        Iterator readingIterator = visibleHistory.iterator();
        while (readingIterator.hasNext()) {
            Reading reading = (Reading) readingIterator.next();
            float hours = ((float) (reading.timestamp - since)) / 3600000.0f;
            float valueInUnit = (float) chartFragment.valueInUnit(reading);
            entries.add(new r7.Entry(hours, valueInUnit, null));
        }
        // Metrics other than the three named ones keep the default colour.
        int metricColor = Color.parseColor("#049D75");
        String metric = chartFragment.metric;
        switch (metric) {
            case "SMS":
                metricColor = Color.parseColor("#4A7BD0");
                break;
            case "DATOS":
                metricColor = Color.parseColor("#F06331");
                break;
            case "MINUTOS":
                metricColor = Color.parseColor("#8E5BB5");
                break;
            default:
                break;
        }
        View chartContainer = chartFragment.binding.chart;
        // The surface colour of the chart's theme is resolved here, so the hollow centres of the
        // circles match the background.
        int surfaceColor = com.bumptech.glide.StaticHelpers.resolveColor(chartContainer.getContext(), com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(chartContainer, R.attr.colorSurface));
        String label = chartFragment.metric;
        Intrinsics.checkNotNullParameter(label, "label");
        // The data set is first filled with general defaults, and several of them are overwritten
        // further down.
        LineDataSet dataSet = new LineDataSet();
        dataSet.colors = CollectionsKt.listOf(Color.rgb(140, 234, 255));
        dataSet.valueColors = ArraysKt.toList(new Integer[]{Color.BLACK});
        dataSet.label = label;
        dataSet.axisDependency = AxisDependency.LEFT;
        dataSet.highlightEnabled = true;
        dataSet.form = LegendForm.DEFAULT;
        dataSet.formSize = Float.NaN;
        dataSet.formLineWidth = Float.NaN;
        dataSet.drawValues = true;
        dataSet.drawIcons = true;
        dataSet.iconsOffset = new y7.MPPointF(0.0f, 0.0f);
        dataSet.valueTextSize = 7.0f;
        dataSet.visible = true;
        dataSet.entries = entries;
        dataSet.t = false;
        // The bounds start at opposite extremes, so the first entry sets every one of them.
        dataSet.yMax = -Float.MAX_VALUE;
        dataSet.yMin = Float.MAX_VALUE;
        dataSet.xMax = -Float.MAX_VALUE;
        dataSet.xMin = Float.MAX_VALUE;
        // The x bounds are tracked here, and calcMinMaxY updates the y bounds for each entry.
        if (!entries.isEmpty()) {
            Iterator entryIterator = entries.iterator();
            while (entryIterator.hasNext()) {
                r7.Entry entry = (r7.Entry) entryIterator.next();
                Intrinsics.checkNotNullParameter(entry, "e");
                float x = entry.x;
                if (x < dataSet.xMin) {
                    dataSet.xMin = x;
                }
                if (x > dataSet.xMax) {
                    dataSet.xMax = x;
                }
                dataSet.calcMinMaxY(entry);
            }
        }
        dataSet.highlightColor = Color.rgb(255, 187, 115);
        dataSet.drawVerticalHighlightIndicator = true;
        dataSet.drawHorizontalHighlightIndicator = true;
        t7.HighlightLineStyle form = t7.HighlightLineStyle.FULL;
        dataSet.y = form;
        dataSet.x = form;
        dataSet.highlightLineWidth = 0.5f;
        dataSet.fillColor = Color.rgb(140, 234, 255);
        dataSet.fillAlpha = 85;
        dataSet.lineWidth = 1.0f;
        dataSet.mode = r7.Mode.LINEAR;
        dataSet.circleColors = CollectionsKt.listOf(Color.rgb(140, 234, 255));
        dataSet.circleHoleColor = Color.WHITE;
        dataSet.K = 5.0f;
        dataSet.circleRadius = 4.0f;
        dataSet.circleHoleRadius = 2.0f;
        dataSet.cubicIntensity = 0.2f;
        dataSet.fillFormatter = new DefaultFillFormatter(10);
        dataSet.drawCircles = true;
        dataSet.drawCircleHole = true;
        // From here on the metric-specific styling replaces the earlier defaults; because the
        // later assignment wins, these lines must stay after the defaults.
        dataSet.colors = CollectionsKt.listOf(metricColor);
        dataSet.lineWidth = RangesKt.coerceIn(3.0f, 0.0f, 10.0f);
        dataSet.mode = r7.Mode.HORIZONTAL_BEZIER;
        dataSet.drawValues = false;
        // Point circles are drawn only when there are at most 30 points.
        dataSet.drawCircles = entries.size() <= 30;
        dataSet.circleColors = CollectionsKt.listOf(metricColor);
        dataSet.circleRadius = 4.0f;
        dataSet.drawCircleHole = true;
        dataSet.circleHoleRadius = 2.0f;
        dataSet.circleHoleColor = surfaceColor;
        dataSet.drawFilled = true;
        // The fill fades from the metric colour at alpha 110 at the top to fully transparent at
        // the bottom.
        dataSet.fillDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{androidx.core.graphics.ColorUtils.setAlphaComponent(metricColor, 110), androidx.core.graphics.ColorUtils.setAlphaComponent(metricColor, 0)});
        dataSet.highlightColor = metricColor;
        dataSet.highlightLineWidth = 1.0f;
        dataSet.drawHorizontalHighlightIndicator = false;
        dataSet.highlightDashPathEffect = new DashPathEffect(new float[]{8.0f, 8.0f}, 0.0f);
        dataSet.J = true;
        dataSet.K = 6.0f;
        q7.AxisBase axisLeft = chartFragment.binding.chart.getAxisLeft();
        ArrayList limitLines = axisLeft.limitLines;
        // Clearing before adding means repeated updates never stack more than one average line.
        limitLines.clear();
        LimitLine limitLine = new LimitLine("Prom. " + chartFragment.formatValue(averageValue, chartFragment.periodLabel), (float) averageValue);
        limitLine.lineWidth = RangesKt.coerceIn(1.0f, 0.2f, 12.0f);
        limitLine.lineColor = limitLine.textColor = chartFragment.lineColor;
        limitLine.textSize = RangesKt.coerceIn(10.0f, 6.0f, 24.0f);
        limitLine.labelPosition = LimitLabelPosition.RIGHT_TOP;
        limitLine.dashPathEffect = new DashPathEffect(new float[]{8.0f, 8.0f}, 0.0f);
        limitLines.add(limitLine);
        if (limitLines.size() > 6) {
            Log.e("MPAndroidChart", "Warning! You have more than 6 LimitLines on your axis, do you really want that?");
        }
        // Ranges of seven days or fewer show the weekday and the day, while longer ranges show
        // day/month.
        String pattern = chartFragment.rangeDays <= 7 ? "EEE d" : "d/M";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        q7.AxisBase xAxis = chartFragment.binding.chart.getXAxis();
        // The formatter gets the same `since` that was used to compute the entry x values, so the
        // labels line up with the points.
        DateAxisFormatter formatter = new DateAxisFormatter(simpleDateFormat, since);
        xAxis.labelFormatter = formatter;
        // The single data set is wrapped in the array form that LineData takes.
        LineDataSet[] sets = Arrays.copyOf(new LineDataSet[]{dataSet}, 1);
        Intrinsics.checkNotNullParameter(sets, "sets");
        v7.ILineDataSet[] dataSets = Arrays.copyOf(sets, sets.length);
        chartFragment.binding.chart.setData(new LineData(dataSets));
        o7.ChartAnimator chartAnimator = chartFragment.binding.chart.getAnimator();
        a2.EasingFunction aofLine = new a2.EasingFunction(4);
        AnimatorStep dispatchLambda = new AnimatorStep(5, chartAnimator);
        TaggedValue taggedValue = new TaggedValue(1, aofLine);
        IdentityHashMap identityHashMap = chartAnimator.animators;
        Object animatorKey = o7.ChartAnimator.ANIMATOR_KEY;
        // Any reveal that is still running under the shared key is cancelled first, so two
        // animations never drive the chart at once.
        ValueAnimator runningAnimator = (ValueAnimator) identityHashMap.remove(animatorKey);
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        // The animation moves from 0 to 1 over 500 ms with quadratic ease-in-out easing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setInterpolator(o7.Easing.EASE_IN_OUT_QUAD);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new b8.RevealUpdateListener(dispatchLambda, 1, chartAnimator));
        valueAnimator.addListener(new o7.RevealEndListener(chartAnimator, taggedValue));
        // The new animator is stored under the key so that the next update can find it and cancel
        // it.
        identityHashMap.put(animatorKey, valueAnimator);
        valueAnimator.start();
        // A redraw is requested so the new data and styling appear right away.
        chartFragment.binding.chart.invalidate();
    }

}
