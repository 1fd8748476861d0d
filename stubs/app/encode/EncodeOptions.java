// Stands in for Glide's Options as an Encoder receives them (the StreamEncoder ignores them).
package app.encode;

public final class EncodeOptions {
    public final app.imaging.Options options;

    public EncodeOptions(app.imaging.Options options) {
        this.options = options;
    }
}
