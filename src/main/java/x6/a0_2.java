package x6;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Feeds a media source into a retriever or extractor.
 */
public interface a0_2 {
    void k(MediaMetadataRetriever retriever, Object source);

    void q(MediaExtractor extractor, Object source) throws IOException;
}
