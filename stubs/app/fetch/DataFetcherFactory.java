// Stands in for Glide's ModelLoaderFactory: builds the fetcher for a model, and is torn down.
package app.fetch;

public interface DataFetcherFactory {
    DataFetcher build(FetchRequest model);

    void teardown();
}
