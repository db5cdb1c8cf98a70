/*
 * Shows a recipe as one block of text built from the intent extra.
 */
package com.brivelix.life.impl.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.wh.yuyabo.R
import unnamed.BaseEdgeToEdgeActivity2
import unnamed.ClickHandler3
import unnamed.LifeRecipe

/** One recipe of the life tab, handed in as the "life.recipe" extra. */
class LifeRecipeDetailActivity : BaseEdgeToEdgeActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.life_activity_recipe_detail)
        findViewById<ImageView>(R.id.life_recipe_back).setOnClickListener(ClickHandler3(this, 10))
        // as? turns a missing extra or one of another type into null, which shows the unavailable
        // message.
        val recipe = intent.getSerializableExtra("life.recipe") as? LifeRecipe
        val text = findViewById<TextView>(R.id.life_recipe_text)
        if (recipe == null) {
            text.setText(R.string.life_detail_unavailable)
            return
        }
        // Null fields are skipped, each step becomes its own paragraph and the tip comes last,
        // with a blank line between paragraphs.
        text.text = listOfNotNull(recipe.name, recipe.typeName, recipe.description, recipe.ingredients, recipe.seasonings)
            .plus(recipe.steps.orEmpty())
            .plus(listOfNotNull(recipe.tip))
            .joinToString("\n\n")
    }

    companion object {
        @JvmField val CLASS_MARKER = 0
        @JvmField val STABILITY = 0
    }
}
