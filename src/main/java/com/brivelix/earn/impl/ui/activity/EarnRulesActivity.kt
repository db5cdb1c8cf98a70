package com.brivelix.earn.impl.ui.activity

import androidx.appcompat.app.AppCompatActivity
import unnamed.DispatchFunction3
import unnamed.StateViewModel

/**
 * The earn rules page (opened from the earn details page and the agreement text); its view model
 * is scoped to this activity (DispatchFunction3 kind 20).
 */
class EarnRulesActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: StateViewModel by lazy(DispatchFunction3(this, 20) as () -> StateViewModel)

    companion object {
        const val STABILITY = 0
    }
}
