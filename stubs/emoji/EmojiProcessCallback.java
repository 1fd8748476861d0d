// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback: handleEmoji is called for each emoji
// found in the text, getResult() gives the result once processing ends.
package emoji;

public interface EmojiProcessCallback {
    Object getResult();

    boolean handleEmoji(CharSequence text, int start, int end, Rasterizer emoji);
}
