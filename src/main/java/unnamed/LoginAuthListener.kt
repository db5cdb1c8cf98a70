package unnamed

import cn.jiguang.verifysdk.api.VerifyListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The one-click authorization page's answer: code 6000 carries the login token (and the carrier)
 * to [authFinished]; any other code means the page closed without one.
 */
class LoginAuthListener(
    private val finished: AtomicBoolean,
    private val onFinished: ActivityOnceCallback,
    private val authFinished: (code: Int, message: String?, operator: String?) -> Unit,
) : VerifyListener {
    override fun onResult(code: Int, content: String?, operator: String?) {
        if (code == 6000) {
            finished.set(true)
            authFinished(code, content, operator)
        } else {
            onFinished.onResult(code, content, operator)
        }
    }
}
