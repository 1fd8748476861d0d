/*
 * Per-key record of a disk cache, holding one clean file path, one temporary file path and one
 * length for each of the cache's values, plus the current editor and a readable flag.
 */
package app.disklru;

import com.bumptech.glide.DiskLruEditor;

import java.io.File;

public final class Entry {
    public final File[] cleanFiles;
    public final DiskLruCache cache;
    public final File[] dirtyFiles;
    public DiskLruEditor editor;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public Entry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        int valueCount = diskLruCache.valueCount;
        File directory = diskLruCache.directory;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // For key "abc" and two values this builds abc.0, abc.0.tmp, abc.1 and abc.1.tmp;
        // setLength cuts back to "abc." before each index.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < valueCount; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(directory, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {12, 0} give " 12 0" and no values give "".
     */
    public final String joinLengths() {
        StringBuilder sb = new StringBuilder();
        for (long size : this.lengths) {
            sb.append(' ');
            sb.append(size);
        }
        return sb.toString();
    }
}
