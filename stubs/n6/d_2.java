// Stands in for Glide's GlideUrl under its shortened name n6.d_2: a URL model a builder loads.
package n6;

import com.bumptech.glide.load.model.GlideUrl;

public class d_2 extends GlideUrl {
    public d_2(String url) {
        super(url);
    }
}
