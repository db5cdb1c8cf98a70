package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

/**
 * Mode 0 calls AudioSource.g and any other mode calls AudioSource.l.
 */
public final class AudioSourceTask implements Runnable {
    public final int mode;
    public final AudioSource source;

    public AudioSourceTask(AudioSource audioSource, int tag) {
        this.mode = tag;
        this.source = audioSource;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AudioSource.g(source);
                return;
            default:
                AudioSource.l(source);
                return;
        }
    }
}
