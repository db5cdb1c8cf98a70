package unnamed;

public interface TokenApi {
    /**
     * The refresh call carries a fixed gateway-check header besides tenant-id and Authorization.
     */
    @StaticHeaders("X-Brivelix-Check-Tenant-Gateway: true")
    @PostEndpoint("/app-api/member/auth/refresh-token")
    Object refreshToken(@HeaderValue("tenant-id") String tenantId, @HeaderValue("Authorization") String authorization, @FieldParam("refreshToken") String refreshToken, CoroutineContinuation<? super ApiResponse<ContentDetail>> continuation);
}
