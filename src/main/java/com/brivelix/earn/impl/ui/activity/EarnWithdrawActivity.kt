package com.brivelix.earn.impl.ui.activity

/** The withdraw screen: the wallet screen in its withdraw mode (options grid, consent, submit). */
class EarnWithdrawActivity : EarnDetailsActivity() {
    override fun getLedgerKind(): String = "withdraw"
}
