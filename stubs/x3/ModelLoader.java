// Stand-in for a Glide model loader.
package x3;

public interface ModelLoader {
}
