// Stands in for Room's FileLock: lock() takes an exclusive lock on a lock file; channel is the open
// channel, closed by the caller to release it.
package app.consumption;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileLock {
    public final String path;
    public Object channel;

    public FileLock(String path) {
        this.path = path;
    }

    public void lock() throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
        channel.lock();
        this.channel = channel;
    }
}
