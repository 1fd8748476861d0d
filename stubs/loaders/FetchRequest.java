// Stand-in for Glide's MultiModelLoaderFactory (loaders.FetchRequest): the loader that turns one
// model class into one data class.
package loaders;

public interface FetchRequest {
    DataFetcher loaderFor(Class modelClass, Class dataClass);
}
