package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.SharedPreferences
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs the cashout flow for one account, identified by the accountKey string from
 * currentAccountKey. submitWithdraw checks each precondition and returns a state object.
 * createCashout places the order, and fetchOrderResult and resumePendingOrder look up an order
 * number stored in prefs under "$accountKey:order".
 */
class CashoutManager(context: Context) {
    internal val api = RewardAdClient()
    @JvmField
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("earn_cashout", Context.MODE_PRIVATE)

    /**
     * A blank openId returns false without any network call. verifyAccount runs before and after
     * the suspending eligibility check, since the account can change while that check runs.
     */
    suspend fun checkCashoutEnabled(channel: Payment, openId: String, accountKey: String): Boolean {
        verifyAccount(accountKey)
        if (StringUtils.isBlank(openId)) return false
        val result = checkChannelEligible(channel, openId)
        verifyAccount(accountKey)
        return result
    }

    /**
     * Returns the first check that fails as a state object, or CashoutReady or MiniProgramAccount
     * when no check fails. The order of checks is: switches and wallet, SKU, bound mobile,
     * intercept, terms, then channel authorization. The result is null after failState("No user").
     */
    suspend fun submitWithdraw(amountCent: Long, accountKey: String): Any? {
        val aster = AsterManager.getInstance()
        verifyAccount(accountKey)
        val wallet = RewardAdClient.unwrapNonNull(api.api.getCoinWallet()) as EarnWalletResponse
        val config = RewardAdClient.unwrapNonNull(api.api.getPlayConfig("ANDROID")) as EarnConfig
        val features = RewardAdClient.unwrapNonNull(api.api.getFeatureConfig()) as EarnFeatures
        // Re-checked after the three suspending reads, since the account may have changed while
        // they ran.
        verifyAccount(accountKey)
        val switches = config.getSwitches()
        // && binds tighter than ||, so this is (switches present and tab off) or canWithdraw
        // false. A null switches object or a null canWithdraw does not block.
        if (switches != null && switches.getWithdrawTabOn() == false || wallet.getCanWithdraw() == false) return CashoutUnavailable
        @Suppress("UNCHECKED_CAST")
        val skus = SystemUtils.buildSkuList(config.getChannelInfo(), features.getWelfareTask(), wallet.getIncomeBalanceCent()) as List<PurchaseOption>
        if (skus.isEmpty()) return CashoutUnavailable
        // Needs an exact amount match with available == true. For example, amountCent 100 with a
        // SKU {100, available=null} yields CashoutUnavailable.
        skus.firstOrNull { it.amountCent == amountCent && it.available == true } ?: return CashoutUnavailable

        // A bound mobile number is required; refresh the user info once if it is missing
        val capability = aster.getCapability(ReadableMarker::class.java)
        var userInfo: UserInfo? = null
        if (capability != null) {
            val sdk = capability as SdkInitializer
            userInfo = sdk.eventBus.loadMineProfileSnapshot()
            val mobile = userInfo?.mobile
            if (mobile == null || StringUtils.isBlank(mobile)) {
                userInfo = sdk.eventBus.refreshProfile()
            }
        }
        verifyAccount(accountKey)
        val mobile2 = userInfo?.mobile
        if (mobile2 == null || StringUtils.isBlank(mobile2)) return PhoneBindingRequired

        val intercept = RewardAdClient.unwrapNonNull(api.api.getCashoutInterceptConfig()) as EarnCashoutInterceptResp
        if (intercept.getEnabled() == true) return CashoutIntercepted(intercept)
        val terms = config.agreement
        // With no agreement config, an empty version id is sent.
        val agreementId = terms?.version ?: ""
        val agreement = RewardAdClient.unwrapNonNull(api.api.getAgreementStatus(agreementId, "WITHDRAW_TERMS")) as EarnAgreementStatusResp
        verifyAccount(accountKey)
        // Confirmation is needed when accepted is false or null, or when the terms were updated
        // since acceptance.
        if (agreement.accepted != true || agreement.updated == true) return TermsConfirmationRequired

        val channelName = config.getChannelInfo()?.getChannel()
        // A channel name that parsePayment cannot map makes the cashout unavailable.
        val channel = AsterManager.parsePayment(channelName) ?: return CashoutUnavailable
        val mpAuth = RewardAdClient.unwrapNonNull(api.api.getMpAuth()) as EarnMiniProgramAuthResp
        val openId = mpAuth.getOpenId() ?: ""
        // flag records the authorization result on its own. It is passed on to MiniProgramAccount
        // even when ok is false.
        val flag = if (StringUtils.isBlank(openId)) false else checkChannelEligible(channel, openId)
        // Requires a non-blank openId, plus authorization only for channels that need it.
        val ok = !StringUtils.isBlank(openId) && (!channel.needsAuth || flag)
        verifyAccount(accountKey)

        if (ok) {
            verifyAccount(accountKey)
            return CashoutReady(channel)
        }

        // Reached only when ok is false. The caller gets the uid, appId, openId and auth flag it
        // needs to continue the account flow.
        if (aster.getCapability(ThemeAware::class.java) != null) {
            val uid = CenterSessionManager.getCurrentUid()
            if (uid != null) {
                val nativeAppId = mpAuth.getNativeAppId()
                // The native app id is preferred; appId is only used when it is null or blank.
                val appId = if (nativeAppId != null && !StringUtils.isBlank(nativeAppId)) nativeAppId else (mpAuth.getAppId() ?: "")
                return MiniProgramAccount(uid, appId, channel, openId, flag)
            }
        }
        AdAdapterSupplier.failState("No user")
        return null
    }

