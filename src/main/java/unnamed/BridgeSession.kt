package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope of a web page's bridge call: its answer is sent only while the scope is active. */
typealias BridgeSession = CoroutineScope
