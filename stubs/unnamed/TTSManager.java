// Stand-in for the video SDK's starter (outside TTSDK): its licence check always refuses here.
package unnamed;

/**
 * Starts the video SDK. The SDK checks its licence first; no licence can be verified on this
 * host, so every start is refused.
 */
public final class TTSManager {
    private TTSManager() {
    }

    public static void initialize(TtsConfigBuilder config) {
        throw new IllegalStateException("TTSDK licence not accepted: " + config.licenseFilePath);
    }
}
