// Stand-in for emoji2's TypefaceEmojiSpan: a replacement span that draws the emoji through
// emoji.EmojiSpan.
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Wraps an EmojiSpan for sizing and drawing, where emoji2's class extends EmojiSpan itself.
 */
public final class TypefaceEmojiSpan extends ReplacementSpan {

    public final Rasterizer emoji;
    public final EmojiSpan span;

    public TypefaceEmojiSpan(Rasterizer emoji) {
        this.emoji = emoji;
        this.span = new EmojiSpan(emoji);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return span.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        span.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
