// Stands in for androidx.core's ContentInfoCompat.BuilderCompat: builds a ContentInfoWrapper.
package app.content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentInfoWrapper build();

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
