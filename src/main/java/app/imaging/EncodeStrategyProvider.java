package app.imaging;

/**
 * An encoder that also picks an int encode strategy for the given options.
 */
public interface EncodeStrategyProvider<T> extends ResourceEncoder<T> {
  /**
   * Returns the encode strategy that should be used with this encoder for the given options.
   *
   * @param options The options to apply when encoding.
   */
  int getEncodeStrategy(Options options);
}
