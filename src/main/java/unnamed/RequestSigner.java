package unnamed;

/**
 * The tracking client's key and secret, which its batch uploads are signed with.
 */
public final class RequestSigner {
    public final String key;
    public final String secret;

    public RequestSigner(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
}
