// Stand-in for Glide's bitmap encoder under its shortened name (x6.b_2): f writes a resource to a
// file with the given options.
package x6;

import java.io.File;

public interface b_2 {
    boolean f(Object resource, File file, Object options);
}
