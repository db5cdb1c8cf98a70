package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;

/**
 * Every endpoint declared below goes through these interceptors. Changing the list changes all of
 * them.
 */
@WithInterceptors({AppFromInterceptor.class, HeaderInterceptor2.class, ResponseInterceptor.class, PassThroughInterceptor.class})
public interface QilinEarnApi {

    // ==================== 钱包 ====================

    @yt0("/app-api/qilin/earn/coin/wallet")
    Object getCoinWallet(Continuation<? super ApiResponse3<EarnWalletResponse>> continuation);

    // Coin records and cashout records share the same page, size and type parameters and the same
    // response shape.
    @yt0("/app-api/qilin/earn/coin/records")
    Object getCoinRecords(
        @j72("page") int page,
        @j72("size") int size,
        @j72("type") String type,
        Continuation<? super ApiResponse3<EarnRecordPageResp<EarnLedgerRecordResp>>> continuation
    );

    // Same parameters as getCoinRecords, against a different path.
    @yt0("/app-api/qilin/earn/cashout/records")
    Object getCashoutRecords(
        @j72("page") int page,
        @j72("size") int size,
        @j72("type") String type,
        Continuation<? super ApiResponse3<EarnRecordPageResp<EarnLedgerRecordResp>>> continuation
    );

    // ==================== 配置 ====================

    @yt0("/app-api/qilin/earn/play/configv2")
    Object getPlayConfig(
        @j72("platform") String platform,
        Continuation<? super ApiResponse3<EarnConfig>> continuation
    );

    // Takes no parameters, unlike getPlayConfig, which requires a platform value.
    @yt0("/app-api/qilin/earn/play/feature-config")
    Object getFeatureConfig(Continuation<? super ApiResponse3<EarnFeatures>> continuation);

    @yt0("/app-api/qilin/earn/play/tab/status")
    Object getTabStatus(Continuation<? super ApiResponse3<EarnTab>> continuation);

    // ==================== 签到 ====================

    @k12("/app-api/qilin/earn/play/sign/checkin")
    Object checkin(Continuation<? super ApiResponse3<EarnSignCheckinResp>> continuation);

    // Body map values must be strings. createCashoutOrder is the only call here whose body accepts
    // other value types.
    @k12("/app-api/qilin/earn/play/treasure-chest/base-reward/claim")
    Object claimTreasureChestReward(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<EarnTreasureClaimResp>> continuation
    );

    // ==================== 提现 ====================

    @k12("/app-api/qilin/earn/cashout/order/create-v2")
    Object createCashoutOrder(
        @zp Map<String, Object> body,
        Continuation<? super ApiResponse3<EarnWithdrawOrderResp>> continuation
    );

    // The Java parameter is named orderId but is sent as withdrawalNo. Renaming it changes nothing
    // on the wire; changing the annotation string does.
    @yt0("/app-api/qilin/earn/cashout/order/get")
    Object getCashoutOrder(
        @j72("withdrawalNo") String orderId,
        Continuation<? super ApiResponse3<EarnWithdrawOrderResp>> continuation
    );

    // This list uses pageNo and pageSize plus a userId. The record endpoints use page and size
    // instead.
    @yt0("/app-api/qilin/earn/cashout/order/list")
    Object getCashoutOrders(
        @j72("userId") long userId,
        @j72("pageNo") int pageNo,
        @j72("pageSize") int pageSize,
        Continuation<? super ApiResponse3<EarnRecordPageResp<EarnWithdrawOrderResp>>> continuation
    );

    // The intercept config is fetched separately from the order calls and takes no parameters.
    @yt0("/app-api/qilin/earn/cashout/order/intercept-config")
    Object getCashoutInterceptConfig(Continuation<? super ApiResponse3<EarnCashoutInterceptResp>> continuation);

    // ==================== 认证 ====================

    @yt0("/app-api/qilin/earn/payment/app/mp-auth")
    Object getMpAuth(Continuation<? super ApiResponse3<EarnMiniProgramAuthResp>> continuation);

    // The two authorization-status calls take the same body type and return the same response
    // type.
    @k12("/app-api/qilin/earn/payment/wechat-transfer/authorization/status")
    Object getWechatTransferAuthorizationStatus(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<EarnAuthorizationStatusResp>> continuation
    );

    @k12("/app-api/qilin/earn/payment/dajing/authorization/status")
    Object getDajingAuthorizationStatus(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<EarnAuthorizationStatusResp>> continuation
    );

    // ==================== 用户信息 ====================

    @yt0("/app-api/qilin/earn/play/user/info")
    Object getUserInfo(Continuation<? super ApiResponse3<EarnUserInfoResp>> continuation);

    // ==================== 激励广告 ====================

    @k12("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/status")
    Object getRewardBidStatus(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<EarnRewardStatusResp>> continuation
    );

    // The start call returns RewardSessionResult, while the status call above returns
    // EarnRewardStatusResp.
    @k12("/app-api/qilin/earn/play/ad/reward/tobid/reward/v2/start")
    Object startRewardBid(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<RewardSessionResult>> continuation
    );

    // This path sits outside the /app-api/qilin/earn prefix used by every other method here. The
    // response is a bare Boolean.
    @k12("/app-api/ad-center/reward-ad-play/client-reward")
    Object claimClientReward(
        @zp Map<String, String> body,
        Continuation<? super ApiResponse3<Boolean>> continuation
    );

    // ==================== 协议 ====================

    @yt0("/app-api/qilin/earn/play/agreement/status")
    Object getAgreementStatus(
        @j72("agreementVersion") String version,
        @j72("agreementType") String type,
        Continuation<? super ApiResponse3<EarnAgreementStatusResp>> continuation
    );

    // Version and type are sent as annotated parameters, not in a body map, just as in
    // getAgreementStatus.
    @k12("/app-api/qilin/earn/play/agreement/confirm")
    Object confirmAgreement(
        @j72("agreementVersion") String version,
        @j72("agreementType") String type,
        Continuation<? super ApiResponse3<Object>> continuation
    );
}
