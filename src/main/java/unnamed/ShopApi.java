package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;

// 商城相关 HTTP 接口
@ApiConverters({GsonConverterSupport.class, JacksonConverterSupport.class})
public interface ShopApi {

	// 获取 Banner 列表
	// position 位置
	// channelId 渠道 ID
	// result Banner 列表
	@HttpGet("/app-api/promotion/banner/list")
	Object listBanners(@QueryParam("position") final int position, @QueryParam("channelId") final Long channelId, final Continuation<? super ApiResponse3<List<BannerItem>>> result);

	// 分页查询商品
	// params 查询参数：String -> String 映射
	// result 关于商品的分页列表
	@HttpGet("/app-api/product/spu/app/page")
	Object pageProducts(@QueryParams Map<String, String> params, Continuation<? super ApiResponse3<PagerResp<ProductSpu>>> result);
}
