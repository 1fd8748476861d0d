package com.minobex.simple.utils.signal.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import gauge.AnimationListener;
import gauge.QualityListener;
import gauge.SignalQuality;

/**
 * SignalGaugeView — medidor de señal con arco de 240° y cambio de color según el progreso.
 * Los colores se asignan según el progreso (0–100%), no según segmentos de dBm.
 *
 * Mapeo de progreso → color:
 *   0%–33%   → Rojo → Naranja
 *   33%–66%  → Naranja → Verde oscuro
 *   66%–100% → Verde oscuro → Verde
 *
 * dBm se usa solo para:
 *   - Calcular la posición del arco (progreso)
 *   - Mostrar el número digital en el centro
 *   - Determinar el texto de calidad que recibe el listener
 */
public class SignalGaugeView extends View {

    // ── Colores ───────────────────────────────────────────────────────────────
    public static final int COLOR_RED          = Color.parseColor("#E5484D");
    /**
     * Stops on the shader below reuse these four colors so the arc gradient matches
     * colorForProgress.
     */
    public static final int COLOR_ORANGE       = Color.parseColor("#F06331");
    public static final int COLOR_GREEN        = Color.parseColor("#00C896");
    public static final int COLOR_GREEN_DARK   = Color.parseColor("#049D75");
    public static final int COLOR_WHITE_TRANSLUCENT = Color.parseColor("#33FFFFFF");
    /** Colour of the quality label when there is no signal reading. */
    public static final int NO_DATA_COLOR = Color.parseColor("#7C7C7C");

    // ── Umbrales dBm para calidad (textos y labels) ───────────────────────────
    public final int THRESHOLD_GOOD = -90;   // >= -90 → GOOD
    /**
     * Thresholds are inclusive: -90 is GOOD, -105 is FAIR, -106 is POOR.
     */
    public final int THRESHOLD_FAIR = -105;  // >= -105 → FAIR
    // < -105 → POOR

    // ── Rango total ───────────────────────────────────────────────────────────
    public int minDbm = -120;
    /**
     * setSignalDbm clamps into this range and divides by (maxDbm - minDbm), so the two must
     * differ; with -120..-50 a reading of -85 gives progress 0.5.
     */
    public int maxDbm = -50;

    // ── Paints ────────────────────────────────────────────────────────────────
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint knobPaint;
    public final Paint knobBorderPaint;
    public final Paint valuePaint;
    public final Paint unitPaint;

    public final RectF arcBounds = new RectF();
    public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public int   signalDbm    = -120;
    /**
     * Fraction of the 240° arc, driven by the animator; setSignalDbm keeps its target within 0..1.
     */
    public float progress     = 0f;
    public boolean showValue  = true;

    public QualityListener qualityListener;
    /** The needle's running animation; a new reading cancels it before starting its own. */
    public ValueAnimator animator;

    // ── Constructor ───────────────────────────────────────────────────────────
    /**
     * @param context Contexto de la aplicación.
     * @param attrs   Atributos XML de la vista.
     */
    public SignalGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        float strokeWidth = dpToPx(14);

        // Track (fondo del arco)
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(COLOR_WHITE_TRANSLUCENT);

        // Progress (arco activo) — shader de segmentos fijos coloreado por progreso
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Knob (punta del arco)
        knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobPaint.setStyle(Paint.Style.FILL);

        knobBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        knobBorderPaint.setStyle(Paint.Style.STROKE);
        knobBorderPaint.setStrokeWidth(dpToPx(3));
        knobBorderPaint.setColor(Color.WHITE);

        // Número digital
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(36 * getResources().getDisplayMetrics().scaledDensity);
        valuePaint.setFakeBoldText(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        // "dBm" pequeño
        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        unitPaint.setTextAlign(Paint.Align.LEFT);
    }

