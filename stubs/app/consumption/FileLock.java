// Stand-in for Room's FileLock under its shortened name (app.consumption.FileLock): l takes an exclusive
// lock on a lock file; i is the open channel, closed by the caller to release it.
package app.consumption;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public class FileLock {
    public final String path;
    public Object i;

    public FileLock(String path) {
        this.path = path;
    }

    public void l() throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
        channel.lock();
        i = channel;
    }
}
