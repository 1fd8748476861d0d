// Stands in for Glide's Transformation under its shortened name o6.e_2.
package o6;

import com.bumptech.glide.load.Transformation;

public interface e_2<T> extends Transformation<T> {
}
