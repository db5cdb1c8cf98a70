/*
 * Asks the media scanner to index one file. The constructor connects at once, the connected
 * callback starts the scan, and the connection is closed when that scan completes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String filePath;
    public final MediaScannerConnection scanConn;

    public MediaScanHelper(FragmentActivity activity, String str) {
        this.filePath = str;
        MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(activity.getApplicationContext(), this);
        this.scanConn = mediaScannerConnection;
        mediaScannerConnection.connect();
    }

    @Override 
    public void onMediaScannerConnected() {
        String str = this.filePath;
        // A null or empty path disconnects straight away, since no scan and so no completion
        // callback will follow.
        if (TextUtils.isEmpty(str)) {
            this.scanConn.disconnect();
            return;
        }
        this.scanConn.scanFile(str, null);
    }

    @Override 
    public void onScanCompleted(String path, Uri uri) {
        this.scanConn.disconnect();
    }
}
