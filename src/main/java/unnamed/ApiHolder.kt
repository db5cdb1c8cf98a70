package unnamed

/**
 * The mine page's API services, each taken from ApiServiceFactory when first used: the user
 * center and content endpoints, the store endpoints, the tenant requests and the tenant's system
 * config; the scale's measurement client.
 */
class ApiHolder(@JvmField val kind: Int = 0) {
    val mineApi: Any by lazy { ApiServiceFactory.getService(QilinApiService::class) }
    val userApi: Any by lazy { ApiServiceFactory.getService(UserApi::class) }
    val tenantApi: Any by lazy { ApiServiceFactory.getService(TenantApi::class) }
    val service: Any by lazy { ApiServiceFactory.getService(SystemUrlService::class) }
    val client: IotMeasurementClient by lazy { IotMeasurementClient() }
}
