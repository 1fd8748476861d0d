// Stand-in for Glide's DataFetcher.DataCallback (shortened name d_2): g is onDataReady, d
// onLoadFailed.
package com.bumptech.glide.load.data;

public interface d_2 {
    void g(Object data);

    void d(Exception e);
}
