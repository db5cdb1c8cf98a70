package unnamed;

/**
 * Equality and hash depend only on token. A null token makes equals and hashCode throw, so it must
 * be non-null.
 */
public final class TokenSuccess implements SyncResult {
    public final String token;

    public TokenSuccess(String token) {
        this.token = token;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TokenSuccess) && this.token.equals(((TokenSuccess) obj).token);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringHelper.concat("Success(token=", this.token, ")");
    }
}
