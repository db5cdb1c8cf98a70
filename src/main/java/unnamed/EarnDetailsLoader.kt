package unnamed

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity

/** Resolves [items] with the owner's resolver and submits the resolved list back to the owner. */
fun resolveAndSubmitBlock(owner: ListConsumer, items: List<Any?>): suspend () -> Unit = {
    val resolved = (owner.resolver as ListResolver).resolve(items)
    owner.submit(resolved)
}

/** Loads the details of [item] and renders the result in [activity]. */
fun loadEarnDetailsBlock(activity: EarnDetailsActivity, item: EarnItem): suspend () -> Unit = {
    val result = activity.viewModel.loadDetails(item.id, activity.source)
    activity.renderDetails(result, result.status())
}

/** Sends [items] under [key] through [sender]. */
fun sendItemsBlock(sender: KeyedListSender, key: String, items: ArrayList<Any?>): suspend () -> Unit = {
    sender.send(key, items)
}
