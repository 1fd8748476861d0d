// Stands in for com.bumptech.glide.load.Options under a shortened name (final in Glide): the
// options a load carries through its decoders and encoders, kept in a real Options.
package o6;

import com.bumptech.glide.load.Options;

public final class h_2 {
    public final Options options = new Options();
}
