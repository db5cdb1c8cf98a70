package unnamed

/**
 * The mine page's API services, each taken from ApiServiceFactory when first used: the user
 * center and content endpoints, the store endpoints, the tenant requests and the system config;
 * the scale's measurement client.
 */
class ApiHolder(@JvmField val kind: Int = 0) {
    val mineApi: Any by lazy { ApiServiceFactory.getService(QilinApiService::class) }
    val userApi: Any by lazy { ApiServiceFactory.getService(UserApi::class) }
    val tenantApi: Any by lazy { ApiServiceFactory.getService(TenantApi::class) }
    val configApi: Any by lazy { ApiServiceFactory.getService(ConfigApi::class) }
    val client: IotMeasurementClient by lazy { IotMeasurementClient() }
}
