package unnamed;

/**
 * Value result compared by content alone. content must be non-null, because equals and hashCode
 * call it directly.
 */
public final class SuccessResult implements ApiResult {
    public final String content;

    public SuccessResult(String content) {
        this.content = content;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessResult) && content.equals(((SuccessResult) obj).content);
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        return content.hashCode();
    }

    @Override 
    public final String toString() {
        return MessageFormatter.concat("Success(content=", content, ")");
    }
}
