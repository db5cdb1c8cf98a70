package unnamed;

/** A scanned code carrying the verifyBySelf marker, passed on whole to the scan business page. */
public final class VerifyBySelfRequest {
    public final String value;

    public VerifyBySelfRequest(String value) {
        this.value = value;
    }
}
