package unnamed;

/** Whose banners a list holds: the tenant's own or the center's. */
public enum BannerScope {
    TENANT,
    CENTER
}
