package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

@WithInterceptor(HeaderInterceptor2.class)
public interface PromotionSearchApi {

    // 获取生活页搜索关键字列表
    @GetRequest("/app-api/qilin/promotion/life-page/search-keywords")
    public Object searchKeywords(
            Continuation<? super ApiResponse<List<LifeSearchKeywordResp>>> continuation
    );

    /**
     * Paged feed search; keyword, page number, page size, tenantId and the boolean storeRole all
     * go in the query string.
     */
    @GetRequest("/app-api/qilin/promotion/life-page/feed-search")
    public Object feedSearch(
            @QueryParam("keyword") String keyword,
            @QueryParam("pageNo") int pageNo,
            @QueryParam("pageSize") int pageSize,
            @QueryParam("tenantId") String tenantId,
            @QueryParam("storeRole") boolean storeRole,
            Continuation<? super ApiResponse<LifePagerResp<LifeDisplayPageResp>>> continuation
    );
}
