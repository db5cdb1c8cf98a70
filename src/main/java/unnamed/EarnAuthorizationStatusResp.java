package unnamed;

/** Whether a cashout channel is authorized for an open id. */
public final class EarnAuthorizationStatusResp {
    private final Boolean authorized;

    public EarnAuthorizationStatusResp(Boolean authorized) {
        this.authorized = authorized;
    }

    public Boolean getAuthorized() {
        return authorized;
    }
}
