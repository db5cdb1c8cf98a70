package unnamed

/** The web hosts (with their subdomains) that the app hands no native token. */
interface NoTokenListApi {
    @Endpoint("/app-api/qilin/app/system/web/no-token-list")
    suspend fun getNoTokenList(): ApiResponse<List<String>>
}
