// Stands in for a Glide fetcher that reads its data from a FetcherSource (kind picks the variant).
package app.fetch;

public final class SourceFetcher implements DataFetcher {
    public final int kind;
    public final FetcherSource source;

    public SourceFetcher(int kind, FetcherSource source) {
        this.kind = kind;
        this.source = source;
    }
}
