/*
 * Image load target that stores the delivered bitmap and sends itself to a Handler as the obj of a
 * message with code 1. Clearing the load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * 收到位图后，在指定时间点通过 Handler 发送消息。
 */
public final class DelayedBitmapTarget extends TargetBase {

    public final Handler handler;

    public final int what;
    public final long delayMillis;

    public Bitmap bitmap;

    public DelayedBitmapTarget(int what, long backoffMillis, Handler handler) {
        super(0);
        this.handler = handler;
        this.what = what;
        this.delayMillis = backoffMillis;
    }

    @Override
    public void onResourceReady(Object bitmap) {
        this.bitmap = (Bitmap) bitmap;
        Message msg = handler.obtainMessage(1, this);
        // sendMessageAtTime treats delayMillis as an absolute uptimeMillis time, not as a delay
        // from now, so a time already past is delivered right away.
        handler.sendMessageAtTime(msg, delayMillis);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        bitmap = null;
    }
}
