// Stand-in for Glide's Registry as the code names it (registry.Registry): only the type a
// TaggedHolder constructor takes; no member of it is used.
package registry;

public class Registry {
}
