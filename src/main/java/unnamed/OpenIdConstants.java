package unnamed;

/** Constants of the OpenID binder interface. */
public final class OpenIdConstants {
    public static final int VERSION = 0;

    private OpenIdConstants() {
    }
}
