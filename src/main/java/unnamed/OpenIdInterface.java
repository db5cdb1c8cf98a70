package unnamed;

import android.os.IInterface;

/** The OpenID service's binder interface ("com.heytap.openid.IOpenID"), local or proxied. */
public interface OpenIdInterface extends IInterface {
}
