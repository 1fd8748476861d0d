// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart); the
// charting library is not served here, so this small view really draws the data it is given: the
// left axis labels and grid, the bottom axis labels from the given formatter, limit lines, the line
// (straight or smoothed), its fill and point markers, revealed by the animator's phase. A touch
// shows the nearest reading.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    /** A part of the chart that can be switched off (description, legend). */
    public static final class Component {
        public boolean enabled = true;
    }

    /** The touch state: the last touched entry. */
    public static final class TouchListener {
        public Object lastHighlighted;
    }

    private final Component description = new Component();
    private final Component legend = new Component();
    private final q7.AxisBase xAxis = new q7.AxisBase();
    private final q7.AxisBase axisLeft = new q7.AxisBase();
    /**
     * The right axis is kept but never drawn, and the description component is never drawn either,
     * unlike MPAndroidChart, where a LineChart draws both y axes and its description by default.
     */
    private final q7.AxisBase axisRight = new q7.AxisBase();
    private final TouchListener touchListener = new TouchListener();
    private final o7.ChartAnimator animator = new o7.ChartAnimator(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private r7.LineData data;
    private String noDataText = "No chart data available.";
    /**
     * The drag flag and the two scale flags are only stored: this view neither pans nor zooms,
     * unlike MPAndroidChart.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    /**
     * The listener is stored but never called, unlike MPAndroidChart, which calls onValueSelected
     * when a touch highlights an entry.
     */
    private w7.OnChartValueSelectedListener selectionListener;

    /** A reading is shown as highlighted. */
    public boolean highlightShown;
    /** The highlighted entries. */
    public List highlighted = new ArrayList();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        xAxis.position = axes.XAxisPosition.TOP;
    }

    public Component getDescription() { return description; }
    public Component getLegend() { return legend; }
    public q7.AxisBase getXAxis() { return xAxis; }
    public q7.AxisBase getAxisLeft() { return axisLeft; }
    public q7.AxisBase getAxisRight() { return axisRight; }
    public TouchListener getChartTouchListener() { return touchListener; }
    public o7.ChartAnimator getAnimator() { return animator; }
    public r7.LineData getData() { return data; }

    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setExtraBottomOffset(float offsetDp) { extraBottomOffset = offsetDp; }
    public void setOnChartValueSelectedListener(w7.OnChartValueSelectedListener listener) { selectionListener = listener; }

    /** New data; a null clears the chart (the no-data text is shown). */
    public void setData(r7.LineData data) {
        this.data = data;
        highlighted = new ArrayList();
        highlightShown = false;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (v7.ILineDataSet set : data.sets) {
            if (!set.lineSet().entries.isEmpty()) return true;
        }
        return false;
    }

    // The value range of the data: {xMin, xMax, yMin, yMax}.
    private float[] range() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (v7.ILineDataSet set : data.sets) {
            for (Object o : set.lineSet().entries) {
                r7.Entry e = (r7.Entry) o;
                xMin = Math.min(xMin, e.x);
                xMax = Math.max(xMax, e.x);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
        for (Object o : axisLeft.limitLines) {
            q7.LimitLine line = (q7.LimitLine) o;
            yMin = Math.min(yMin, line.value);
            yMax = Math.max(yMax, line.value);
        }
        if (axisLeft.customAxisMin) yMin = axisLeft.axisMinimum;
        if (axisLeft.customAxisMax) {
            yMax = axisLeft.axisMaximum;
        } else {
            // Only the top gets 10 percent of the span as spacing, while MPAndroidChart also pads
            // the bottom by its spaceBottom, 10 percent by default, unless the minimum is custom.
            yMax = yMax + Math.abs(yMax - yMin) * 0.1f;
        }
        if (yMax <= yMin) yMax = yMin + 1f;
        if (xMax <= xMin) xMax = xMin + 1f;
        axisLeft.axisMinimum = yMin;
        axisLeft.axisMaximum = yMax;
        axisLeft.axisRange = yMax - yMin;
        xAxis.axisMinimum = xMin;
        xAxis.axisMaximum = xMax;
        xAxis.axisRange = xMax - xMin;
        return new float[]{xMin, xMax, yMin, yMax};
    }

    // The drawing area left after the axis labels.
    private RectF content(float[] r) {
        text.setTextSize(sp(axisLeft.textSize));
        float left = getPaddingLeft() + dp(4);
        if (axisLeft.enabled) {
            int count = Math.max(2, axisLeft.labelCount);
            for (int i = 0; i < count; i++) {
                float v = r[2] + (r[3] - r[2]) * i / (count - 1);
                left = Math.max(left, getPaddingLeft() + text.measureText(axisLeft.label(v)) + dp(8));
            }
        }
        text.setTextSize(sp(xAxis.textSize));
        float labelHeight = text.getFontSpacing();
        boolean bottom = xAxis.position == axes.XAxisPosition.BOTTOM;
        float top = getPaddingTop() + dp(8) + (xAxis.enabled && !bottom ? labelHeight : 0);
        float bottomEdge = getHeight() - getPaddingBottom() - dp(extraBottomOffset) - dp(4)
                - (xAxis.enabled && bottom ? labelHeight : 0);
        float right = getWidth() - getPaddingRight() - dp(8);
        return new RectF(left, top, Math.max(left + 1, right), Math.max(top + 1, bottomEdge));
    }

    private float px(RectF c, float[] r, float x) {
        return c.left + (x - r[0]) / (r[1] - r[0]) * c.width();
    }

    private float py(RectF c, float[] r, float y) {
        return c.bottom - (y - r[2]) / (r[3] - r[2]) * c.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            text.setColor(0xFFF5A623);
            text.setTextSize(sp(12));
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            text.setTextAlign(Paint.Align.LEFT);
            return;
        }
        float[] r = range();
        RectF c = content(r);

        // Left axis: grid lines and labels.
        if (axisLeft.enabled) {
            int count = Math.max(2, axisLeft.labelCount);
            text.setTextSize(sp(axisLeft.textSize));
            text.setColor(axisLeft.textColor);
            text.setTextAlign(Paint.Align.RIGHT);
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < count; i++) {
                float v = r[2] + (r[3] - r[2]) * i / (count - 1);
                float y = py(c, r, v);
                if (axisLeft.drawGridLines) {
                    paint.setColor(axisLeft.gridColor);
                    paint.setStrokeWidth(dp(axisLeft.gridLineWidth));
                    paint.setPathEffect(axisLeft.gridDashEffect);
                    canvas.drawLine(c.left, y, c.right, y, paint);
                }
                canvas.drawText(axisLeft.label(v), c.left - dp(4), y + text.getTextSize() / 3f, text);
            }
            paint.setPathEffect(null);
            if (axisLeft.drawAxisLine) {
                paint.setColor(axisLeft.textColor);
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
            }
            text.setTextAlign(Paint.Align.LEFT);
        }

        // X axis labels from its formatter.
        if (xAxis.enabled) {
            int count = Math.max(2, xAxis.labelCount);
            text.setTextSize(sp(xAxis.textSize));
            text.setColor(xAxis.textColor);
            text.setTextAlign(Paint.Align.CENTER);
            boolean bottom = xAxis.position == axes.XAxisPosition.BOTTOM;
            float y = bottom ? c.bottom + text.getFontSpacing() : c.top - dp(4);
            for (int i = 0; i < count; i++) {
                float v = r[0] + (r[1] - r[0]) * i / (count - 1);
                float x = px(c, r, v);
                if (xAxis.drawGridLines) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(xAxis.gridColor);
                    paint.setStrokeWidth(dp(xAxis.gridLineWidth));
                    canvas.drawLine(x, c.top, x, c.bottom, paint);
                }
                canvas.drawText(xAxis.label(v), x, y, text);
            }
            if (xAxis.drawAxisLine) {
                paint.setColor(xAxis.textColor);
                paint.setStrokeWidth(dp(1));
                float ay = bottom ? c.bottom : c.top;
                canvas.drawLine(c.left, ay, c.right, ay, paint);
            }
            text.setTextAlign(Paint.Align.LEFT);
        }

        // Limit lines of the left axis, with their label.
        for (Object o : axisLeft.limitLines) {
            q7.LimitLine line = (q7.LimitLine) o;
            float y = py(c, r, line.value);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.lineColor);
            paint.setStrokeWidth(dp(line.lineWidth));
            paint.setPathEffect(line.dashPathEffect);
            canvas.drawLine(c.left, y, c.right, y, paint);
            paint.setPathEffect(null);
            text.setColor(line.textColor);
            text.setTextSize(sp(line.textSize));
            boolean right = line.labelPosition == q7.LimitLabelPosition.RIGHT_TOP || line.labelPosition == q7.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = line.labelPosition == q7.LimitLabelPosition.RIGHT_TOP || line.labelPosition == q7.LimitLabelPosition.LEFT_TOP;
            text.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.label, right ? c.right : c.left, above ? y - dp(3) : y + text.getTextSize() + dp(2), text);
            text.setTextAlign(Paint.Align.LEFT);
        }

        // The lines, revealed up to the animator's phase.
        canvas.save();
        canvas.clipRect(c.left - dp(8), c.top - dp(8), c.left + (c.width() + dp(16)) * animator.phaseX, c.bottom + dp(8));
        for (v7.ILineDataSet s : data.sets) {
            r7.LineDataSet set = s.lineSet();
            if (set.entries.isEmpty() || !set.visible) continue;
            // The whole line takes the first colour, while MPAndroidChart colours each segment
            // from the list when a set holds several colours. MPAndroidChart also writes each
            // entry's value beside its point, which this view never does.
            int color = set.colors != null && !set.colors.isEmpty() ? (Integer) set.colors.get(0) : 0xFF8CEAFF;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                r7.Entry e = (r7.Entry) set.entries.get(i);
                float x = px(c, r, e.x);
                float y = py(c, r, e.y);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.mode == r7.Mode.HORIZONTAL_BEZIER || set.mode == r7.Mode.CUBIC_BEZIER) {
                    float mid = (prevX + x) / 2f;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else if (set.mode == r7.Mode.STEPPED) {
                    line.lineTo(x, prevY);
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.drawFilled) {
                Path fill = new Path(line);
                r7.Entry first = (r7.Entry) set.entries.get(0);
                fill.lineTo(prevX, c.bottom);
                fill.lineTo(px(c, r, first.x), c.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.fillDrawable != null) {
                    set.fillDrawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    set.fillDrawable.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.fillColor);
                    paint.setAlpha(set.fillAlpha);
                    canvas.drawRect(c, paint);
                    paint.setAlpha(255);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(dp(set.lineWidth > 0 ? set.lineWidth : 1f));
            canvas.drawPath(line, paint);
            if (set.drawCircles) {
                int circleColor = set.circleColors != null && !set.circleColors.isEmpty() ? (Integer) set.circleColors.get(0) : color;
                for (Object o : set.entries) {
                    r7.Entry e = (r7.Entry) o;
                    float x = px(c, r, e.x);
                    float y = py(c, r, e.y);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(circleColor);
                    canvas.drawCircle(x, y, dp(set.circleRadius > 0 ? set.circleRadius : 4f), paint);
                    if (set.drawCircleHole) {
                        paint.setColor(set.circleHoleColor);
                        canvas.drawCircle(x, y, dp(set.circleHoleRadius > 0 ? set.circleHoleRadius : 2f), paint);
                    }
                }
            }
        }
        canvas.restore();

        // The touched reading: a guide line and its value.
        if (highlightShown && !highlighted.isEmpty()) {
            r7.Entry e = (r7.Entry) highlighted.get(0);
            r7.LineDataSet set = data.sets.get(0).lineSet();
            float x = px(c, r, e.x);
            float y = py(c, r, e.y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.highlightColor);
            paint.setStrokeWidth(dp(set.highlightLineWidth > 0 ? set.highlightLineWidth : 1f));
            paint.setPathEffect(set.highlightDashPathEffect);
            canvas.drawLine(x, c.top, x, c.bottom, paint);
            paint.setPathEffect(null);
            text.setColor(set.highlightColor);
            text.setTextSize(sp(axisLeft.textSize));
            text.setTextAlign(x > c.centerX() ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(xAxis.label(e.x) + " · " + axisLeft.label(e.y), x, Math.max(c.top + text.getTextSize(), y - dp(8)), text);
            text.setTextAlign(Paint.Align.LEFT);
        }

        // Legend: the colour and label of each set.
        if (legend.enabled) {
            float lx = c.left;
            float ly = getHeight() - getPaddingBottom() - dp(2);
            text.setTextSize(sp(10));
            for (v7.ILineDataSet s : data.sets) {
                r7.LineDataSet set = s.lineSet();
                int color = set.colors != null && !set.colors.isEmpty() ? (Integer) set.colors.get(0) : 0xFF8CEAFF;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawRect(lx, ly - dp(8), lx + dp(8), ly, paint);
                text.setColor(xAxis.textColor);
                String label = set.label == null ? "" : set.label;
                canvas.drawText(label, lx + dp(12), ly, text);
                lx += dp(24) + text.measureText(label);
            }
        }
    }

    /** A touch shows the reading nearest to it (by x). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float[] r = range();
            RectF c = content(r);
            r7.Entry nearest = null;
            float best = Float.MAX_VALUE;
            // Only the first set's entries are searched, while MPAndroidChart's highlighter looks
            // through every set for the closest entry.
            for (Object o : data.sets.get(0).lineSet().entries) {
                r7.Entry e = (r7.Entry) o;
                float d = Math.abs(px(c, r, e.x) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
            touchListener.lastHighlighted = nearest;
            highlighted = new ArrayList();
            if (nearest != null) highlighted.add(nearest);
            highlightShown = nearest != null;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
