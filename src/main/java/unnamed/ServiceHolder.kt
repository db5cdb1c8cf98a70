package unnamed

/**
 * The API service one repository calls, made on first use: kind 18 the banner list (the live
 * entrance of EarnEntranceRepository), any other kind the app API (OssUploader's OSS token).
 */
class ServiceHolder(@JvmField val kind: Int) {
    val service: Any by lazy {
        ApiServiceFactory.getService(if (kind == 18) BannerApi::class else QilinApiService::class)
    }
}
