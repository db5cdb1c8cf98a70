package unnamed

// 商城相关 HTTP 接口
@ApiConverters(GsonConverterSupport::class, JacksonConverterSupport::class)
interface ShopApi {

	// 获取 Banner 列表
	// position 位置
	// channelId 渠道 ID
	// result Banner 列表
	@HttpGet("/app-api/promotion/banner/list")
	suspend fun listBanners(@QueryParam("position") position: Int, @QueryParam("channelId") channelId: Long?): ApiResponse3<List<BannerItem>>

	// 分页查询商品
	// params 查询参数：String -> String 映射
	// result 关于商品的分页列表
	@HttpGet("/app-api/product/spu/app/page")
	suspend fun pageProducts(@QueryParams params: Map<String, String>): ApiResponse3<PagerResp<ProductSpu>>
}
