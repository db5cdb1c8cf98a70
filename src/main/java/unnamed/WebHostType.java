package unnamed;

/** Which backend a web page belongs to: the user center or the current tenant. */
public enum WebHostType {
    CENTER,
    TENANT
}
