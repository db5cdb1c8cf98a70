package unnamed;

import java.util.List;

/**
 * The picker's filter settings that scanMediaFiles reads: mediaType 1 images, 2 videos, 3 audio
 * (other values take every kind), the mime whitelists of each kind (null or empty accepts all)
 * and whether GIFs are taken.
 */
public class MediaFilterConfig {
    public int mediaType;
    public List imageMimeTypes;
    public List videoMimeTypes;
    public List audioMimeTypes;
    public boolean includeGif;
}
