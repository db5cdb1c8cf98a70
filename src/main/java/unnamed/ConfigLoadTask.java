/*
 * ThreadTask that loads a MediaInfo for a key and hands it to a callback, with mode choosing both
 * ends. Mode 0 loads through UrlParamParser.load and delivers to the callback as a RemoteApi; any
 * other mode uses loadAlternate and an AnimationHolder. onResult calls ThreadUtils.cancel on this
 * task before delivering the result.
 */
package unnamed;

import android.content.Context;

public final class ConfigLoadTask extends ThreadTask {
    public final int mode;
    public final Context context;
    public final String key;
    public final ValueCallback2 callback;

    @Override
    public final Object load() {
        int mode = this.mode;
        String key = this.key;
        Context context = this.context;
        switch (mode) {
            case 0:
                return UrlParamParser.load(context, key);
            default:
                return UrlParamParser.loadAlternate(context, key);
        }
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        ValueCallback2 callback = this.callback;
        switch (mode) {
            case 0:
                MediaInfo mediaInfo = (MediaInfo) obj;
                ThreadUtils.cancel(this);
                ((RemoteApi) callback).accept(mediaInfo);
                return;
            default:
                MediaInfo otherMediaInfo = (MediaInfo) obj;
                ThreadUtils.cancel(this);
                ((AnimationHolder) callback).accept(otherMediaInfo);
                return;
        }
    }

    /**
     * mode must agree with the callback's actual type, or the cast in onResult throws
     * ClassCastException.
     */
    public ConfigLoadTask(Context context, String key, ValueCallback2 callback, int mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.key = key;
        this.callback = callback;
    }
}
