package unnamed

/** The API service a repository holds; [kind] 2 is the center login's (AuthRepository). */
class ApiServiceHolder(@JvmField val kind: Int) {
    fun authService(): CenterAuthApi = ApiServiceFactory.getService(CenterAuthApi::class) as CenterAuthApi
}
