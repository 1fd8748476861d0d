// Stand-in for Glide's ModelLoader (loaders.DataFetcher): the loaders DeviceServices builds.
package loaders;

public interface DataFetcher {
}
