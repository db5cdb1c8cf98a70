package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The API interfaces are Java: these let Kotlin code call them as the suspend functions they are.

suspend fun QilinEarnApi.getCoinWallet(): ApiResponse3<EarnWalletResponse> =
    suspendCoroutineUninterceptedOrReturn { getCoinWallet(it) }

suspend fun QilinEarnApi.getCoinRecords(page: Int, size: Int, type: String): ApiResponse3<EarnRecordPageResp<EarnLedgerRecordResp>> =
    suspendCoroutineUninterceptedOrReturn { getCoinRecords(page, size, type, it) }

suspend fun QilinEarnApi.getCashoutRecords(page: Int, size: Int, type: String): ApiResponse3<EarnRecordPageResp<EarnLedgerRecordResp>> =
    suspendCoroutineUninterceptedOrReturn { getCashoutRecords(page, size, type, it) }

suspend fun QilinEarnApi.getPlayConfig(platform: String): ApiResponse3<EarnConfig> =
    suspendCoroutineUninterceptedOrReturn { getPlayConfig(platform, it) }

suspend fun QilinEarnApi.getFeatureConfig(): ApiResponse3<EarnFeatures> =
    suspendCoroutineUninterceptedOrReturn { getFeatureConfig(it) }

suspend fun QilinEarnApi.getTabStatus(): ApiResponse3<EarnTab> =
    suspendCoroutineUninterceptedOrReturn { getTabStatus(it) }

suspend fun QilinEarnApi.checkin(): ApiResponse3<EarnSignCheckinResp> =
    suspendCoroutineUninterceptedOrReturn { checkin(it) }

suspend fun QilinEarnApi.claimTreasureChestReward(body: Map<String, String>): ApiResponse3<EarnTreasureClaimResp> =
    suspendCoroutineUninterceptedOrReturn { claimTreasureChestReward(body, it) }

suspend fun QilinEarnApi.createCashoutOrder(body: Map<String, Any?>): ApiResponse3<EarnWithdrawOrderResp> =
    suspendCoroutineUninterceptedOrReturn { createCashoutOrder(body, it) }

suspend fun QilinEarnApi.getCashoutOrder(orderId: String): ApiResponse3<EarnWithdrawOrderResp> =
    suspendCoroutineUninterceptedOrReturn { getCashoutOrder(orderId, it) }

suspend fun QilinEarnApi.getCashoutOrders(userId: Long, pageNo: Int, pageSize: Int): ApiResponse3<EarnRecordPageResp<EarnWithdrawOrderResp>> =
    suspendCoroutineUninterceptedOrReturn { getCashoutOrders(userId, pageNo, pageSize, it) }

suspend fun QilinEarnApi.getCashoutInterceptConfig(): ApiResponse3<EarnCashoutInterceptResp> =
    suspendCoroutineUninterceptedOrReturn { getCashoutInterceptConfig(it) }

suspend fun QilinEarnApi.getMpAuth(): ApiResponse3<EarnMiniProgramAuthResp> =
    suspendCoroutineUninterceptedOrReturn { getMpAuth(it) }

