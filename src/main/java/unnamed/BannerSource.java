package unnamed;

/** Whose token a banner's route carries: the center user's or the tenant's. */
public enum BannerSource {
    CENTER,
    TENANT
}
