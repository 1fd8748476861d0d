// Stand-in for Glide's ResourceEncoder under its shortened name (o6.k_2): f writes data to a file,
// y gives the encode strategy for the options.
package o6;

import java.io.File;

public interface k_2 {
    boolean f(Object data, File file, o6.h_2 options);

    int y(o6.h_2 options);
}
