// Stands in for MPAndroidChart's AxisBase as a value formatter names it (app.chart.ChartAxis): the
// chart axis stand-in q7.a_2.
package app.chart;

public class ChartAxis extends q7.a_2 {
}
