/*
 * Tests the Charts tab in two ways. The first stores three SALDO readings through the repository's
 * executor, opens the tab and waits for chart data. It then checks the entries, the last value and
 * the forecast text, and switches the period to 30 days. The second skips storage and feeds lists
 * of readings straight to UsageChartObserver.onChanged, checking the forecast text for each case
 * in turn.
 */
package com.minobex.simple.ui.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import app.entities.BalanceData;
import app.payment2.UssdParseResult;
import app.usage.UsageChartObserver;
import app.ussd.store.SaveUssdTask;
import app.ussd.store.UssdRepository;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import data.Reading;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J7: stored balance readings are charted on the Charts tab with a depletion forecast. */
@RunWith(RobolectricTestRunner.class)
public class UsageChartsTest {

    /**
     * Selects the charts item on the bottom navigation and idles once so the tab's fragment is in
     * the nav host before it is fetched.
     */
    private static GraficasFragment openCharts() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_graficas);
        ShadowLooper.idleMainLooper();
        return (GraficasFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void chartsStoredReadingsWithForecast() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Three balance replies of SIM 2, the selected one, as the Home tab stores them: 100, 80, 60 CUP, a day apart.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("selected_sim_slot", 2).commit();
        UssdRepository repository = new UssdRepository(context);
        long now = System.currentTimeMillis();
        double[] amounts = {100, 80, 60};
        for (int i = 0; i < 3; i++) {
            // For i = 0, 1, 2 the readings are 50, 26 and 2 hours old: 24 hours apart, 48 hours in
            // all.
            long at = now - (50 - 24 * i) * 3600_000L;
            // get() waits for each save, so all three rows exist before the tab opens.
            repository.executor.submit(new SaveUssdTask(repository, new BalanceData("SALDO", 2, amounts[i], "CUP",
                    (Integer) null, "" + amounts[i], "Saldo: " + amounts[i] + " CUP", at), "SALDO", 2,
                    new UssdParseResult("SALDO", amounts[i], "CUP", null, "" + amounts[i]))).get();
        }

        GraficasFragment charts = openCharts();
        // Waits up to 250 rounds of 20 ms for the chart to get its data.
        for (int i = 0; i < 250 && charts.binding.chart.getData() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull("the chart got no data", charts.binding.chart.getData());
        r7.LineDataSet set = charts.binding.chart.getData().sets.get(0).lineSet();
        assertEquals(3, set.entries.size());
        // The third entry is the newest reading, 60.
        assertEquals(60f, ((r7.Entry) set.entries.get(2)).y, 0.001f);
        assertEquals("60 CUP", charts.binding.tvUltimo.getText().toString());
        // 40 CUP spent in 48 h: 20 a day, so the 60 left last about 3 days.
        String forecast = charts.binding.tvPrediccion.getText().toString();
        assertTrue(forecast, forecast.startsWith("Gasto medio: 20 CUP/día\nA este ritmo se agota el "));
        assertTrue(forecast, forecast.endsWith("(en ~3 días)"));

        charts.binding.rootView.findViewById(R.id.btn30d).performClick();
        // The period label changes only after the data for the new range has been handled.
        for (int i = 0; i < 250 && !charts.binding.lblPeriodo.getText().toString().contains("30"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Gasto · 30 días", charts.binding.lblPeriodo.getText().toString());
    }

    /** The forecast's branches: too few readings, too short a span, no spending, used up, overdue, hours, data units. */
    @Test
    public void forecastBranches() {
        GraficasFragment charts = openCharts();
        long now = System.currentTimeMillis();
        // Worked numbers: 50→10 between 13 h and 5 h ago is 40 spent in 8 h, or 120 a day, so 10
        // would have lasted 2 h and is already overdue. 50→30 over 10 h is 48 a day, and 30 left
        // lasts 15 h from 1 h ago, which gives ~14 h. 2→1 GB over 24 h is 1.00 a day, which gives
        // ~23 h. A 2 h span is under 6 h, and a rising value means no spending.
        Object[][] cases = { // metric, unit, {hours ago, value}..., expected forecast
                {"SALDO", "CUP", new double[]{1, 50}, "Predicción: aún faltan lecturas"},
                {"SALDO", "CUP", new double[]{3, 50, 1, 40}, "Predicción: faltan al menos 6 h de historial"},
                {"SALDO", "CUP", new double[]{10, 40, 1, 50}, "Sin consumo en este período"},
                {"SALDO", "CUP", new double[]{10, 10, 1, 0}, "Agotado"},
                {"SALDO", "CUP", new double[]{13, 50, 5, 10},
                        "Gasto medio: 120 CUP/día\nCon este ritmo ya debería haberse agotado; actualiza el consumo"},
                {"SALDO", "CUP", new double[]{11, 50, 1, 30}, "Gasto medio: 48 CUP/día\nA este ritmo se agota en ~14 h"},
                {"DATOS", "GB", new double[]{25, 2, 1, 1}, "Gasto medio: 1.00 GB/día\nA este ritmo se agota en ~23 h"},
        };
        for (Object[] c : cases) {
            charts.metric = (String) c[0];
            double[] points = (double[]) c[2];
            List<Object> readings = new ArrayList<>();
            for (int i = 0; i < points.length; i += 2) {
                // Each pair of hours ago and value becomes a timestamp counted back from now, in
                // the case's unit.
                readings.add(new Reading(points[i + 1], (String) c[1], now - (long) (points[i] * 3600_000L)));
            }
            // The window starts seven days back, so every case reading falls inside it.
            new UsageChartObserver(charts, now - 7 * 86400_000L).onChanged(readings);
            assertEquals(c[3], charts.binding.tvPrediccion.getText().toString());
        }
    }
}
