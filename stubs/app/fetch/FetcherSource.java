// Stands in for a Glide model-loader source: kind tells which source it is.
package app.fetch;

public final class FetcherSource {
    public final int kind;

    public FetcherSource(int kind) {
        this.kind = kind;
    }
}
