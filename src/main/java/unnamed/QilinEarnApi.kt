package unnamed

/**
 * Every endpoint declared below goes through these interceptors. Changing the list changes all of
 * them.
 */
@WithInterceptors(AppFromInterceptor::class, HeaderInterceptor2::class, ResponseInterceptor::class, PassThroughInterceptor::class)
interface QilinEarnApi {

    // ==================== 钱包 ====================

    @yt0("/app-api/qilin/earn/coin/wallet")
    suspend fun getCoinWallet(): ApiResponse3<EarnWalletResponse>

    // Coin records and cashout records share the same page, size and type parameters and the same
    // response shape.
    @yt0("/app-api/qilin/earn/coin/records")
    suspend fun getCoinRecords(@j72("page") page: Int, @j72("size") size: Int, @j72("type") type: String?): ApiResponse3<PagedResponse<EarnLedgerRecordResp>>

    // Same parameters as getCoinRecords, against a different path.
    @yt0("/app-api/qilin/earn/cashout/records")
    suspend fun getCashoutRecords(@j72("page") page: Int, @j72("size") size: Int, @j72("type") type: String?): ApiResponse3<PagedResponse<EarnLedgerRecordResp>>

    // ==================== 配置 ====================

    @yt0("/app-api/qilin/earn/play/configv2")
    suspend fun getPlayConfig(@j72("platform") platform: String?): ApiResponse3<EarnConfig>

    // Takes no parameters, unlike getPlayConfig, which requires a platform value.
    @yt0("/app-api/qilin/earn/play/feature-config")
    suspend fun getFeatureConfig(): ApiResponse3<EarnFeatures>

    @yt0("/app-api/qilin/earn/play/tab/status")
    suspend fun getTabStatus(): ApiResponse3<EarnTab>

    // ==================== 签到 ====================

    @k12("/app-api/qilin/earn/play/sign/checkin")
    suspend fun checkin(): ApiResponse3<EarnSignCheckinResp>

    // Body map values must be strings. createCashoutOrder is the only call here whose body accepts
    // other value types.
    @k12("/app-api/qilin/earn/play/treasure-chest/base-reward/claim")
    suspend fun claimTreasureChestReward(@zp body: Map<String, String>): ApiResponse3<EarnTreasureClaimResp>

    // ==================== 提现 ====================

    @k12("/app-api/qilin/earn/cashout/order/create-v2")
    suspend fun createCashoutOrder(@zp body: Map<String, Any>): ApiResponse3<EarnWithdrawOrderResp>

    // The Java parameter is named orderId but is sent as withdrawalNo. Renaming it changes nothing
    // on the wire; changing the annotation string does.
    @yt0("/app-api/qilin/earn/cashout/order/get")
    suspend fun getCashoutOrder(@j72("withdrawalNo") orderId: String?): ApiResponse3<EarnWithdrawOrderResp>

    // This list uses pageNo and pageSize plus a userId. The record endpoints use page and size
    // instead.
    @yt0("/app-api/qilin/earn/cashout/order/list")
    suspend fun getCashoutOrders(@j72("userId") userId: Long, @j72("pageNo") pageNo: Int, @j72("pageSize") pageSize: Int): ApiResponse3<PagedResponse<EarnWithdrawOrderResp>>

    // The intercept config is fetched separately from the order calls and takes no parameters.
    @yt0("/app-api/qilin/earn/cashout/order/intercept-config")
    suspend fun getCashoutInterceptConfig(): ApiResponse3<EarnCashoutInterceptResp>

    // ==================== 认证 ====================

    @yt0("/app-api/qilin/earn/payment/app/mp-auth")
    suspend fun getMpAuth(): ApiResponse3<EarnMiniProgramAuthResp>

    // The two authorization-status calls take the same body type and return the same response
    // type.
    @k12("/app-api/qilin/earn/payment/wechat-transfer/authorization/status")
    suspend fun getWechatTransferAuthorizationStatus(@zp body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp>

    @k12("/app-api/qilin/earn/payment/dajing/authorization/status")
    suspend fun getDajingAuthorizationStatus(@zp body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp>

    // ==================== 用户信息 ====================

    @yt0("/app-api/qilin/earn/play/user/info")
    suspend fun getUserInfo(): ApiResponse3<EarnUserInfoResp>

    // ==================== 激励广告 ====================

    @k12("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/status")
    suspend fun getRewardBidStatus(@zp body: Map<String, String>): ApiResponse3<EarnRewardStatusResp>

    // The start call returns RewardSessionResult, while the status call above returns
    // EarnRewardStatusResp.
    @k12("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/start")
    suspend fun startRewardBid(@zp body: Map<String, String>): ApiResponse3<RewardSessionResult>

    // This path sits outside the /app-api/qilin/earn prefix used by every other method here. The
    // response is a bare Boolean.
    @k12("/app-api/ad-center/reward-ad-play/client-reward")
    suspend fun claimClientReward(@zp body: Map<String, String>): ApiResponse3<Boolean>

    // ==================== 协议 ====================

    @yt0("/app-api/qilin/earn/play/agreement/status")
    suspend fun getAgreementStatus(@j72("agreementVersion") version: String?, @j72("agreementType") type: String?): ApiResponse3<EarnAgreementStatusResp>

    // Version and type are sent as annotated parameters, not in a body map, just as in
    // getAgreementStatus.
    @k12("/app-api/qilin/earn/play/agreement/confirm")
    suspend fun confirmAgreement(@j72("agreementVersion") version: String?, @j72("agreementType") type: String?): ApiResponse3<Any>
}
