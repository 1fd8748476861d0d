// Stand-in for Glide's ModelLoaderFactory (loaders.DataFetcherFactory).
package loaders;

public interface DataFetcherFactory {
    DataFetcher build(FetchRequest request);
}
