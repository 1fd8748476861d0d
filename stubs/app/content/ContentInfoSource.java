// Stands in for androidx.core's ContentInfoCompat.Compat: the fields of a content payload.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
