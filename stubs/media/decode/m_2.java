// Stands in for Glide's DownsampleStrategy under its shortened name media.decode.m_2: a thin
// subclass that answers as the real strategy it is given; g is the option the strategy is kept under.
package media.decode;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class m_2 extends DownsampleStrategy {
    /** DownsampleStrategy.OPTION */
    public static final o6.g_2 g = new o6.g_2(DownsampleStrategy.OPTION);

    private final DownsampleStrategy strategy;

    public m_2(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }

    @Override
    public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        return strategy.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
    }
}
