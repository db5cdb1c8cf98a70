package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the media store's thumbnail rows for a media Uri. */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
