/*
 * Wraps one call on a CameraX AudioSource in a Runnable so it can be handed to an executor or
 * handler; the mode is fixed at construction and cannot change later.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

/**
 * Mode 0 starts the audio source and any other mode stops it.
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
                source.start();
                return;
            default:
                source.stop();
                return;
        }
    }
}
