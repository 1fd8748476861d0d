// Stands in for Glide's RequestListener under its shortened name app.glide.d_2: the listener a
// request builder is given (listener / addListener); SvgOptions is one.
package app.glide;

import com.bumptech.glide.request.RequestListener;

public interface d_2<R> extends RequestListener<R> {
}
