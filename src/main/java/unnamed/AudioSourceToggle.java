package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

/**
 * Applies enabled to the audio source; mode 0 starts it with that silenced flag, and any other mode mutes it by the flag.
 */
public final class AudioSourceToggle implements Runnable {
    public final int mode;
    public final AudioSource source;
    public final boolean enabled;

    public AudioSourceToggle(AudioSource audioSource, boolean enabled, int mode) {
        this.mode = mode;
        this.source = audioSource;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean enabled = this.enabled;
        AudioSource source = this.source;
        switch (mode) {
            case 0:
                source.start(enabled);
                break;
            default:
                source.mute(enabled);
                break;
        }
    }
}
