/*
 * Fetches one supplement page; ProductRepository.pageParams builds its pageNo and pageSize map.
 */
package unnamed

// 商品补充资料接口（代码未给出路径：与商品分页路径并列）
interface ProductApi {

	@HttpGet("/app-api/product/supplement/page")
	suspend fun fetchSupplementPage(@QueryParams params: Map<String, String>): ApiResponse<ProductPage>
}
