/*
 * Loads today's history entries when the page is created, and again whenever the state text is
 * tapped after a failure. load shows the loading text and runs the fetch in lifecycleScope, so
 * leaving the page cancels it. render then rebuilds the list with one plain text row per item. The
 * state text serves as the loading indicator, the error-and-retry button and the empty message.
 */
package com.brivelix.life.impl.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.wh.yuyabo.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.FoodDataRepository
import unnamed.JuheHistoryItem

/** What happened on this day in history, from the life data service. */
class LifeHistoryTodayActivity : BaseEdgeToEdgeActivity2() {
    private lateinit var list: LinearLayout
    private lateinit var state: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_activity_history_today)
        findViewById<ImageView>(R.id.life_history_back).setOnClickListener { finish() }
        list = findViewById(R.id.life_history_list)
        state = findViewById(R.id.life_history_state)
        state.setOnClickListener { load() }
        load()
    }

    private fun load() {
        state.visibility = View.VISIBLE
        // Not clickable while loading, so a tap cannot start a second fetch.
        state.isClickable = false
        state.setText(R.string.life_loading)
        lifecycleScope.launch {
            val items = try {
                FoodDataRepository.fetchHistoryToday()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            render(items)
        }
    }

    private fun render(items: List<JuheHistoryItem>?) {
        // Cleared first, so a retry replaces the rows instead of adding to them.
        list.removeAllViews()
        if (items == null) {
            state.isClickable = true
            state.setText(R.string.life_data_error)
            return
        }
        if (items.isEmpty()) {
            state.setText(R.string.life_history_empty)
            return
        }
        state.visibility = View.GONE
        items.forEach { item ->
            val row = TextView(this)
            // The date and the title are separated by two spaces; a missing part is left empty.
            row.text = "${item.date.orEmpty()}  ${item.title.orEmpty()}"
            list.addView(row)
        }
    }

    companion object {
        @JvmField val marker = 0
    }
}
