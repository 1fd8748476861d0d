/*
 * An abstract holder for the icon drawing state shared by SpeedSampler runs. The static block sets
 * up both paints once: white, bold condensed, centered on x, with slightly tight spacing, one size
 * for the number and one for the unit. The canvas and bitmap start null and SpeedSampler creates
 * them lazily. It also refills largeBounds and smallBounds by measuring the text before each draw.
 */
package app.monitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public abstract class SpeedIconCanvas {
    public static Canvas canvas;
    public static Bitmap bitmap;

    public static final Paint largePaint;
    public static final Paint smallPaint;

    public static final Rect largeBounds;
    public static final Rect smallBounds;

    static {
        largePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        largeBounds = new Rect();
        smallBounds = new Rect();

        // The 90 and 52 sizes are chosen to fit the 130 by 130 pixel bitmap.
        Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        largePaint.setColor(Color.WHITE);
        largePaint.setTypeface(typeface);
        largePaint.setTextAlign(Paint.Align.CENTER);
        largePaint.setTextSize(90f);
        largePaint.setLetterSpacing(-0.05f);
        smallPaint.setColor(Color.WHITE);
        smallPaint.setTypeface(typeface);
        smallPaint.setTextAlign(Paint.Align.CENTER);
        smallPaint.setTextSize(52f);
        smallPaint.setLetterSpacing(-0.05f);
    }
}
