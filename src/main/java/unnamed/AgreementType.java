package unnamed;

/**
 * The agreement pages the app shows; a page is named by the constant's name.
 */
public enum AgreementType {
    USER_AGREEMENT,
    PRIVACY_POLICY
}
