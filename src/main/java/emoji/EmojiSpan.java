/*
 * Draws a single emoji glyph in place of the spanned text, using the typeface and two-char
 * sequence held by its rasterizer's metadata. getSize must run before draw. It scales the emoji's
 * stored width to the current font height and stores the result in bitmapWidth, which draw uses
 * for the background rectangle; until then bitmapWidth is -1. draw reuses one TextPaint across
 * calls when other character styles overlap the emoji.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.EmojiCompat;

import tables.FlatTable;

public final class EmojiSpan extends ReplacementSpan {
    public TextPaint textPaint;
    public final Rasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short bitmapWidth = -1;
    public float scale = 1.0f;

    public EmojiSpan(Rasterizer rasterizer) {
        androidx.core.util.Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean usesSpan;

        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // Other styles apply only when the range carries a span other than this one; a lone
            // self-span leaves the paint as given.
            usesSpan = spans.length != 0 && (spans.length != 1 || spans[0] != this);
            if (usesSpan) {
                textPaint = this.textPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.textPaint = textPaint;
                }

                // The incoming paint is copied before the styles are applied, so changes from the
                // spans never reach the caller's paint.
                textPaint.set(paint);
                for(CharacterStyle span : spans){
                    span.updateDrawState(textPaint);
                }

            } else {
                textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
            }

        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;

        }

        // A background color set by a span is filled as a rectangle as wide as the emoji, then the
        // paint's own color and style are restored.
        if (textPaint != null && textPaint.bgColor != 0) {
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + bitmapWidth, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }

        // EmojiCompat.get() throws if EmojiCompat has not been initialized.
        EmojiCompat.get();
        Paint paintImpl = textPaint != null ? textPaint : paint;
        Rasterizer activeRasterizer = this.rasterizer;
        Typeface emojiTypeface = (Typeface) activeRasterizer.metadata.typeface;
        Typeface typeface = paintImpl.getTypeface();
        paintImpl.setTypeface(emojiTypeface);
        // Each emoji occupies two chars in the shared char array
        canvas.drawText(activeRasterizer.metadata.emojiCharArray, activeRasterizer.index * 2, 2, x, (float) y, paintImpl);

        // Restores the typeface, since the paint may be the caller's own.
        paintImpl.setTypeface(typeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        // The target height is the font's ascent-to-descent span; for example, ascent -40 and
        // descent 10 give 50 px.
        float desiredHeightPx = (float) Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0F;

        FlatTable table = rasterizer.getMetadataItem();
        int fieldOffset = table.offset(14);
        short fieldValue = fieldOffset != 0 ? table.buffer.getShort(fieldOffset + table.position) : 0;
        // scale maps the value in field 14 onto the target height: with 100 stored and a 50 px
        // target, scale is 0.5.
        this.scale = desiredHeightPx / (float) fieldValue;
        FlatTable heightTable = rasterizer.getMetadataItem();
        fieldOffset = heightTable.offset(14);
        if(fieldOffset != 0) {
            heightTable.buffer.getShort(fieldOffset + heightTable.position);
        }
        table = rasterizer.getMetadataItem();
        fieldOffset = table.offset(12);
        fieldValue = fieldOffset != 0 ? table.buffer.getShort(fieldOffset + table.position) : 0;
        // Field 12 is scaled the same way and truncated to a short: 136 at scale 0.5 gives a width
        // of 68.
        this.bitmapWidth = (short) ((int) ((float)fieldValue * scale));
        // Hands the font's own metrics back to the caller so the line's metrics match the
        // surrounding text.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent;
            fontMetricsInt.descent = fontMetrics.descent;
            fontMetricsInt.top = fontMetrics.top;
            fontMetricsInt.bottom = fontMetrics.bottom;
        }

        return this.bitmapWidth;
    }
}
