package unnamed

import android.content.Context

/**
 * Builds the earn rules page from its HTML template: the withdrawal amounts of the payout channel
 * and the cash task's rule lines are listed before the end of the body.
 */
object InfoFormatter {
    @JvmStatic
    fun format(@Suppress("UNUSED_PARAMETER") context: Context, template: String?, channel: AmountSource?, cashTask: EarnFeatureDetailResp?): String {
        val page = template ?: ""
        val items = StringBuilder()
        channel?.amounts?.forEach { cents -> items.append("<li>").append(java.math.BigDecimal(cents.toLong()).movePointLeft(2).toPlainString()).append("</li>") }
        cashTask?.contents?.forEach { line -> items.append("<li>").append(android.text.TextUtils.htmlEncode(line)).append("</li>") }
        if (items.isEmpty()) return page
        val list = "<ul>$items</ul>"
        val end = page.lastIndexOf("</body>")
        return if (end < 0) page + list else page.substring(0, end) + list + page.substring(end)
    }
}
