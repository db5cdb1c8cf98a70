package unnamed;

/**
 * Looks up the trusted certificate that issued a given certificate; the OkHttp interface of the
 * same role under the name CustomTrustRootIndex implements.
 */
public interface TrustRootIndex extends okhttp3.internal.tls.TrustRootIndex {
}
