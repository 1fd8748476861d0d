// Stands in for Glide's RequestOptions: a thin subclass of the real RequestOptions whose own calls
// (g7.ChainableOptions) run the real methods; copyOptions is the real copy, so a subclass's clone()
// may call it.
package g7;

import com.bumptech.glide.request.RequestOptions;

public class AppRequestOptions extends RequestOptions implements ChainableOptions {

    /** clone() */
    @Override
    public ChainableOptions copyOptions() {
        return (ChainableOptions) super.clone();
    }
}
