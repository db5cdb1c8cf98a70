package unnamed

import com.wh.yuyabo.BuildConfig

/** Asks the backend whether a newer version of the app is offered. */
object AppUpdateRepository {
    interface AppUpdateApi {
        @Endpoint("/app-api/qilin/app/system/version/check")
        suspend fun checkUpdate(
            @QueryParam("versionCode") versionCode: Int,
            @QueryParam("scene") scene: String,
        ): ApiResponse<AppUpdateCheckResp>
    }

    /** The update offered to this version for the scene; a failed request throws. */
    suspend fun fetchUpdateInfo(scene: ScreenType): UpdateInfo {
        val api = ApiServiceFactory.getService(AppUpdateApi::class) as AppUpdateApi
        val response = api.checkUpdate(BuildConfig.VERSION_CODE, scene.name)
        check(response.code == 0) { "App update check failed: ${response.code} ${response.message}" }
        return (response.data ?: AppUpdateCheckResp()).toUpdateInfo()
    }
}
