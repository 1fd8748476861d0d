// Stand-in for emoji2's TypefaceEmojiRasterizer as the processing callback sees it (shortened name
// emoji.w_2): the emoji's rasterizer and its cache flags c (bit 4: the emoji is to be left as text).
package emoji;

public final class w_2 {

    public final Rasterizer rasterizer;
    public int c;

    public w_2(Rasterizer rasterizer) {
        this.rasterizer = rasterizer;
    }
}
