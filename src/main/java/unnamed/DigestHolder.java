package unnamed;

import java.security.MessageDigest;

/** A pooled message digest that key hashing reuses. */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
