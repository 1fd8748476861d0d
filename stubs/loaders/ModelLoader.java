// Stand-in for Glide's ModelLoader: the loaders DeviceServices and MultiCallbackAdapter build.
package loaders;

/**
 * Empty, where Glide's ModelLoader declares buildLoadData and handles.
 */
public interface ModelLoader {
}
