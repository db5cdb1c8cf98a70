/*
 * Fetches the app's banner list for a position, with each call passing through the header and
 * response interceptors.
 */
package unnamed

@ClientInterceptors(HeaderInterceptor2::class, ResponseInterceptor::class)
interface BannerApi {

   @GetEndpoint("/app-api/promotion/banner/list-app")
   suspend fun getBannerList(@QueryParameter("position") position: Int): ApiResponse<List<BannerItem>>
}
