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

    /** The touch state: i is the last touched entry. */
    public static final class TouchListener {
        public Object i;
    }

    private final Component description = new Component();
    private final Component legend = new Component();
    private final q7.a_2 xAxis = new q7.a_2();
    private final q7.a_2 axisLeft = new q7.a_2();
    private final q7.a_2 axisRight = new q7.a_2();
    private final TouchListener touchListener = new TouchListener();
    private final o7.b_2 animator = new o7.b_2(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private r7.e_2 data;
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private float extraBottomOffset;
    private w7.e_2 selectionListener;

    /** A reading is shown as highlighted. */
    public boolean M;
    /** The highlighted entries. */
    public List N = new ArrayList();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        xAxis.position = axes.XAxisSide.TOP;
    }

    public Component getDescription() { return description; }
    public Component getLegend() { return legend; }
    public q7.a_2 getXAxis() { return xAxis; }
    public q7.a_2 getAxisLeft() { return axisLeft; }
    public q7.a_2 getAxisRight() { return axisRight; }
    public TouchListener getChartTouchListener() { return touchListener; }
    public o7.b_2 getAnimator() { return animator; }
    public r7.e_2 getData() { return data; }

    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setExtraBottomOffset(float offsetDp) { extraBottomOffset = offsetDp; }
    public void setOnChartValueSelectedListener(w7.e_2 listener) { selectionListener = listener; }

    /** New data; a null clears the chart (the no-data text is shown). */
    public void setData(r7.e_2 data) {
        this.data = data;
        N = new ArrayList();
        M = false;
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
        for (v7.a_2 set : data.sets) {
            if (!set.lineSet().o.isEmpty()) return true;
        }
        return false;
    }

    // The value range of the data: {xMin, xMax, yMin, yMax}.
    private float[] range() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (v7.a_2 set : data.sets) {
            for (Object o : set.lineSet().o) {
                r7.d_2 e = (r7.d_2) o;
                xMin = Math.min(xMin, e.i);
                xMax = Math.max(xMax, e.i);
                yMin = Math.min(yMin, e.j);
                yMax = Math.max(yMax, e.j);
            }
        }
        for (Object o : axisLeft.o) {
            q7.m_2 line = (q7.m_2) o;
            yMin = Math.min(yMin, line.value);
            yMax = Math.max(yMax, line.value);
        }
        if (axisLeft.customAxisMin) yMin = axisLeft.axisMinimum;
        if (axisLeft.customAxisMax) {
            yMax = axisLeft.axisMaximum;
        } else {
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
        boolean bottom = xAxis.position == axes.XAxisSide.BOTTOM;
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
            boolean bottom = xAxis.position == axes.XAxisSide.BOTTOM;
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
        for (Object o : axisLeft.o) {
            q7.m_2 line = (q7.m_2) o;
            float y = py(c, r, line.value);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.d);
            paint.setStrokeWidth(dp(line.g));
            paint.setPathEffect(line.j);
            canvas.drawLine(c.left, y, c.right, y, paint);
            paint.setPathEffect(null);
            text.setColor(line.h);
            text.setTextSize(sp(line.c));
            boolean right = line.k == q7.l_2.RIGHT_TOP || line.k == q7.l_2.RIGHT_BOTTOM;
            boolean above = line.k == q7.l_2.RIGHT_TOP || line.k == q7.l_2.LEFT_TOP;
            text.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.label, right ? c.right : c.left, above ? y - dp(3) : y + text.getTextSize() + dp(2), text);
            text.setTextAlign(Paint.Align.LEFT);
        }

        // The lines, revealed up to the animator's phase.
        canvas.save();
        canvas.clipRect(c.left - dp(8), c.top - dp(8), c.left + (c.width() + dp(16)) * animator.phaseX, c.bottom + dp(8));
        for (v7.a_2 s : data.sets) {
            r7.g_2 set = s.lineSet();
            if (set.o.isEmpty() || !set.n) continue;
            int color = set.a != null && !set.a.isEmpty() ? (Integer) set.a.get(0) : 0xFF8CEAFF;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.o.size(); i++) {
                r7.d_2 e = (r7.d_2) set.o.get(i);
                float x = px(c, r, e.i);
                float y = py(c, r, e.j);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.G == r7.f_2.HORIZONTAL_BEZIER || set.G == r7.f_2.CUBIC_BEZIER) {
                    float mid = (prevX + x) / 2f;
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else if (set.G == r7.f_2.STEPPED) {
                    line.lineTo(x, prevY);
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.F) {
                Path fill = new Path(line);
                r7.d_2 first = (r7.d_2) set.o.get(0);
                fill.lineTo(prevX, c.bottom);
                fill.lineTo(px(c, r, first.i), c.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.C != null) {
                    set.C.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    set.C.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.B);
                    paint.setAlpha(set.D);
                    canvas.drawRect(c, paint);
                    paint.setAlpha(255);
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(dp(set.E > 0 ? set.E : 1f));
            canvas.drawPath(line, paint);
            if (set.P) {
                int circleColor = set.H != null && !set.H.isEmpty() ? (Integer) set.H.get(0) : color;
                for (Object o : set.o) {
                    r7.d_2 e = (r7.d_2) o;
                    float x = px(c, r, e.i);
                    float y = py(c, r, e.j);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(circleColor);
                    canvas.drawCircle(x, y, dp(set.L > 0 ? set.L : 4f), paint);
                    if (set.Q) {
                        paint.setColor(set.I);
                        canvas.drawCircle(x, y, dp(set.M > 0 ? set.M : 2f), paint);
                    }
                }
            }
        }
        canvas.restore();

        // The touched reading: a guide line and its value.
        if (M && !N.isEmpty()) {
            r7.d_2 e = (r7.d_2) N.get(0);
            r7.g_2 set = data.sets.get(0).lineSet();
            float x = px(c, r, e.i);
            float y = py(c, r, e.j);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.u);
            paint.setStrokeWidth(dp(set.z > 0 ? set.z : 1f));
            paint.setPathEffect(set.A);
            canvas.drawLine(x, c.top, x, c.bottom, paint);
            paint.setPathEffect(null);
            text.setColor(set.u);
            text.setTextSize(sp(axisLeft.textSize));
            text.setTextAlign(x > c.centerX() ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(xAxis.label(e.i) + " · " + axisLeft.label(e.j), x, Math.max(c.top + text.getTextSize(), y - dp(8)), text);
            text.setTextAlign(Paint.Align.LEFT);
        }

        // Legend: the colour and label of each set.
        if (legend.enabled) {
            float lx = c.left;
            float ly = getHeight() - getPaddingBottom() - dp(2);
            text.setTextSize(sp(10));
            for (v7.a_2 s : data.sets) {
                r7.g_2 set = s.lineSet();
                int color = set.a != null && !set.a.isEmpty() ? (Integer) set.a.get(0) : 0xFF8CEAFF;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawRect(lx, ly - dp(8), lx + dp(8), ly, paint);
                text.setColor(xAxis.textColor);
                String label = set.c == null ? "" : set.c;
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
            r7.d_2 nearest = null;
            float best = Float.MAX_VALUE;
            for (Object o : data.sets.get(0).lineSet().o) {
                r7.d_2 e = (r7.d_2) o;
                float d = Math.abs(px(c, r, e.i) - event.getX());
                if (d < best) {
                    best = d;
                    nearest = e;
                }
            }
            touchListener.i = nearest;
            N = new ArrayList();
            if (nearest != null) N.add(nearest);
            M = nearest != null;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
