// Stands in for the disk LRU cache's Editor under its shortened name com.bumptech.glide.i_2: the
// edit in progress on an entry (app.disklru.Entry.editor is set while one is open).
package com.bumptech.glide;

public final class i_2 {
    public final app.disklru.Entry entry;

    public i_2(app.disklru.Entry entry) {
        this.entry = entry;
    }
}
