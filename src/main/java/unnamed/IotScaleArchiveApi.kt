package unnamed

/** The scale user's body profile (archive) on the backend: read and save. */
@ServiceConfig(IotBaseUrlProvider::class, ApiInterceptor::class)
interface IotScaleArchiveApi {
    @Endpoint("/api/v1/iot/scale/archive")
    suspend fun fetchArchive(): ApiResponse<ScaleUserProfile>

    @Endpoint("/api/v1/iot/scale/archive/save")
    suspend fun saveArchive(@BodyParam profile: ScaleUserProfile): ApiResponse<ScaleUserProfile>
}
