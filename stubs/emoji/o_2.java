// Stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (shortened name emoji.o_2): b is called
// for each emoji found in the text, a() gives the result once processing ends.
package emoji;

public interface o_2 {
    Object a();

    boolean b(CharSequence text, int start, int end, w_2 emoji);
}
