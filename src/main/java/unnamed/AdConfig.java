package unnamed;

/**
 * Third-party ad switches of the app config: a placement is off when it has no id to request.
 */
public final class AdConfig {

    private AdConfig() {
    }

    public static boolean isThirdAdDisabled(String placementId) {
        return placementId == null || placementId.trim().isEmpty();
    }
}
