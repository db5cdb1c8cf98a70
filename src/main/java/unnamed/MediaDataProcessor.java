/*
 * Callback shape for reading media, with one method for an extractor source and one for a metadata
 * retriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaDataProcessor {
    void extractFrom(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void retrieveFrom(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
