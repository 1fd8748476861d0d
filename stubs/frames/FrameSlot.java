// Stands in for a tracing library's frame slot (no public counterpart): one slot of an
// app.trace.FrameBatch, holding the records and stack frames in use; a count of -1 marks an empty
// list.
package frames;

import java.util.ArrayList;

public final class FrameSlot {
    public ArrayList records = new ArrayList(4);
    public int recordCount = -1;
    public ArrayList frames = new ArrayList(4);
    public int frameCount = -1;
}
