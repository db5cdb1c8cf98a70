package unnamed;

/**
 * The analytics backend's answer: its business code (200 is success).
 */
public final class BaseResponse {
    private final Integer code = null;

    public final Integer code() {
        return this.code;
    }
}
