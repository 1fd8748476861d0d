// Stand-in for Glide's ModelLoader.LoadData as the code names it (model.LoadData): the source key
// and the fetcher that loads the data.
package model;

import com.bumptech.glide.load.data.e_2;

import key.Key;

public class LoadData {
    public final Key sourceKey;
    public final e_2 fetcher;

    public LoadData(Key sourceKey, e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