suspend fun QilinEarnApi.getWechatTransferAuthorizationStatus(body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp> =
    suspendCoroutineUninterceptedOrReturn { getWechatTransferAuthorizationStatus(body, it) }

suspend fun QilinEarnApi.getDajingAuthorizationStatus(body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp> =
    suspendCoroutineUninterceptedOrReturn { getDajingAuthorizationStatus(body, it) }

suspend fun QilinEarnApi.getUserInfo(): ApiResponse3<EarnUserInfoResp> =
    suspendCoroutineUninterceptedOrReturn { getUserInfo(it) }

suspend fun QilinEarnApi.getRewardBidStatus(body: Map<String, String>): ApiResponse3<EarnRewardStatusResp> =
    suspendCoroutineUninterceptedOrReturn { getRewardBidStatus(body, it) }

suspend fun QilinEarnApi.startRewardBid(body: Map<String, String>): ApiResponse3<RewardSessionResult> =
    suspendCoroutineUninterceptedOrReturn { startRewardBid(body, it) }

suspend fun QilinEarnApi.claimClientReward(body: Map<String, String>): ApiResponse3<Boolean> =
    suspendCoroutineUninterceptedOrReturn { claimClientReward(body, it) }

suspend fun QilinEarnApi.getAgreementStatus(version: String, type: String): ApiResponse3<EarnAgreementStatusResp> =
    suspendCoroutineUninterceptedOrReturn { getAgreementStatus(version, type, it) }

suspend fun QilinEarnApi.confirmAgreement(version: String, type: String): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { confirmAgreement(version, type, it) }

suspend fun QilinPromotionApi.getArticle(id: Long): ApiResponse3<ArticleDetailResp> =
    suspendCoroutineUninterceptedOrReturn { getArticle(id, it) }

suspend fun QilinPromotionApi.fetchArticleRecommendPage(params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>> =
    suspendCoroutineUninterceptedOrReturn { fetchArticleRecommendPage(params, it) }

suspend fun QilinPromotionApi.addArticleBrowseCount(id: Long): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { addArticleBrowseCount(id, it) }

suspend fun QilinPromotionApi.fetchArticleCollectionPage(params: Map<String, String>): ApiResponse3<PageResult<ArticleDetailResp>> =
    suspendCoroutineUninterceptedOrReturn { fetchArticleCollectionPage(params, it) }

suspend fun QilinPromotionApi.getVideo(id: Long): ApiResponse3<VideoDetailResp> =
    suspendCoroutineUninterceptedOrReturn { getVideo(id, it) }

suspend fun QilinPromotionApi.updateVideoProgress(videoProgressReq: VideoProgressReq): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { updateVideoProgress(videoProgressReq, it) }

suspend fun QilinPromotionApi.fetchVideoCollectionPage(params: Map<String, String>): ApiResponse3<PageResult<VideoDetailResp>> =
    suspendCoroutineUninterceptedOrReturn { fetchVideoCollectionPage(params, it) }

suspend fun QilinPromotionApi.addVideoBrowseCount(id: Long): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { addVideoBrowseCount(id, it) }

suspend fun QilinPromotionApi.createBrowsingHistory(createBrowsingHistoryRequest: CreateBrowsingHistoryRequest): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { createBrowsingHistory(createBrowsingHistoryRequest, it) }

suspend fun QilinPromotionApi.getCourse(id: Long): ApiResponse3<CourseDetailResp> =
    suspendCoroutineUninterceptedOrReturn { getCourse(id, it) }

suspend fun QilinPromotionApi.fetchCourseRecommendPage(params: Map<String, String>): ApiResponse3<PageResult<CourseItem>> =
    suspendCoroutineUninterceptedOrReturn { fetchCourseRecommendPage(params, it) }

suspend fun QilinPromotionApi.updateCourseProgress(courseProgressRequest: CourseProgressRequest): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { updateCourseProgress(courseProgressRequest, it) }

suspend fun QilinPromotionApi.countCourse(courseId: Long): ApiResponse3<Any?> =
    suspendCoroutineUninterceptedOrReturn { countCourse(courseId, it) }

suspend fun PromotionSearchApi.searchKeywords(): ApiResponse<List<LifeSearchKeywordResp>> =
    suspendCoroutineUninterceptedOrReturn { searchKeywords(it) }

suspend fun PromotionSearchApi.feedSearch(keyword: String, pageNo: Int, pageSize: Int, tenantId: String, storeRole: Boolean): ApiResponse<LifePagerResp<LifeDisplayPageResp>> =
    suspendCoroutineUninterceptedOrReturn { feedSearch(keyword, pageNo, pageSize, tenantId, storeRole, it) }

suspend fun BannerApi.getBannerList(position: Int): ApiResponse<List<BannerItem>> =
    suspendCoroutineUninterceptedOrReturn { getBannerList(position, it) }

suspend fun FeedbackApi.getFeedbackPage(map: Map<String, String>): ApiResponse<PageResult<UserMineFeedbackRecordResp>> =
    suspendCoroutineUninterceptedOrReturn { getFeedbackPage(map, it) }

suspend fun FeedbackApi.createFeedback(submitFeedbackRequest: SubmitFeedbackRequest): ApiResponse<Any?> =
    suspendCoroutineUninterceptedOrReturn { createFeedback(submitFeedbackRequest, it) }

suspend fun FeedbackApi.getFeedback(id: Long): ApiResponse<UserFeedbackDetailResp> =
    suspendCoroutineUninterceptedOrReturn { getFeedback(id, it) }

suspend fun FeedbackApi.evaluateFeedback(feedbackEvaluateReq: FeedbackEvaluateReq): ApiResponse<Any?> =
    suspendCoroutineUninterceptedOrReturn { evaluateFeedback(feedbackEvaluateReq, it) }
