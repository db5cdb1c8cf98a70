package com.brivelix.earn.impl.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.wh.yuyabo.R
import kotlinx.coroutines.launch
import unnamed.ClickHandler3
import unnamed.DispatchFunction3
import unnamed.StateViewModel

/**
 * The earn rules page (opened from the earn details page and the agreement text); its view model
 * is scoped to this activity (DispatchFunction3 kind 20) and loads the rules page it shows.
 */
class EarnRulesActivity : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: StateViewModel by lazy(DispatchFunction3(this, 20) as () -> StateViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earn_activity_rules)
        findViewById<View>(R.id.earn_rules_back).setOnClickListener(ClickHandler3(this, 5))
        val page = findViewById<WebView>(R.id.earn_rules_page)
        val progress = findViewById<View>(R.id.earn_rules_progress)
        lifecycleScope.launch {
            viewModel.state.collect { html ->
                if (html != null) page.loadDataWithBaseURL(null, html as String, "text/html", "utf-8", null)
            }
        }
        lifecycleScope.launch {
            viewModel.loading.collect { loading -> progress.visibility = if (loading == true) View.VISIBLE else View.GONE }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
