package unnamed;

/**
 * The tenant's sign-in credential as a tenant's entry carries it: the app auth code the center
 * user's token session in that tenant is authorized with.
 */
public final class CredentialInfo {
    @JsonName("appAuthCode")
    private final String appAuthCode = null;

    public final String getAppAuthCode() {
        return this.appAuthCode;
    }
}