    /**
     * The openId is sent as the single map entry "openId".
     */
    suspend fun checkChannelEligible(channel: Payment, openId: String): Boolean {
        val params = Collections.singletonMap("openId", openId)
        return when (channel) {
            // YUNZHONGBAO is never reported as eligible.
            Payment.YUNZHONGBAO -> false
            // CancellationException is rethrown so coroutine cancellation still propagates. Any
            // other failure counts as not authorized.
            Payment.DAJING -> try { RewardAdClient.unwrapNonNull(api.api.getDajingAuthorizationStatus(params)).getAuthorized() == true } catch (e: CancellationException) { throw e } catch (e: Exception) { false }
            Payment.WECHAT_TRANSFER -> try { RewardAdClient.unwrapNonNull(api.api.getWechatTransferAuthorizationStatus(params)).getAuthorized() == true } catch (e: CancellationException) { throw e } catch (e: Exception) { false }
        }
    }

    /**
     * Returns null after failState when the returned order number differs from orderNo, or when
     * the order belongs to another user.
     */
    suspend fun fetchOrderResult(orderNo: String, accountKey: String): EarnWithdrawOrderResp? {
        verifyAccount(accountKey)
        val order = RewardAdClient.unwrapNonNull(api.api.getCashoutOrder(orderNo)) as EarnWithdrawOrderResp
        verifyAccount(accountKey)
        if (order.getWithdrawalNo() != orderNo) {
            AdAdapterSupplier.failState("Check failed.")
            return null
        }
        val userId = order.getUserId()
        // An order without a userId skips the ownership check. An order with one must match the
        // current uid.
        if (userId != null) {
            if (AsterManager.getInstance().getCapability(ThemeAware::class.java) == null) {
                AdAdapterSupplier.failState("Check failed.")
                return null
            }
            val uid = CenterSessionManager.getCurrentUid()
            if (uid == null || userId != uid) {
                AdAdapterSupplier.failState("Check failed.")
                return null
            }
        }
        val orderKey = accountKey + ":order"
        // Only when this order is the stored pending one and its status is terminal ("SUCCESS" or
        // "FAIL"). Then a StartupTaskContinuation is run on Dispatchers.IO for this account.
        if (prefs.getString(orderKey, null) == orderNo &&
            CollectionUtils.contains(ArrayUtils.asList("SUCCESS", "FAIL"), order.getStatus())) {
            withContext(Dispatchers.IO, StartupTaskContinuation(this, accountKey, null, 3) as suspend CoroutineScope.() -> Any?)
        }
        return order
    }

    /**
     * Does nothing when no order number is stored or the stored one is blank.
     */
    suspend fun resumePendingOrder(accountKey: String) {
        val orderNo = prefs.getString("$accountKey:order", null)
        if (orderNo != null && !StringUtils.isBlank(orderNo)) fetchOrderResult(orderNo, accountKey)
    }

