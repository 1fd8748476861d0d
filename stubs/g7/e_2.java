// Stands in for Glide's RequestOptions under its shortened name g7.e_2: a thin subclass of the real
// RequestOptions whose shortened calls (g7.a_2) run the real methods; e_3 is the real copy, so a
// subclass's clone() may call it.
package g7;

import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions implements a_2 {

    /** clone() */
    @Override
    public a_2 e_3() {
        return (a_2) super.clone();
    }
}
