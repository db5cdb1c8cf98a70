package unnamed

/** What CashoutManager.submitWithdraw finds before an order is created (besides a MiniProgramAccount to authorize). */
object CashoutUnavailable

object PhoneBindingRequired

object TermsConfirmationRequired

class CashoutIntercepted(@JvmField val intercept: EarnCashoutInterceptResp)

class CashoutReady(@JvmField val payment: Payment)
