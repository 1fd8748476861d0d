// Stands in for Glide's Option under its shortened name o6.g_2 (the real Option is final): holds the
// real option that set(option, value) stores the value under.
package o6;

import com.bumptech.glide.load.Option;

public final class g_2 {
    public final Option option;

    public g_2(Option option) {
        this.option = option;
    }
}