    // ── Calcula el color según el progreso (0–1) con 3 colores + 1 intermedio ─
    public final int colorForProgress(float p) {
        // Zona 1: 0%–33%   → Rojo → Naranja
        // Zona 2: 33%–66%  → Naranja → Verde Oscuro
        // Zona 3: 66%–100% → Verde Oscuro → Verde
        if (p <= 0.33333334f) {
            // Each zone spans a third, so t runs 0..1 inside it; p = 0.5 gives t of about 0.5
            // between orange and dark green.
            float t = p / 0.33333334f;
            return (int) colorEvaluator.evaluate(t, COLOR_RED, COLOR_ORANGE);
        } else if (p <= 0.6666667f) {
            float t = (p - 0.33333334f) / 0.33333334f;
            return (int) colorEvaluator.evaluate(t, COLOR_ORANGE, COLOR_GREEN_DARK);
        } else {
            float t = (p - 0.6666667f) / 0.33333334f;
            return (int) colorEvaluator.evaluate(t, COLOR_GREEN_DARK, COLOR_GREEN);
        }
    }

    // ── Devuelve la calidad según el dBm ──────────────────────────────────────
    public SignalQuality getQuality() {
        // Reads the clamped value, so anything above maxDbm still counts as GOOD and anything
        // below minDbm as POOR.
        if (signalDbm >= THRESHOLD_GOOD) return SignalQuality.GOOD;
        if (signalDbm >= THRESHOLD_FAIR) return SignalQuality.FAIR;
        return SignalQuality.POOR;
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    // ── onSizeChanged ─────────────────────────────────────────────────────────
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float strokeHalf  = progressPaint.getStrokeWidth() / 2f;
        float topPad      = dpToPx(4) + strokeHalf;

        final float MIN_SLOT = 40f;
        float bottomPad    = dpToPx(MIN_SLOT);
        // Bottom space is reserved for the centered value text below the arc center.
        float availH       = h - topPad - bottomPad;
        float availW       = w - topPad * 2f;
        float diameterByW  = availW / 2f;
        // The arc is sized as if it were 1.5 radii tall, so availH / 1.5 is the radius that fits
        // vertically; availW / 2 is the radius that fits horizontally.
        float diameterByH  = availH / 1.5f;
        // The smaller radius wins, floored at 40dp, then doubled into a diameter; the floor can
        // make the arc overflow a tiny view.
        float arcDiameter  = Math.max(dpToPx(MIN_SLOT), Math.min(diameterByW, diameterByH)) * 2f;
        float left         = (w - arcDiameter) / 2f;
        float top          = topPad;

        arcBounds.set(left, top, left + arcDiameter, top + arcDiameter);

        // A SweepGradient needs a real center; with empty bounds the shader keeps its previous
        // value.
        if (arcBounds.isEmpty()) return;

        // Shader de segmentos fijos en coordenadas absolutas del gradiente.
        // Rojo → Naranja → Verde Oscuro → Verde, repartidos sobre los 240° del arco
        // (2/3 de la vuelta completa).
        int[]   shaderColors  = {
                COLOR_RED,
                COLOR_ORANGE,
                COLOR_GREEN_DARK,
                COLOR_GREEN,
        };
        // Stops are fractions of a full turn: 240° is 2/3, split into three equal 80° steps of 2/9
        // each.
        float[] shaderStops   = {0f, 0.22222224f, 0.44444448f, 0.6666667f};

        SweepGradient sweep = new SweepGradient(
                arcBounds.centerX(), arcBounds.centerY(),
                shaderColors, shaderStops);

        Matrix matrix = new Matrix();
        // Sweep gradients start at 0° (3 o'clock); rotating by 150° aligns stop 0 with the arc
        // start angle used in onDraw.
        matrix.postRotate(150f, arcBounds.centerX(), arcBounds.centerY());
        sweep.setLocalMatrix(matrix);
        progressPaint.setShader(sweep);
    }

