/*
 * Runnable that captures an EncoderImpl and a timestamp. When run, it passes both to one of two
 * static EncoderImpl methods, chosen by type.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderTimeoutTask implements Runnable {
    public final int type;
    public final EncoderImpl encoder;
    public final long timestamp;

    /**
     * The constructor takes encoder, timestamp, then type, which is not the order the fields are
     * declared in.
     */
    public EncoderTimeoutTask(EncoderImpl encoderImpl, long j, int i) {
        this.type = i;
        this.encoder = encoderImpl;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls m; any other value calls g.
        switch (this.type) {
            case 0:
                EncoderImpl.m(this.encoder, this.timestamp);
                return;
            default:
                EncoderImpl.g(this.encoder, this.timestamp);
                return;
        }
    }
}
