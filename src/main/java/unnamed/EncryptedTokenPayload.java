/*
 * Holds an encrypted token as a version number, an initialization vector string and a cipher text
 * string, with JsonName annotations giving the JSON key of each field. equals compares all three
 * fields and hashCode mixes all three, so equal payloads hash alike.
 */
package unnamed;

final class EncryptedTokenPayload {
    @JsonName("version") private final int version;
    @JsonName("iv") private final String iv;
    @JsonName("cipherText") private final String cipherText;

    public EncryptedTokenPayload(final String iv, final String cipherText) {
        // The constructor fixes version at 1, yet version still takes part in equals, hashCode and
        // toString.
        this.version = 1;
        this.iv = iv;
        this.cipherText = cipherText;
    }

    public final String getCipherText() {
        return this.cipherText;
    }

    public final String getIv() {
        return this.iv;
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncryptedTokenPayload)) {
            return false;
        }
        final EncryptedTokenPayload encryptedTokenPayload = (EncryptedTokenPayload)o;
        return this.version == encryptedTokenPayload.version && ObjectUtils.areEqual(this.iv, encryptedTokenPayload.iv) && ObjectUtils.areEqual(this.cipherText, encryptedTokenPayload.cipherText);
    }

    @Override
    public final int hashCode() {
        // cipherText.hashCode() throws NullPointerException if cipherText is null.
        return this.cipherText.hashCode() + TextUtils2.hashMix(Integer.hashCode(this.version) * 31, 31, this.iv);
    }

    @Override
    public final String toString() {
        final int version = this.version;
        final String iv = this.iv;
        return StringHelper.appendTwoStrings(TextUtils2.newBuilderWithParts(version, "EncryptedTokenPayload(version=", ", iv=", iv, ", cipherText="), this.cipherText, ")");
    }
}
