package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * An action a web bridge keeps for its calls; kind tells which. Kind 17: the web page's lifecycle
 * scope (CenterUserInfoBridge launches its lookup there), null when the page's activity has none.
 */
class BridgeAction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = when (kind) {
        17 -> ((page as ActivityWebViewPair).activity as? LifecycleOwner)?.lifecycleScope
        else -> error("BridgeAction kind $kind")
    }
}
