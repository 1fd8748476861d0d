// Stands in for MPAndroidChart's ValueFormatter.getAxisLabel (app.progress.ProgressListener): the
// label of a value on an axis.
package app.progress;

import app.chart.ChartAxis;

public interface ProgressListener {
    String formatValue(float value, ChartAxis axis);
}
