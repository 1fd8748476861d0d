// Stands in for the disk LRU cache's Editor: the edit in progress on an entry
// (app.disklru.Entry.editor is set while one is open).
package com.bumptech.glide;

public final class DiskLruEditor {
    public final app.disklru.Entry entry;

    public DiskLruEditor(app.disklru.Entry entry) {
        this.entry = entry;
    }
}
