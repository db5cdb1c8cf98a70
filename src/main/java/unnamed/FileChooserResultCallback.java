package unnamed;

import android.webkit.ValueCallback;

/**
 * Hands the file chooser's result on to the X5 page's own callback: kind 0 the single-file
 * callback of openFileChooser (one Uri), kind 1 the callback of onShowFileChooser (a Uri array).
 */
public final class FileChooserResultCallback implements ValueCallback {
    public final com.tencent.smtt.sdk.ValueCallback callback;
    public final int kind;

    public FileChooserResultCallback(com.tencent.smtt.sdk.ValueCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(Object value) {
        this.callback.onReceiveValue(value);
    }
}
