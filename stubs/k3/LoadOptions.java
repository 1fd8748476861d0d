// Stand-in for Glide's load options.
package k3;

public interface LoadOptions {
}
