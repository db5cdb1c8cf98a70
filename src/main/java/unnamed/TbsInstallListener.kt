package unnamed

import android.content.Context
import com.tencent.smtt.sdk.TbsListener

/**
 * The X5 kernel's download and install listener set while the local core install runs: it reports
 * each result under the web kernel initializer's tag.
 */
class TbsInstallListener(
    private val kind: Int,
    private val context: Context,
    private val config: X5CoreConfig,
) : TbsListener {
    override fun onDownloadFinish(code: Int) {
        log("X5 core download finished. code=$code url=${config.coreDownloadUrl}")
    }

    override fun onInstallFinish(code: Int) {
        log("X5 core install finished. code=$code")
    }

    override fun onDownloadProgress(progress: Int) {
    }

    private fun log(message: String) {
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.INFO, TAG, null, message)
        }
    }

    private companion object {
        const val TAG = "BrivelixWebKernelInitializer"
    }
}
