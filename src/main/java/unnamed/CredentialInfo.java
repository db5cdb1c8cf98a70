package unnamed;

/** The tenant's sign-in credential settings as the tenant detail response carries them. */
public final class CredentialInfo {
}
