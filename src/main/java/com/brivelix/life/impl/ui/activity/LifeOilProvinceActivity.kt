/*
 * Builds one radio button per province from the oil price snapshot, checks the saved province and,
 * on confirm, returns the checked name. The saved province and the price list are both read in
 * lifecycleScope, each through runCatching, so a failure leaves nothing checked or the list empty.
 */
package com.brivelix.life.impl.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.wh.yuyabo.R
import kotlinx.coroutines.launch
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.FoodDataRepository
import unnamed.LifeOilPrice
import unnamed.OilProvinceClickListener

/**
 * The province picker of the oil price screen: the provinces that have prices, the chosen one
 * checked; confirming hands the checked province back under "life.selected.province".
 */
class LifeOilProvinceActivity : BaseEdgeToEdgeActivity2() {
    lateinit var list: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_activity_oil_province)
        list = findViewById(R.id.life_oil_province_list)
        findViewById<android.view.View>(R.id.life_oil_province_back).setOnClickListener(OilProvinceClickListener(this, 0))
        findViewById<TextView>(R.id.life_oil_province_confirm).setOnClickListener(OilProvinceClickListener(this, 1))
        lifecycleScope.launch {
            val selected = runCatching { FoodDataRepository.selectedProvinceName() }.getOrNull()
            // Missing or blank names are dropped and duplicates are collapsed, keeping the order
            // of their first appearance.
            val provinces = runCatching { FoodDataRepository.fetchOilPrices(false).prices }.getOrNull().orEmpty()
                .filterIsInstance<LifeOilPrice>().mapNotNull { it.province?.takeIf { name -> name.isNotBlank() } }.distinct()
            provinces.forEach { province ->
                val button = RadioButton(this@LifeOilProvinceActivity)
                // A generated id is needed because RadioGroup.check selects a button by its view
                // id.
                button.id = android.view.View.generateViewId()
                button.text = province
                list.addView(button)
                // The button is checked after addView, so the group already contains it.
                if (province == selected) list.check(button.id)
            }
        }
    }

    /** Hands the checked province back; with none checked the picker just closes. */
    fun onActionClick() {
        // With nothing checked the id is -1, findViewById returns null, no result is set and the
        // caller receives RESULT_CANCELED.
        val checked = list.findViewById<RadioButton>(list.checkedRadioButtonId)
        if (checked != null) {
            setResult(RESULT_OK, Intent().putExtra("life.selected.province", checked.text.toString()))
        }
        finish()
    }

    companion object {
        @JvmField val INIT_TOKEN = 0
    }
}
