/*
 * Binds a home header row: a white rounded card with an orange shadow, a banner with a circle
 * indicator, and a horizontal icon list. Two layout-change listeners set up in init keep it
 * fitted. One resizes the icons so that spanCount of them fill the list's width. The other
 * switches the header row between horizontal and vertical when the title would not fit in two
 * lines beside the tag. spanCount starts at 0, which leaves icon widths untouched until it is
 * given a positive value.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.StaticLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brivelix.home.impl.ui.adapter.`HomeHeaderAdapter$HomeHeaderViewHolder$2$1`
import com.wh.yuyabo.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt

class HomeKingKongViewHolder(
    val state: LiveHeaderAdapter,
    val binding: ScreenBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The list's adapter; updateItemWidth pushes each new iconWidth into it.
     */
    val adapter = KingKongAdapter(state.liveItemsBinding)
    /**
     * The same pixel gap is subtracted in the width math and given to the item decoration, so the
     * computed widths match the drawn gaps.
     */
    val spacing = binding.root.resources.getDimensionPixelSize(R.dimen.home_king_kong_item_spacing)
    /**
     * While this is 0, updateItemWidth does nothing.
     */
    var spanCount: Int = 0

    fun updateItemWidth() {
        // This guard also prevents a division by zero below.
        if (spanCount == 0) return
        val root = binding.root
        val recyclerView = binding.kingKongList as RecyclerView
        // A zero width means the view is not laid out yet.
        if (root.width == 0) return

        // n items have n - 1 gaps between them.
        val totalSpacing = (spanCount - 1) * spacing
        // The list's own width is preferred, falling back to the root's. Example: width 1080,
        // padding 24 on each side, spanCount 5 and spacing 16 give 1080 - 48 - 64 = 968, and 968 /
        // 5 = 193, with the remainder dropped.
        val availableWidth = (recyclerView.width.takeIf { it > 0 } ?: root.width) -
                recyclerView.paddingStart - recyclerView.paddingEnd - totalSpacing
        val itemWidth = availableWidth / spanCount

        // All items are rebound only when the width changes, so repeated layout passes at the same
        // width do no work.
        if (adapter.iconWidth != itemWidth) {
            adapter.iconWidth = itemWidth
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    fun updateLayoutOrientation() {
        val rootView = binding.headerRow
        val tagView = binding.tagView
        // Skipped until the row is laid out, and while the highlight card is hidden.
        if (rootView.width == 0 || binding.highlightView.visibility != View.VISIBLE) return

        // 12 dp in pixels, truncated; this serves as the gap beside the tag and as the top margin
        // in the stacked layout.
        val margin = (rootView.resources.displayMetrics.density * 12).toInt()
        // The width left for the info block after the tag's measured width and the gap.
        val availableWidth = rootView.width - rootView.paddingStart - rootView.paddingEnd -
                tagView.measuredWidth - margin

        // Stack vertically when there is no room or the title would need more than two lines
        val shouldVertical = availableWidth <= 0 ||
                StaticLayout.Builder.obtain(
                    binding.titleText.text, 0, binding.titleText.text.length, binding.titleText.paint,
                    maxOf(1, availableWidth)
                ).setIncludePad(false).build().lineCount > 2

        val newOrientation = if (shouldVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        // Returning when the orientation is unchanged stops new layout params, and the relayout
        // they request, from firing this listener again without end.
        if (rootView.orientation == newOrientation) return

        rootView.orientation = newOrientation

        val infoLayout = binding.infoLayout as LinearLayout
        (infoLayout.layoutParams as LinearLayout.LayoutParams).let { infoParams ->
            infoParams.width = if (shouldVertical) ViewGroup.LayoutParams.MATCH_PARENT else 0
            infoParams.weight = if (shouldVertical) 0f else 1f
            infoParams.marginEnd = if (shouldVertical) 0 else margin
            infoLayout.layoutParams = infoParams
        }

        (tagView.layoutParams as LinearLayout.LayoutParams).let { tagParams ->
            tagParams.gravity = if (shouldVertical) Gravity.END else Gravity.CENTER_VERTICAL
            tagParams.topMargin = if (shouldVertical) margin else 0
            tagView.layoutParams = tagParams
        }
    }

    init {
        val root = binding.root
        @Suppress("UNCHECKED_CAST")
        val banner = binding.banner as Banner<Any, ItemAdapter>
        val tagRecyclerView = binding.kingKongList as RecyclerView
        val itemAdapter = ItemAdapter(state.liveBinding)

        // Turning off clipping here and on the frame lets the card's shadow draw past its parents'
        // bounds.
        root.clipChildren = false
        (binding.frameContainer as FrameLayout).clipChildren = false

        val density = root.resources.displayMetrics.density
        // Rounded background with 10dp corners on every side
        val shape = ShapeAppearanceModel.builder().setAllCornerSizes(density * 10).build()
        val background = MaterialShapeDrawable(shape)
        background.fillColor = ColorStateList.valueOf(Color.WHITE)
        // Compat mode always draws MaterialShapeDrawable's own shadow, so the colour, radius and
        // offset below take effect on every API level.
        background.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        background.setShadowColor(Color.rgb(0xF0, 0xA5, 0x00))
        // Radius and offset are given in dp and rounded to pixels; at density 3 they become 75 and
        // 31.
        background.setShadowRadius((density * 24.923f).roundToInt())
        background.setShadowVerticalOffset((density * 10.385f).roundToInt())
        binding.highlightView.background = background

        banner.setAdapter(itemAdapter)
        banner.setIndicator(CircleIndicator(banner.context))

        tagRecyclerView.adapter = adapter
        tagRecyclerView.layoutManager =
            `HomeHeaderAdapter$HomeHeaderViewHolder$2$1`(tagRecyclerView.context, RecyclerView.HORIZONTAL, false)
        // Without an animator, width changes from notifyItemRangeChanged apply at once without
        // change animations.
        tagRecyclerView.itemAnimator = null
        tagRecyclerView.addItemDecoration(HorizontalItemDecoration(spacing, 0))

        // Re-checks orientation whenever the header row is laid out again.
        binding.headerRow.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateLayoutOrientation() }
        // Recomputes icon widths whenever the root's layout changes.
        root.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateItemWidth() }
    }
}
