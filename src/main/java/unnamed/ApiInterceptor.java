/*
 * An OkHttp Interceptor type that adds no members, so implementers supply only intercept.
 */
package unnamed;

import okhttp3.Interceptor;

public interface ApiInterceptor extends Interceptor {
}
