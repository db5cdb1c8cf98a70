package unnamed

@x81(HeaderInterceptor2::class, ResponseInterceptor::class)
interface BannerApi {

   // Suspend call listing the banners for one position as BannerItem entries.
   @yt0("/app-api/promotion/banner/list-app")
   suspend fun getBannerList(@j72("position") position: Int): ApiResponse<List<BannerItem>>
}
