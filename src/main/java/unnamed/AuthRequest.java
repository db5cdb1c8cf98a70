package unnamed;

/** The body of the SMS login request: the SMS code and the mobile it was sent to, under their JsonName keys. */
public final class AuthRequest {

    @JsonName("code")
    private final String code;

    @JsonName("mobile")
    private final String mobile;

    public AuthRequest(String code, String mobile) {
        this.code = code;
        this.mobile = mobile;
    }
}
