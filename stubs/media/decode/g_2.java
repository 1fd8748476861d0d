// Stands in for Glide's BitmapTransformation under its shortened name media.decode.g_2.
package media.decode;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class g_2 extends BitmapTransformation {
}