    // ── onMeasure ─────────────────────────────────────────────────────────────
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            h = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            float pad        = dpToPx(18);
            float textSpace  = dpToPx(40);
            // Mirrors onSizeChanged's width-limited radius times 1.5, so a wrap-content height
            // fits the arc plus 40dp of text.
            float arcDiam    = (w - pad * 2f) / 2f * 1.5f;
            h = (int)(pad + arcDiam + textSpace);
        }
        setMeasuredDimension(w, h);
    }

    // ── onDraw ────────────────────────────────────────────────────────────────
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float sweepAngle  = 240f;
        float startAngle  = 150f;
        // progress = 0.5 gives 120° of active arc starting at 150°.
        float activeSweep = sweepAngle * progress;

        // 1. Track (fondo)
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);

        // 2. Progreso activo
        if (activeSweep > 0) {
            // Skipped at zero so a round stroke cap does not paint a dot at the start.
            canvas.drawArc(arcBounds, startAngle, activeSweep, false, progressPaint);
        }

        // 3. Knob en el extremo del progreso
        int knobColor = colorForProgress(progress);
        // Canvas angles run clockwise from 3 o'clock, so cos and sin here place the knob on the
        // same path drawArc used.
        float knobAngle = (float) Math.toRadians(startAngle + activeSweep);
        float cx = arcBounds.centerX();
        float cy = arcBounds.centerY();
        float r  = arcBounds.width() / 2f;
        float kx = cx + (float) Math.cos(knobAngle) * r;
        float ky = cy + (float) Math.sin(knobAngle) * r;

        knobPaint.setColor(Color.WHITE);
        canvas.drawCircle(kx, ky, dpToPx(12), knobPaint);
        knobPaint.setColor(knobColor); // dot
        canvas.drawCircle(kx, ky, dpToPx(6), knobPaint);

        // 4. Número digital + "dBm" pequeño
        float viewCenterX = getWidth() / 2f;
        float valueGap = dpToPx(8);
        // The text baseline sits just below the arc center, inside the open bottom of the 240°
        // arc.
        float valueBaseline = cy + valueGap;
        String dbmText = showValue ? String.valueOf(signalDbm) : "—";

        // El número se centra un poco a la izquierda del centro de la vista
        float startX = viewCenterX - dpToPx(10);

        // Dibujamos el número principal
        canvas.drawText(dbmText, startX, valueBaseline, valuePaint);

        // "dBm" justo después del borde derecho del número
        float numberEnd = valuePaint.measureText(dbmText) / 2f + startX;
        canvas.drawText("dBm", numberEnd + dpToPx(6f), valueBaseline, unitPaint);
    }

    // ── API pública ───────────────────────────────────────────────────────────

    public void setOnQualityChangeListener(QualityListener listener) {
        this.qualityListener = listener;
    }

    public void setSignalDbm(int dbm) {
        signalDbm = Math.max(minDbm, Math.min(maxDbm, dbm));
        // Example: -85 within -120..-50 gives 35 / 70 = 0.5.
        float target = (float)(signalDbm - minDbm) / (maxDbm - minDbm);

        // Starts from the current progress, so a new reading animates on from wherever the arc is
        // now.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(600);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new AnimationListener(this, 0));
        animator.start();

        if (qualityListener != null) {
            // Color del mensaje según el progreso visual (mismo color del arco)
            int qualityColor = colorForProgress(target);
            // Texto de la señal según el dBm
            String signalText;
            switch (getQuality()) {
                case GOOD:
                    signalText = "Buena";
                    break;
                case FAIR:
                    signalText = "Regular";
                    break;
                case POOR:
                    signalText = "Mala";
                    break;
                // Unreachable with the three handled qualities; it only satisfies definite
                // assignment of signalText.
                default:
                    signalText = "Excelente";
                    break;
            }
            qualityListener.updateQualityLabel(qualityColor, signalText);
        }
    }
}
