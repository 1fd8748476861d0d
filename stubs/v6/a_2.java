// Stand-in for the Glide model loader built by app.navigation.MultiCallbackAdapter's factory
// branch (shortened name v6.a_2): it keeps the data source it loads from.
package v6;

import app.data.e_2;

import u6.q_2;

public final class a_2 implements q_2 {
    public final e_2 source;

    public a_2(e_2 source) {
        this.source = source;
    }
}
