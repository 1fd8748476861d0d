// Stand-in for Glide's DataFetcher (shortened name e_2): c is getDataSource.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface e_2 {
    DataSource c();
}
