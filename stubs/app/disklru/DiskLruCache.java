// Stands in for Glide's disk LRU cache (the app's copy, app.disklru): entries of valueCount files
// in a directory, bounded by maxSize bytes, with a journal of edits. Only what Entry and
// CleanupCallable use: the fields, trimToSize, journalRebuildRequired and rebuildJournal.
package app.disklru;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiskLruCache {
    static final String JOURNAL_FILE = "journal";
    static final String JOURNAL_FILE_TEMP = "journal.tmp";
    static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    static final String MAGIC = "libcore.io.DiskLruCache";
    static final String VERSION_1 = "1";
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    public long size;
    public Writer journalWriter;
    public int redundantOpCount;
    public final LinkedHashMap<String, Entry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);

    public DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** The journal is rebuilt once redundant lines reach 2000 and outnumber the entries. */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= lruEntries.size();
    }

    /** Least recently used entries go until the size fits. */
    public void trimToSize() throws IOException {
        while (size > maxSize) {
            Iterator<Map.Entry<String, Entry>> it = lruEntries.entrySet().iterator();
            // Glide's loop lacks this check and throws on an empty map when size still exceeds
            // maxSize; this stub stops instead.
            if (!it.hasNext()) {
                break;
            }
            remove(it.next().getKey());
        }
    }

    /** Drops a readable entry that is not being edited: its files, its size, a REMOVE line. */
    public synchronized boolean remove(String key) throws IOException {
        // Glide first throws on a closed cache; this stub does not check.
        Entry entry = lruEntries.get(key);
        if (entry == null || entry.editor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            File file = entry.cleanFiles[i];
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        redundantOpCount++;
        journalWriter.append("REMOVE").append(' ').append(key).append('\n');
        journalWriter.flush();
        lruEntries.remove(key);
        // Glide also queues its cleanup here when journalRebuildRequired holds; this stub never
        // does.
        return true;
    }

    /** Writes a new journal without redundant lines and puts it in place of the current one. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File journalFile = new File(directory, JOURNAL_FILE);
        File journalFileTmp = new File(directory, JOURNAL_FILE_TEMP);
        File journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
        Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), StandardCharsets.US_ASCII));
        try {
            writer.write(MAGIC + "\n" + VERSION_1 + "\n" + appVersion + "\n" + valueCount + "\n\n");
            for (Entry entry : lruEntries.values()) {
                if (entry.editor != null) {
                    writer.write("DIRTY " + entry.key + '\n');
                } else {
                    writer.write("CLEAN " + entry.key + entry.joinLengths() + '\n');
                }
            }
        } finally {
            writer.close();
        }
        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFile, true), StandardCharsets.US_ASCII));
    }

    private static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination && to.exists() && !to.delete()) {
            throw new IOException();
        }
        if (!from.renameTo(to)) {
            throw new IOException();
        }
    }
}
