package unnamed

/** The holder screens and repositories keep for their remote calls. */
class ApiClient {
    /** The tenant requests (CacheRepository's). */
    val apiService: Lazy<TenantApi> = lazy { ApiServiceFactory.getService(TenantApi::class) as TenantApi }

    /** The device requests (DeviceBinder's). */
    fun api(): IotDeviceApi = ApiServiceFactory.getService(IotDeviceApi::class) as IotDeviceApi
}