    /**
     * A stored pending order takes precedence. In that case no new order is created, and
     * amountCent and channel are ignored.
     */
    suspend fun createCashout(amountCent: Long, channel: Payment?, accountKey: String): EarnWithdrawOrderResp? {
        val aster = AsterManager.getInstance()
        verifyAccount(accountKey)

        val orderKey = "$accountKey:order"
        val pendingOrder = prefs.getString(orderKey, null)
        if (pendingOrder != null && !StringUtils.isBlank(pendingOrder)) return fetchOrderResult(pendingOrder, accountKey)

        val savedAmount = getSavedAmount(accountKey)
        // Stored values override the arguments. A stored idempotency key is reused, so a retry
        // sends the same key. Otherwise a new "cashout-v2-" plus random UUID key is made.
        val idempotencyKey = prefs.getString("$accountKey:key", null) ?: ("cashout-v2-${UUID.randomUUID()}")
        val amount = savedAmount ?: amountCent
        val savedChannelName = prefs.getString("$accountKey:channel", null)
        val savedChannel = if (savedChannelName != null) AsterManager.parsePayment(savedChannelName) else null
        // The saved channel wins, and the argument channel is used only when nothing is saved or
        // parsing fails.
        val payChannel = savedChannel ?: channel
        if (payChannel == null) {
            AdAdapterSupplier.failState("No cashout channel")
            return null
        }

        // amount 0 (amountCent 0 with no saved amount) fails here. A SavePaymentAction receiving
        // the key, amount and channel runs on IO before the order request is sent.
        if (amount > 0) {
            withContext(Dispatchers.IO, SavePaymentAction(this, accountKey, idempotencyKey, amount, payChannel, null) as suspend CoroutineScope.() -> Any?)
        } else {
            AdAdapterSupplier.failState("Check failed.")
            return null
        }

        verifyAccount(accountKey)
        if (aster.getCapability(ThemeAware::class.java) == null) {
            AdAdapterSupplier.failState("No user")
            return null
        }
        val uid = CenterSessionManager.getCurrentUid()
        if (uid == null) {
            AdAdapterSupplier.failState("No user")
            return null
        }
        // Request fields: idempotency key, current uid, amount in cents, the channel's channel
        // value, and an empty JSON object as extInfo.
        val result = api.api.createCashoutOrder(
            CommonUtils.toMapOrEmpty(Pair2("idempotencyKey", idempotencyKey), Pair2("userId", uid), Pair2("amountCent", amount), Pair2("payChannelType", payChannel.channel), Pair2("extInfo", "{}")) as Map<String, Any>
        )
        verifyAccount(accountKey)

        // For any of these result codes, a StartupTaskContinuation runs on IO before the response
        // is unwrapped.
        if (CollectionUtils.contains(ArrayUtils.asList(1012005001, 1090005000, 1090005001, 1090005002, 1090005003, 1012005005, 1012005007, 1012005008, 1012001001), result.getCode())) {
            withContext(Dispatchers.IO, StartupTaskContinuation(this, accountKey, null, 3) as suspend CoroutineScope.() -> Any?)
        }

        val order = RewardAdClient.unwrapNonNull(result) as EarnWithdrawOrderResp
        val orderNo = order.getWithdrawalNo()
        if (orderNo == null || StringUtils.isBlank(orderNo)) {
            AdAdapterSupplier.failState("Check failed.")
            return null
        }
        // An order carrying another user's id is rejected. A null userId is accepted.
        if (order.getUserId() != null && order.getUserId() != uid) {
            AdAdapterSupplier.failState("Check failed.")
            return null
        }

        // The returned order is handed to a BackgroundTaskContinuation on IO. A terminal status
        // then also runs the StartupTaskContinuation.
        withContext(Dispatchers.IO, BackgroundTaskContinuation(this, accountKey, order, null, 4) as suspend CoroutineScope.() -> Any?)
        if (CollectionUtils.contains(ArrayUtils.asList("SUCCESS", "FAIL"), order.getStatus())) {
            withContext(Dispatchers.IO, StartupTaskContinuation(this, accountKey, null, 3) as suspend CoroutineScope.() -> Any?)
        }
        return order
    }

    /**
     * Returns null for a missing, zero or negative stored amount, so the caller falls back to
     * amountCent.
     */
    fun getSavedAmount(accountKey: String): Long? = ("$accountKey:amount").let { key ->
        prefs.getLong(key, 0L).takeIf { it > 0 }
    }

    companion object {
        @JvmStatic
        fun verifyAccount(expectedKey: String) {
            // failState("Account changed") is called when the key differs, the ThemeAware
            // capability is absent, the theme is inactive, or no current session resolves.
            if (currentAccountKey() != expectedKey ||
                AsterManager.getInstance().getCapability(ThemeAware::class.java) == null || !ThemeAware.isThemeActive() ||
                (if (AsterManager.getInstance().getCapability(SessionManager::class.java) != null) LockedSessionCache.resolveCurrent() else null) == null) {
                AdAdapterSupplier.failState("Account changed")
            }
        }

        @JvmStatic
        fun currentAccountKey(): String {
            val uid = if (AsterManager.getInstance().getCapability(ThemeAware::class.java) != null) CenterSessionManager.getCurrentUid() else null
            val outAuthId = (if (AsterManager.getInstance().getCapability(SessionManager::class.java) != null) LockedSessionCache.resolveCurrent()?.accountId else null)
            return "$uid:$outAuthId"
        }
    }
}
