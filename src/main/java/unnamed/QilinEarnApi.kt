/*
 * Declares the earn tab's calls: coin wallet and ledgers, play and feature configuration, check-in
 * and treasure chest, cash-out orders, payment authorizations, user info, rewarded ads and
 * agreements. Every method is a suspend function answering with ApiResponse3, with four
 * interceptors attached. Paged lists come back as PagedResponse, but the paging query names differ
 * between endpoints.
 */
package unnamed

@WithInterceptors(AppFromInterceptor::class, HeaderInterceptor2::class, ResponseInterceptor::class, PassThroughInterceptor::class)
interface QilinEarnApi {

    // ==================== 钱包 ====================

    @GetEndpoint("/app-api/qilin/earn/coin/wallet")
    suspend fun getCoinWallet(): ApiResponse3<EarnWalletResponse>

    /**
     * Paged by page and size, not by pageNo and pageSize as getCashoutOrders is; type is nullable.
     */
    @GetEndpoint("/app-api/qilin/earn/coin/records")
    suspend fun getCoinRecords(@QueryParameter("page") page: Int, @QueryParameter("size") size: Int, @QueryParameter("type") type: String?): ApiResponse3<PagedResponse<EarnLedgerRecordResp>>

    /**
     * Same parameters and record type as getCoinRecords, so both ledgers come back as
     * EarnLedgerRecordResp.
     */
    @GetEndpoint("/app-api/qilin/earn/cashout/records")
    suspend fun getCashoutRecords(@QueryParameter("page") page: Int, @QueryParameter("size") size: Int, @QueryParameter("type") type: String?): ApiResponse3<PagedResponse<EarnLedgerRecordResp>>

    // ==================== 配置 ====================

    @GetEndpoint("/app-api/qilin/earn/play/configv2")
    suspend fun getPlayConfig(@QueryParameter("platform") platform: String?): ApiResponse3<EarnConfig>

    @GetEndpoint("/app-api/qilin/earn/play/feature-config")
    suspend fun getFeatureConfig(): ApiResponse3<EarnFeatures>

    @GetEndpoint("/app-api/qilin/earn/play/tab/status")
    suspend fun getTabStatus(): ApiResponse3<EarnTab>

    // ==================== 签到 ====================

    @PostRequest("/app-api/qilin/earn/play/sign/checkin")
    suspend fun checkin(): ApiResponse3<EarnSignCheckinResp>

    /**
     * Takes a string-keyed map as its only argument, like the other POSTs here except checkin,
     * which takes none, and confirmAgreement, which sends query parameters.
     */
    @PostRequest("/app-api/qilin/earn/play/treasure-chest/base-reward/claim")
    suspend fun claimTreasureChestReward(@zp body: Map<String, String>): ApiResponse3<EarnTreasureClaimResp>

    // ==================== 提现 ====================

    @PostRequest("/app-api/qilin/earn/cashout/order/create-v2")
    suspend fun createCashoutOrder(@zp body: Map<String, Any>): ApiResponse3<EarnWithdrawOrderResp>

    /**
     * The Kotlin parameter is orderId, but it goes out as the withdrawalNo query parameter.
     */
    @GetEndpoint("/app-api/qilin/earn/cashout/order/get")
    suspend fun getCashoutOrder(@QueryParameter("withdrawalNo") orderId: String?): ApiResponse3<EarnWithdrawOrderResp>

    /**
     * userId is a non-null Long and, with pageNo and pageSize, must be given on every call.
     */
    @GetEndpoint("/app-api/qilin/earn/cashout/order/list")
    suspend fun getCashoutOrders(@QueryParameter("userId") userId: Long, @QueryParameter("pageNo") pageNo: Int, @QueryParameter("pageSize") pageSize: Int): ApiResponse3<PagedResponse<EarnWithdrawOrderResp>>

    @GetEndpoint("/app-api/qilin/earn/cashout/order/intercept-config")
    suspend fun getCashoutInterceptConfig(): ApiResponse3<EarnCashoutInterceptResp>

    // ==================== 认证 ====================

    @GetEndpoint("/app-api/qilin/earn/payment/app/mp-auth")
    suspend fun getMpAuth(): ApiResponse3<EarnMiniProgramAuthResp>

    /**
     * Both authorization status calls take a string map and share EarnAuthorizationStatusResp;
     * they differ only in path.
     */
    @PostRequest("/app-api/qilin/earn/payment/wechat-transfer/authorization/status")
    suspend fun getWechatTransferAuthorizationStatus(@zp body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp>

    @PostRequest("/app-api/qilin/earn/payment/dajing/authorization/status")
    suspend fun getDajingAuthorizationStatus(@zp body: Map<String, String>): ApiResponse3<EarnAuthorizationStatusResp>

    // ==================== 用户信息 ====================

    @GetEndpoint("/app-api/qilin/earn/play/user/info")
    suspend fun getUserInfo(): ApiResponse3<EarnUserInfoResp>

    // ==================== 激励广告 ====================

    @PostRequest("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/status")
    suspend fun getRewardBidStatus(@zp body: Map<String, String>): ApiResponse3<EarnRewardStatusResp>

    /**
     * Answers with RewardSessionResult, whereas the status call before it answers with
     * EarnRewardStatusResp.
     */
    @PostRequest("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/start")
    suspend fun startRewardBid(@zp body: Map<String, String>): ApiResponse3<RewardSessionResult>

    /**
     * Lies under the ad-center path, not the qilin earn prefix, and answers with a plain Boolean
     * inside the wrapper.
     */
    @PostRequest("/app-api/ad-center/reward-ad-play/client-reward")
    suspend fun claimClientReward(@zp body: Map<String, String>): ApiResponse3<Boolean>

    // ==================== 协议 ====================

    @GetEndpoint("/app-api/qilin/earn/play/agreement/status")
    suspend fun getAgreementStatus(@QueryParameter("agreementVersion") version: String?, @QueryParameter("agreementType") type: String?): ApiResponse3<EarnAgreementStatusResp>

    /**
     * Although a POST, it carries its version and type as nullable query parameters and has no
     * other argument; the result is untyped Any.
     */
    @PostRequest("/app-api/qilin/earn/play/agreement/confirm")
    suspend fun confirmAgreement(@QueryParameter("agreementVersion") version: String?, @QueryParameter("agreementType") type: String?): ApiResponse3<Any>
}
