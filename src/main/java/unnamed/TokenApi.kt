/*
 * Declares the member refresh-token POST, sending the tenant id and Authorization as headers and
 * the refresh token as a field.
 */
package unnamed

interface TokenApi {
    @StaticHeaders("X-Brivelix-Check-Tenant-Gateway: true")
    @PostEndpoint("/app-api/member/auth/refresh-token")
    suspend fun refreshToken(@HeaderValue("tenant-id") tenantId: String?, @HeaderValue("Authorization") authorization: String?, @FieldParam("refreshToken") refreshToken: String?): ApiResponse<ContentDetail>
}
