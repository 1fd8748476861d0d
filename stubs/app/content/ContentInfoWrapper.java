// Stands in for androidx.core's ContentInfoCompat: a content payload (clip, source, flags) read
// through its ContentInfoSource.
package app.content;

import android.content.ClipData;

public final class ContentInfoWrapper {
    public final ContentInfoSource compat;

    public ContentInfoWrapper(ContentInfoSource compat) {
        this.compat = compat;
    }

    public ClipData getClip() {
        return compat.getClip();
    }

    public int getSource() {
        return compat.getSource();
    }

    public int getFlags() {
        return compat.getFlags();
    }

    @Override
    public String toString() {
        return compat.toString();
    }
}
